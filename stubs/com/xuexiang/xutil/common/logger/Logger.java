// Stand-in for XUtil.
package com.xuexiang.xutil.common.logger;

import android.util.Log;

public final class Logger {
  public static void e(String msg, Throwable t) {
    Log.e("XUtil", msg, t);
  }

  public static void e(Throwable t) {
    e(String.valueOf(t), t);
  }
}
