// Stand-in for vlayout.
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lays rows out as a plain vertical list, without vlayout's per-section layout.
 */
public class VirtualLayoutManager extends LinearLayoutManager {
  public VirtualLayoutManager(Context context) {
    super(context);
  }
}
