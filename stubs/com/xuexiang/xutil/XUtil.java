// Stand-in for XUtil.
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;

public final class XUtil {
  private static Context sContext;

  public static void init(Application application) {
    sContext = application;
  }

  /**
   * Returns null before init is called in this stub, whereas XUtil throws an initialization error.
   */
  public static Context getContext() {
    return sContext;
  }
}
