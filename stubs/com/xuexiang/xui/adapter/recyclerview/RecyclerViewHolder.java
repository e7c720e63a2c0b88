// Stand-in for XUI.
package com.xuexiang.xui.adapter.recyclerview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.net.URL;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
  public RecyclerViewHolder(View itemView) {
    super(itemView);
  }

  public RecyclerViewHolder text(int id, CharSequence value) {
    ((TextView) itemView.findViewById(id)).setText(value);
    return this;
  }

  // Fetched off the main thread; a failed fetch leaves the view as it is.
  public RecyclerViewHolder image(int id, Object url) {
    ImageView view = itemView.findViewById(id);
    new Thread(() -> {
      // Any source is turned into a URL string here and nothing is cached or cancelled, so a
      // recycled holder can receive an older, late image.
      try (InputStream in = new URL(String.valueOf(url)).openStream()) {
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
      } catch (Exception ignored) {
      }
    }).start();
    return this;
  }

  public RecyclerViewHolder click(int id, View.OnClickListener listener) {
    itemView.findViewById(id).setOnClickListener(listener);
    return this;
  }
}
