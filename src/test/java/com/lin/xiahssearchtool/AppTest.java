package com.lin.xiahssearchtool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.lin.xiahssearchtool.Activity.FastWebViewActivity;
import com.lin.xiahssearchtool.Activity.SearchMainActivityNew;
import com.lin.xiahssearchtool.MyWeb.SDK.YYWebView;
import com.lin.xiahssearchtool.Util.DataUtil;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would under Robolectric: the main looper is idled, background work is
 * awaited, dialogs are answered through their buttons and items.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until cond holds: background threads post their results to it.
     */
    static void await(Callable<Boolean> cond) throws Exception {
        for (int i = 0; i < 2000; i++) {
            idle();
            if (cond.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /**
     * The launcher screen, once it shows the four bookmarks that its first start has seeded and
     * its add tile.
     */
    static SearchMainActivityNew startMain() throws Exception {
        final SearchMainActivityNew main = Robolectric.buildActivity(SearchMainActivityNew.class).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                GridView love = (GridView) main.findViewById(R.id.id_love_gridview);
                return !DataUtil.getFisrtData(main) && love.getAdapter() != null && love.getAdapter().getCount() == 4 + 1;
            }
        });
        return main;
    }

    /**
     * Opens the first default bookmark from the main screen.
     */
    static FastWebViewActivity browser() throws Exception {
        SearchMainActivityNew main = startMain();
        GridView love = (GridView) main.findViewById(R.id.id_love_gridview);
        click(love.getAdapter().getView(0, null, love));
        return open(main, FastWebViewActivity.class);
    }

    static YYWebView web(FastWebViewActivity browser) {
        return (YYWebView) browser.findViewById(R.id.id_yywebview);
    }

    /**
     * Opens the More dialog and taps its tile at position.
     */
    static void more(FastWebViewActivity browser, int position) throws Exception {
        click(browser.findViewById(R.id.id_more));
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) dialog.findViewById(R.id.id_gridview);
        assertEquals(6, grid.getAdapter().getCount());
        click(grid.getAdapter().getView(position, null, grid).findViewById(R.id.id_main_layout));
        assertFalse(dialog.isShowing());
    }

    /**
     * Takes the screen that from started, checks its class and starts it.
     */
    static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * A web server on 127.0.0.1 answering each path with its file, and 404 otherwise.
     */
    static HttpServer serve(final Map<String, byte[]> files) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = files.get(exchange.getRequestURI().getPath());
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    exchange.getResponseBody().write(body);
                }
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    static String base(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * ButterKnife's click debouncer takes clicks again from the next frame, and the LED screens
     * run without frames here: each click is a new tap.
     */
    static void click(View view) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        view.performClick();
        idle();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(int whichButton) throws Exception {
        click(dialog().getButton(whichButton));
    }

    static void item(int position) {
        shadowOf(dialog()).clickOnItem(position);
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Every text and hint that a shown view holds, in screen order.
     */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            sb.append(tv.getText().length() > 0 ? tv.getText() : tv.getHint() == null ? "" : tv.getHint()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString().replaceAll(" +", " ");
    }
}
