// Stand-in for XPage.
package com.xuexiang.xpage.core;

import androidx.fragment.app.Fragment;

public class XPageFragment extends Fragment {
  public void popToBack() {
    getParentFragmentManager().popBackStack();
  }
}
