// Stand-in for XPage.
package com.xuexiang.xpage.annotation;

import com.xuexiang.xpage.enums.CoreAnim;

public @interface Page {
  String name();

  CoreAnim anim();
}
