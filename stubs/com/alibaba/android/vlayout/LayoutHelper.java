// Stand-in for vlayout.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
}
