/*
 * Runs RssFeedFragment against a local HTTP server and against a closed port. showFeed adds the
 * fragment built by SmartNewsTabActivity.newInstance to a bare AppCompatActivity. It then polls
 * the main looper until the background download has set an adapter or shown a toast. One test
 * checks card order, texts, image visibility and the intent a tapped card starts; the other checks
 * that a failed download leaves no adapter and shows the no-news toast.
 */
package com.teltezo.alltamilnewspapers.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.teltezo.alltamilnewspapers.ActivityClass.SmartNewsTabActivity;
import com.teltezo.alltamilnewspapers.ActivityClass.WebviewActivity;
import com.teltezo.alltamilnewspapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class RssFeedFragmentTest {

    /**
     * Four items, each covering a parser branch: an enclosure image, an HTML CDATA description
     * with a media:content image, an item with no image, and a pubDate not in RFC 822 form. They
     * are listed out of date order, so the sorting shows in the result.
     */
    private static final String FEED = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\"><channel><title>Feed</title>"
            + "<item><title>Older</title><link>http://127.0.0.1/older</link><description>Older text</description>"
            + "<pubDate>Thu, 10 Dec 2026 08:00:00 GMT</pubDate><enclosure url=\"http://127.0.0.1:1/older.png\" type=\"image/png\"/></item>"
            + "<item><title>Newest</title><link>http://127.0.0.1/newest</link><description><![CDATA[<p>Newest <b>text</b></p>]]></description>"
            + "<pubDate>Tue, 15 Dec 2026 09:30:00 GMT</pubDate><media:content url=\"http://127.0.0.1:1/newest.png\"/></item>"
            + "<item><title>Middle</title><link>http://127.0.0.1/middle</link><description>Middle text</description>"
            + "<pubDate>Sat, 12 Dec 2026 18:05:00 GMT</pubDate></item>"
            + "<item><title>Undated</title><link>http://127.0.0.1/undated</link><description>Undated text</description>"
            + "<pubDate>2026-12-16</pubDate></item>"
            + "</channel></rss>";

    /** Shows the feed tab for link, as SmartNewsTabActivity builds it, and waits for its download. */
    private static RecyclerView showFeed(AppCompatActivity activity, String link) throws Exception {
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SmartNewsTabActivity.newInstance(link, 0)).commitNow();
        // The fragment's view is the RecyclerView itself, and it is the only fragment added to
        // this activity.
        RecyclerView list = (RecyclerView) activity.getSupportFragmentManager().getFragments().get(0).getView();
        // Each pass sleeps 50 ms so the download thread can finish, then idles the looper to
        // deliver onPostExecute. The 100 passes cap the wait at about five seconds.
        for (int i = 0; i < 100 && list.getAdapter() == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle lets the RecyclerView lay out the cards the adapter supplied.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void listsTheFeedNewestDayFirstAndOpensATappedCard() throws Exception {
        // Fixing the default zone makes the GMT pubDates keep their clock time, so 09:30:00 GMT
        // shows as 9:30 AM.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
        // Port 0 asks for any free port; the real port is read back from getAddress when the link
        // is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/feed", exchange -> {
            byte[] body = FEED.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            RecyclerView list = showFeed(activity, "http://127.0.0.1:" + server.getAddress().getPort() + "/feed");

            assertEquals(4, list.getChildCount());
            View newest = list.getChildAt(0);
            View middle = list.getChildAt(1);
            assertEquals("Newest", text(newest, R.id.titleText));
            assertEquals("Middle text", text(newest, R.id.descriptionText));
            assertEquals("15-12-2026 9:30 AM", text(newest, R.id.date));
            assertEquals(View.VISIBLE, newest.findViewById(R.id.imageLayout).getVisibility());
            assertEquals("Middle", text(middle, R.id.titleText));
            assertEquals(View.GONE, middle.findViewById(R.id.imageLayout).getVisibility());
            assertEquals("Older", text(list.getChildAt(2), R.id.titleText));
            assertEquals("Undated", text(list.getChildAt(3), R.id.titleText));
            // The pubDate that cannot be parsed is shown as written, and it sorts last.
            assertEquals("2026-12-16", text(list.getChildAt(3), R.id.date));

            newest.findViewById(R.id.card_view).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("http://127.0.0.1/newest", opened.getStringExtra("url"));
            assertEquals("Newest", opened.getStringExtra("news"));
        } finally {
            // Stopped in finally so that a failing assertion does not leave the server holding its
            // port.
            server.stop(0);
        }
    }

    @Test
    public void aFeedThatCannotBeLoadedLeavesTheListEmpty() throws Exception {
        // Binding to port 0 and closing at once gives a local port that nothing listens on, so the
        // connection is refused.
        ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        int closedPort = socket.getLocalPort();
        socket.close();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = showFeed(activity, "http://127.0.0.1:" + closedPort + "/feed");

        // On the failure doInBackground returns null, so onPostExecute shows the toast and sets no
        // adapter.
        assertNull(list.getAdapter());
        assertEquals(activity.getString(R.string.no_news), ShadowToast.getTextOfLatestToast());
    }
}
