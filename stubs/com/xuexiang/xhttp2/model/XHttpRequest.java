// Stand-in for XHttp2.
package com.xuexiang.xhttp2.model;

public class XHttpRequest {
  private final String mUrl;

  public XHttpRequest(String url) {
    mUrl = url;
  }

  public String getUrl() {
    return mUrl;
  }
}
