/*
 * Subscribes the package's two request subscribers to RxJava Observables under Robolectric. With
 * TipRequestSubscriber, an error is expected to log the request URL with the failure and toast its
 * message. With NoTipRequestSubscriber and no URL, it logs only the exception's text and shows no
 * toast. A plain value is expected to reach onSuccess. Logs are read under the XUtil tag, which
 * the Logger stub writes to.
 */
package com.telrolix.jianiuclub.http.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RequestSubscriberTest {
  private final IOException failure = new IOException("refused");
  private String value;

  @Test
  public void tipSubscriberToastsAndLogsTheUrl() {
    // Observable.error calls onError as soon as the subscriber is attached, and BaseSubscriber
    // wraps the IOException in an ApiException.
    Observable.<String>error(failure).subscribe(new TipRequestSubscriber<String>("http://127.0.0.1/x") {
      @Override
      public void onSuccess(String s) {
      }
    });
    assertLogged("网络请求的url:http://127.0.0.1/x");
    // The toast shows the exception's message, which ApiException copies from its cause.
    assertEquals("refused", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void noTipSubscriberWithoutUrlLogsTheExceptionAloneAndShowsNoToast() {
    Observable.<String>error(failure).subscribe(new NoTipRequestSubscriber<String>() {
      @Override
      public void onSuccess(String s) {
      }
    });
    // Without a URL the message is the wrapped exception's toString: its class name, then its
    // message.
    assertLogged("com.xuexiang.xhttp2.exception.ApiException: refused");
    assertEquals(0, ShadowToast.shownToastCount());
  }

  @Test
  public void aValueReachesOnSuccess() {
    Observable.just("v").subscribe(new NoTipRequestSubscriber<String>() {
      @Override
      public void onSuccess(String s) {
        value = s;
      }
    });
    assertEquals("v", value);
  }

  private void assertLogged(String message) {
    // Toasts are posted to the main looper, so it is drained before logs and toasts are read.
    shadowOf(Looper.getMainLooper()).idle();
    ShadowLog.LogItem log = ShadowLog.getLogsForTag("XUtil").get(0);
    assertEquals(message, log.msg);
    // The logged throwable must be the ApiException whose cause is this very IOException instance.
    assertSame(failure, log.throwable.getCause());
  }
}
