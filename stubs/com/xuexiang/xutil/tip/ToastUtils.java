// Stand-in for XUtil.
package com.xuexiang.xutil.tip;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.xuexiang.xutil.XUtil;

public final class ToastUtils {
  public static void toast(String msg) {
    new Handler(Looper.getMainLooper()).post(
        () -> Toast.makeText(XUtil.getContext(), msg, Toast.LENGTH_SHORT).show());
  }
}
