/*
 * Drives MainActivity under Robolectric against a local HTTP server. Each test registers response
 * bodies by path, clicks a button, and pumps the main looper until the opened page shows rows. It
 * then checks request URLs, row texts and images, and the button text after a row is tapped. The
 * server records every request URI and answers 500 for any path without a body. setUp points XHttp
 * at the server before the activity is created, so pages opened during a test request from it.
 */
package com.telrolix.jianiuclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.xuexiang.xhttp2.XHttp;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * A concurrent map because the server's handler thread reads it.
   */
  private final Map<String, byte[]> answers = new ConcurrentHashMap<>();
  /**
   * A synchronized buffer because the handler thread appends while the test thread reads. URIs are
   * joined with no separator, so a second request would break the exact comparison in
   * choosingATopicPutsItOnTheTopicButton.
   */
  private final StringBuffer requests = new StringBuffer();
  private HttpServer server;
  private String base;
  private MainActivity activity;

  @Before
  public void setUp() throws Exception {
    // Port 0 lets the system pick a free port, and backlog 0 uses the default.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      requests.append(exchange.getRequestURI());
      // Looked up by path alone, so "/index/post/getTopic?type=1" matches the key
      // "/index/post/getTopic".
      byte[] body = answers.getOrDefault(exchange.getRequestURI().getPath(), new byte[0]);
      // A missing path, or an empty body, gets status 500 and no bytes.
      exchange.sendResponseHeaders(body.length == 0 ? 500 : 200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    base = "http://127.0.0.1:" + server.getAddress().getPort();
    // Overrides the base URL set when the application started, so requests reach this server. The
    // stub XHttp.get strips the trailing slash before appending the path.
    XHttp.setBaseUrl(base + "/");
    activity = Robolectric.setupActivity(MainActivity.class);
  }

  @After
  public void tearDown() {
    // stop(0) shuts down at once without waiting for open exchanges.
    server.stop(0);
  }

  @Test
  public void choosingATopicPutsItOnTheTopicButton() {
    // The first topic holds an ASCII comma. Its row keeps it, but the button is expected to show a
    // full-width comma, since MainActivity splits event messages on ASCII commas.
    answers.put("/index/post/getTopic", "[{\"id\":7,\"topic\":\"a,b\"},{\"id\":8,\"topic\":\"c\"}]".getBytes());
    open(R.id.btn_topic);
    // Exactly one request, carrying type=1, is expected by the time the rows appear.
    assertEquals("/index/post/getTopic?type=1", requests.toString());
    assertEquals("#a,b#", text(0, R.id.tv_title));
    assertEquals("#c#", text(1, R.id.tv_title));
    assertEquals("a，b", chooseFirst(R.id.btn_topic));
  }

  @Test
  public void aServerErrorLeavesTheTopicPageEmptyAndOpen() {
    // No body is registered, so the server answers 500.
    activity.findViewById(R.id.btn_topic).performClick();
    long end = System.currentTimeMillis() + 500;
    // Waits for a request plus at least 500 ms, so a late error response still gets handled before
    // the checks.
    idleUntil(() -> requests.length() > 0 && System.currentTimeMillis() > end);
    assertNotNull(page());
    // After the error the page stays open with no rows.
    assertEquals(0, rows().getChildCount());
  }

  @Test
  public void choosingASquareCategoryShowsItsImageAndPutsItOnItsButton() {
    // Only a.png gets a body, so b.png answers 500 and the second row's image is left unset.
    answers.put("/index/post/getSquareCates", ("[{\"id\":5,\"name\":\"x,y\",\"img\":\"" + base + "/a.png\"},"
        + "{\"id\":6,\"name\":\"z\",\"img\":\"" + base + "/b.png\"}]").getBytes());
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    // A 4×4 bitmap compressed to PNG gives real image bytes that BitmapFactory can decode.
    Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    answers.put("/a.png", png.toByteArray());
    open(R.id.btn_square_cate);
    assertEquals("x,y", text(0, R.id.tvName));
    assertEquals("z", text(1, R.id.tvName));
    ImageView image = rows().getChildAt(0).findViewById(R.id.ivImage);
    // The image is fetched on another thread and set through a main-looper post, so the looper
    // must be pumped until it appears.
    idleUntil(() -> image.getDrawable() != null);
    assertNotNull(image.getDrawable());
    assertEquals("x，y", chooseFirst(R.id.btn_square_cate));
  }

  private void open(int buttonId) {
    activity.findViewById(buttonId).performClick();
    // More than one child means the page exists and its list has laid out both rows.
    idleUntil(() -> page() != null && rows().getChildCount() > 1);
  }

  /** Taps the first row; returns the text of the button once the page is gone. */
  private String chooseFirst(int buttonId) {
    // The click target is the row's ll_container, not the row view itself.
    rows().getChildAt(0).findViewById(R.id.ll_container).performClick();
    // Choosing a row is expected to pop the page off the back stack.
    idleUntil(() -> page() == null);
    assertNull(page());
    return ((TextView) activity.findViewById(buttonId)).getText().toString();
  }

  private Object page() {
    return activity.getSupportFragmentManager().findFragmentById(R.id.page_container);
  }

  private RecyclerView rows() {
    // Searches the whole activity, so this finds the open page's list, or null when no page is
    // shown.
    return activity.findViewById(R.id.recyclerView);
  }

  private String text(int row, int id) {
    return ((TextView) rows().getChildAt(row).findViewById(id)).getText().toString();
  }

  private static void idleUntil(BooleanSupplier done) {
    // At most 100 rounds. Each sleeps 50 ms of real time so background threads can run, then
    // advances the paused main looper by 50 ms. After about 5 s it gives up without failing,
    // leaving the caller's asserts to report the failure.
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      LockSupport.parkNanos(50_000_000);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
  }
}
