// Stand-in for XHttp2: a GET; Gson parses its JSON answer into the callback's type.
package com.xuexiang.xhttp2;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.xuexiang.xhttp2.cache.model.CacheMode;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class XHttp {
  private static String sBaseUrl = "";
  private String mUrl;
  private boolean mSyncRequest = true;
  private boolean mOnMainThread;

  public static void setBaseUrl(String baseUrl) {
    sBaseUrl = baseUrl;
  }

  public static XHttp get(String url) {
    XHttp request = new XHttp();
    request.mUrl = sBaseUrl.replaceAll("/+$", "") + url;
    return request;
  }

  public XHttp params(String key, Object value) {
    mUrl += (mUrl.contains("?") ? "&" : "?") + key + "=" + URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    return this;
  }

  public XHttp syncRequest(boolean syncRequest) {
    mSyncRequest = syncRequest;
    return this;
  }

  /**
   * Cache mode and key are ignored here, so every call goes to the network, while XHttp2 uses them
   * to read and store cached responses.
   */
  public XHttp cacheMode(CacheMode cacheMode) {
    return this;
  }

  public XHttp cacheKey(String cacheKey) {
    return this;
  }

  public XHttp onMainThread(boolean onMainThread) {
    mOnMainThread = onMainThread;
    return this;
  }

  public <T> void execute(SimpleCallBack<T> callBack) {
    Runnable request = () -> {
      Runnable result;
      try (Reader reader = new InputStreamReader(new URL(mUrl).openStream(), StandardCharsets.UTF_8)) {
        T response = new Gson().fromJson(reader,
            ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        result = () -> callBack.onSuccess(response);
      } catch (Exception e) {
        result = () -> callBack.onError(new ApiException(e));
      }
      if (mOnMainThread) {
        new Handler(Looper.getMainLooper()).post(result);
      } else {
        result.run();
      }
    };
    if (mSyncRequest) {
      request.run();
    } else {
      new Thread(request).start();
    }
  }
}
