// Stand-in for XHttp2.
package com.xuexiang.xhttp2.exception;

public class ApiException extends Exception {
  public ApiException(Throwable cause) {
    super(cause.getMessage(), cause);
  }

  public String getDisplayMessage() {
    return getMessage();
  }
}
