package ankit.developer.unknowns.googleassistantcommandslist;

import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * A server on this machine that answers the more-apps request; Java's HTTP reaches it through
 * the JVM's proxy properties, so the URL in MoreApps stays.
 */
class MoreAppsServer {

    /**
     * The reply shape MoreApps accepts: d.User must be found, and d.result holds each app's name,
     * package (Link) and icon URL, in list order.
     */
    static final String TWO_APPS = "{\"d\":{\"User\":\"found\",\"result\":["
            + "{\"App_Name\":\"First app\",\"Link\":\"com.example.first\",\"Icon\":\"http://apps.example/first.png\"},"
            + "{\"App_Name\":\"Second app\",\"Link\":\"com.example.second\",\"Icon\":\"http://apps.example/second.png\"}]}}";

    /**
     * Starts TapToStart while the server answers with reply, and runs the main looper until
     * MoreApps has handled it.
     */
    static TapToStart startWithReply(final String reply) throws Exception {
        // Port 0 lets the system pick a free port, read back from getAddress; a backlog of 0 means
        // the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/all/applist/15", exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 body, not its char count.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Only the http. properties are set, so only plain http requests go through this server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // A fresh list marks the before state; the loop waits until the app assigns a different
        // list, even an empty one for a bad reply.
        ArrayList<Global.AdData> before = new ArrayList<>();
        Global.AdData.arrAdDataExit1 = before;
        try {
            TapToStart activity = Robolectric.buildActivity(TapToStart.class).setup().get();
            // At most 200 rounds of 50 ms, about ten seconds; each round idles the looper so that
            // Volley's response delivery, posted to the main thread, can run.
            for (int i = 0; i < 200 && Global.AdData.arrAdDataExit1 == before; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Fails with "no reply handled" if the list was never replaced.
            assertNotSame("no reply handled", before, Global.AdData.arrAdDataExit1);
            return activity;
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }
}
