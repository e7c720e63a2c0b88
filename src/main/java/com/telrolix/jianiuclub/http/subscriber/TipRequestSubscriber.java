/*
 * Base subscriber that shows request failures to the user. onError toasts the exception's display
 * message and then logs it, prefixed with the request URL when one was given. Subclasses supply
 * the success handling.
 */
package com.telrolix.jianiuclub.http.subscriber;

import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.XHttpRequest;
import com.xuexiang.xhttp2.subsciber.BaseSubscriber;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;
import com.xuexiang.xutil.tip.ToastUtils;

public abstract class TipRequestSubscriber<T> extends BaseSubscriber<T> {
    private String mUrl;

    public TipRequestSubscriber() {
        super();
    }

    public TipRequestSubscriber(XHttpRequest request) {
        this(request.getUrl());
    }

    public TipRequestSubscriber(String url) {
        super();
        mUrl = url;
    }

    @Override
    public void onError(ApiException e) {
        // The toast is shown for every error, whether or not a URL was recorded; only the log line
        // varies.
        ToastUtils.toast(e.getDisplayMessage());

        if (!StringUtils.isEmpty(mUrl)) {
            Logger.e("网络请求的url:" + mUrl, e);
        } else {
            Logger.e(e);
        }
    }
}
