// Stand-in for XPage.
package com.xuexiang.xpage.enums;

public enum CoreAnim {
  none
}
