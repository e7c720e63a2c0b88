// Stand-in for XHttp2: an RxJava 2 observer.
package com.xuexiang.xhttp2.subsciber;

import com.xuexiang.xhttp2.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseSubscriber<T> extends DisposableObserver<T> {
  @Override
  public void onNext(T t) {
    onSuccess(t);
  }

  @Override
  public final void onError(Throwable e) {
    onError(e instanceof ApiException ? (ApiException) e : new ApiException(e));
  }

  @Override
  public void onComplete() {
  }

  public abstract void onSuccess(T t);

  public abstract void onError(ApiException e);
}
