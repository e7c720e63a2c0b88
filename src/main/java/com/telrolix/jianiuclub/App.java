/*
 * At startup, hands XUtil this application and sets XHttp's base URL from the base_url string.
 */
package com.telrolix.jianiuclub;

import android.app.Application;

import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xutil.XUtil;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        XUtil.init(this);
        XHttp.setBaseUrl(getString(R.string.base_url));
    }
}
