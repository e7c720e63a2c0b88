// Stand-in for XUtil.
package com.xuexiang.xutil.common;

public final class StringUtils {
  public static boolean isEmpty(String str) {
    return str == null || str.length() == 0;
  }
}
