/*
 * Wraps the fragment_square_cates layout, whose root must be a LinearLayout, and looks up its
 * RecyclerView once.
 */
package com.telrolix.jianiuclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrolix.jianiuclub.R;

public final class FragmentSquareCatesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  private FragmentSquareCatesBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // findChildViewById gives null when no child has this id, so recyclerView can be null without
    // an error here.
    this.recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSquareCatesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false and added by hand when asked, so root is the
    // layout's own root. With attachToParent true, a null parent throws.
    View root = inflater.inflate(R.layout.fragment_square_cates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentSquareCatesBinding((LinearLayout) root);
  }
}
