/*
 * Base subscriber for requests whose failures are only logged and never shown to the user. onError
 * writes the exception to the logger, prefixed with the request URL when one was supplied.
 * Subclasses supply the success handling.
 */
package com.telrolix.jianiuclub.http.subscriber;

import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.XHttpRequest;
import com.xuexiang.xhttp2.subsciber.BaseSubscriber;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

public abstract class NoTipRequestSubscriber<T> extends BaseSubscriber<T> {

    /**
     * Stays null with the no-argument constructor, which makes onError log the exception alone.
     */
    private String mUrl;

    public NoTipRequestSubscriber() {
        super();
    }

    public NoTipRequestSubscriber(XHttpRequest request) {
        this(request.getUrl());
    }

    public NoTipRequestSubscriber(String url) {
        super();
        mUrl = url;
    }

    @Override
    public void onError(ApiException e) {

        if (!StringUtils.isEmpty(mUrl)) {
            Logger.e("网络请求的url:" + mUrl, e);
        } else {
            Logger.e(e);
        }
    }
}
