/*
 * Tests ItemsAdapter's page loading against a local HTTP server. A page is downloaded, shown and
 * cached as JPEG with its file closed. A row rebound during a pending download keeps its second
 * page, and a cached page shows with the server stopped. The slow route blocks on a latch until a
 * test or tearDown releases it. ChapterScreensTest reuses the image, cache and wait helpers.
 */
package com.veltetro.answer.grade7.khmer.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.net.InetSocketAddress;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ItemsAdapterTest {
    static final String PICASSO_AUTHORITY = "com.veltetro.answer.grade7.khmer.com.squareup.picasso";
    private static final int PAGE_COLOR = 0xFF3366CC;
    private static final int SLOW_COLOR = 0xFFCC3333;

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private final CountDownLatch slowReleased = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, PICASSO_AUTHORITY);
        byte[] png = image(PAGE_COLOR, "png");
        // Port 0 takes any free port, which the tests read back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        byte[] slow = image(SLOW_COLOR, "png");
        server.createContext("/slow.png", exchange -> {
            try {
                // Holds the response until slowReleased is counted down, giving a download that
                // stays in flight for as long as a test needs.
                slowReleased.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, slow.length);
            exchange.getResponseBody().write(slow);
            exchange.close();
        });
        // A pool rather than the server's single dispatch thread, so a blocked slow request does
        // not hold up page.png.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    @After
    public void tearDown() {
        // Releases any handler still waiting on the latch before the server stops.
        slowReleased.countDown();
        server.stop(0);
    }

    /** An 8 x 8 image of one colour. */
    static byte[] image(int color, String format) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    /** Writes a page into the app's cache, where ItemsAdapter looks first. */
    static void cache(Context context, String name, int color) throws Exception {
        // The file is named after the page plus .jpg and stored in the app's private data
        // directory.
        Files.write(new File(context.getDir("data", Context.MODE_PRIVATE), name + ".jpg").toPath(), image(color, "jpg"));
    }

    /** Waits, looping the main thread as Picasso needs, until the view shows an image. */
    static Bitmap awaitBitmap(ImageView view) throws InterruptedException {
        // At most 50 rounds are run. Each advances the main looper by 250 ms of simulated time and
        // sleeps 100 ms of real time so Picasso's background threads can finish, about 5 seconds
        // of real waiting in all.
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(100);
        }
        assertNotNull("no image shown", view.getDrawable());
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** JPEG keeps colours only nearly. */
    static void assertColor(int expected, int actual) {
        // Red, green and blue must each be within 7 of the expected value, and alpha is ignored.
        // For 0xFF3366CC, a decoded 0xFF3467CA passes.
        assertTrue(Integer.toHexString(actual) + " is not " + Integer.toHexString(expected),
                Math.abs(Color.red(expected) - Color.red(actual)) < 8
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    private ImageView bind(String url, String name) {
        // One page at position 0 in a fresh adapter and holder, so every call starts its own load.
        ItemsAdapter adapter = new ItemsAdapter(app, Collections.singletonList(new SubjectData(url, name)));
        ItemsAdapter.CardViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.imageIV;
    }

    @Test
    public void pageIsDownloadedShownAndCachedAsJpeg() throws Exception {
        ImageView view = bind("http://127.0.0.1:" + server.getAddress().getPort() + "/page.png", "7Aap");

        assertColor(PAGE_COLOR, awaitBitmap(view).getPixel(4, 4));
        File cached = new File(app.getDir("data", Context.MODE_PRIVATE), "7Aap.jpg");
        byte[] bytes = Files.readAllBytes(cached.toPath());
        // 0xFF 0xD8 opens every JPEG file, so the page was re-encoded as JPEG although the server
        // sent PNG.
        assertEquals(0xFF, bytes[0] & 0xFF);
        assertEquals(0xD8, bytes[1] & 0xFF);
        assertColor(PAGE_COLOR, BitmapFactory.decodeFile(cached.getPath()).getPixel(4, 4));
        // The resolved path is what the descriptor links point to, so comparing against it avoids
        // false matches.
        Path real = cached.toPath().toRealPath();
        // Lists this process's open file descriptors through Linux's /proc; a link to the cache
        // file would mean it was left open.
        try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
            for (Path fd : fds) {
                try {
                    assertNotEquals("the cache file is left open", real, Files.readSymbolicLink(fd));
                } catch (IOException closedMeanwhile) {
                    // the directory's own descriptor
                }
            }
        }
    }

    @Test
    public void reboundRowShowsItsOwnPageNotTheEarlierDownload() throws Exception {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        ItemsAdapter adapter = new ItemsAdapter(app, Arrays.asList(
                new SubjectData(base + "/slow.png", "9Aap"), new SubjectData(base + "/page.png", "10Aap")));
        ItemsAdapter.CardViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);
        // Keeps what the first bind stored in the view's tag, so it stays reachable until the end.
        Object firstTarget = holder.imageIV.getTag();
        adapter.onBindViewHolder(holder, 1);
        // The second page shows while the first download is still blocked.
        assertColor(PAGE_COLOR, awaitBitmap(holder.imageIV).getPixel(4, 4));

        slowReleased.countDown();
        // Allows about a second of real time and 2.5 seconds of looper time for the released slow
        // response to arrive and be delivered.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // The late first download must not replace the second page.
        assertColor(PAGE_COLOR, awaitBitmap(holder.imageIV).getPixel(4, 4));
        Reference.reachabilityFence(firstTarget); // Picasso holds it weakly: no GC may drop it before here
    }

    @Test
    public void cachedPageShowsWithTheServerDown() throws Exception {
        cache(app, "8Aap", 0xFF00AA00);
        int port = server.getAddress().getPort();
        // With the server stopped, the cache is the only source for the image.
        server.stop(0);

        ImageView view = bind("http://127.0.0.1:" + port + "/page.png", "8Aap");

        assertColor(0xFF00AA00, awaitBitmap(view).getPixel(4, 4));
    }
}
