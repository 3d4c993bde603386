/*
 * Checks that the games/novels screen and both web-view screens show the given title and load the
 * given URL. It also checks that the back key steps back through page history before closing the
 * screen. One shared helper asserts each screen by sending back presses to the activity and
 * inspecting the web view through its Robolectric shadow.
 */
package com.jalvebex.bbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvebex.bbx.activity.FictionAddGomeActivity;
import com.jalvebex.bbx.tencentx5.X5WebViewActivity;
import com.jalvebex.bbx.webView.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WebPagesTest extends AppTest {

    // The games / novels page and the two web screens show title and URL; back walks the page history first.
    @Test
    public void webPagesShowTitleAndUrlAndBackGoesBackFirst() {
        Application app = RuntimeEnvironment.getApplication();
        // Each pair is the name extra passed to the screen and the URL that screen is expected to
        // load.
        String[][] pages = {{"游戏", "http://games.example/index.html"}, {"小说", "http://novels.example/s/start"}};
        Activity screen = null;
        for (String[] page : pages) {
            Intent intent = new Intent(app, FictionAddGomeActivity.class).putExtra("name", page[0]);
            screen = Robolectric.buildActivity(FictionAddGomeActivity.class, intent).setup().get();
            // The X5 view's getView() yields the underlying Android WebView, whose shadow records
            // loads and history.
            WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) screen.findViewById(R.id.wv_task)).getView();
            assertPageAndBack(screen, web, page[0], page[1]);
        }
        // started from an Activity, as the tasks tab does
        X5WebViewActivity.loadUrl(screen, pages[0][1], "玩游戏");
        // loadUrl only starts the screen, so the intent is taken from the calling activity's
        // shadow and built here.
        screen = Robolectric.buildActivity(X5WebViewActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) screen.findViewById(R.id.wv_task)).getView();
        assertPageAndBack(screen, web, "玩游戏", pages[0][1]);
        WebViewActivity.loadUrl(screen, pages[1][1], "看小说");
        screen = Robolectric.buildActivity(WebViewActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // This screen holds a plain Android WebView, so it is checked directly.
        assertPageAndBack(screen, screen.findViewById(R.id.wv_web), "看小说", pages[1][1]);
    }

    private static void assertPageAndBack(Activity screen, WebView web, String title, String url) {
        assertEquals(title, ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // the user follows a link in the page
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(url + "#next");
        back(screen);
        assertFalse(screen.isFinishing());
        assertEquals(url, web.getUrl());
        back(screen);
        assertTrue(screen.isFinishing());
    }

    private static void back(Activity screen) {
        // Sends a full press, down then up, as the hardware key does.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
