package com.torvato.bikiniswimsuitskinsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import config.AdConfig;

/** Base of every test: a loopback HTTP server that serves the feed and files, and the settings reset. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** A feed in the asset's format, one entry per array, whose files live on the test server. */
    public static final String FEED = "{\"Skin\":[{\"id\":1,\"name_skin\":\"Feed Skin\",\"skin_url\":\"@/skin.png\",\"view_skin\":\"@/t.png\"}],"
            + "\"Addons\":[{\"id\":1,\"name_add\":\"Feed Addon\",\"add_url\":\"@/a.zip\",\"addB_url\":\"@/b.mcpack\",\"addR_url\":\"@/r.mcpack\",\"view_add\":\"@/t.png\",\"des_add\":\"@/addon.html\"}],"
            + "\"Maps\":[{\"id\":1,\"name_map\":\"Feed Map\",\"map_url\":\"@/map.zip\",\"view_map\":\"@/t.png\",\"des_map\":\"@/map.html\"}],"
            + "\"More\":[{\"id\":1,\"title\":\"Feed App\",\"image\":\"@/t.png\",\"link\":\"@/app.html\"}]}";

    protected final Map<String, byte[]> served = new ConcurrentHashMap<>();
    protected HttpServer server;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = served.get(exchange.getRequestURI().getPath());
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        serve("/feed", FEED.replace("@", url("")));
        AdConfig.feedUrl = url("/feed");
        AdConfig.coins = 0;
        AdConfig.coinsRequired = AdConfig.coinsEnabled = AdConfig.featureEnabled = AdConfig.introShown = "1";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    protected String url(String path) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + path;
    }

    protected void serve(String path, String body) {
        served.put(path, body.getBytes(StandardCharsets.UTF_8));
    }

    protected static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until done holds, as the UI thread does while network threads answer. */
    protected static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the clock run, as the splash waits for the feed and then two seconds, until it hands off. */
    public static void runSplash(Activity splash) {
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return splash.isFinishing();
        });
    }

    /** Asserts that the activity started the screen, and starts that screen from its intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Taps a button of the latest dialog, and lets the UI thread act on it. */
    protected static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's grid of items. */
    protected static GridView grid(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** How many items the screen's grid shows; -1 with no adapter. */
    protected static int shown(Activity activity) {
        return grid(activity).getAdapter() == null ? -1 : grid(activity).getAdapter().getCount();
    }

    /** Taps the grid's cell at this position. */
    protected static void tap(Activity activity, int position) {
        GridView grid = grid(activity);
        grid.getAdapter().getView(position, null, grid).performClick();
    }

    /** Every text the activity shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A zip of name, content pairs. */
    protected static byte[] zip(String... entries) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry(entries[i]));
                zip.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
