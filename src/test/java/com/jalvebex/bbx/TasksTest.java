/*
 * Checks the tasks tab against the server's tasks list: listing, opening each task type, login
 * gating, the video-ad reward and pull-to-refresh. newTask is inserted at the front mid-test, and
 * restoreServer removes it after each test so other tests see the usual list. click taps a row's
 * root, drains the main looper and returns the intent the main activity started. text reads a
 * row's title.
 */
package com.jalvebex.bbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdActivity;
import com.jalvebex.bbx.activity.AccredirLognActivity;
import com.jalvebex.bbx.activity.InviteFriendsActivity;
import com.jalvebex.bbx.activity.ShareFriendsActivity;
import com.jalvebex.bbx.tencentx5.X5WebViewActivity;
import com.jalvebex.bbx.webView.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Map;

import backend.BackendServer;

@Config(qualifiers = "h1000dp")
public class TasksTest extends AppTest {
    /**
     * Inserted at index 0 later, so a refresh must show its title first.
     */
    private final Map<String, String> newTask = BackendServer.task("4", "10", "每日签到", "签到领金币", "去签到", "");

    @After
    public void restoreServer() {
        // Removes by equality after each test, whether or not the entry was added; removal does
        // nothing when it is absent.
        server.tasks.remove(newTask);
    }

    // The tasks tab shows the server's tasks, reloads them on pull (still open while loading), and
    // opens a task by its type; with the tasks' ad flag "0" the video task still opens the ad and credits its gold.
    @Test
    public void tasksTabListsRefreshesAndOpensTasksByType() throws Exception {
        bindStepService();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(1).performClick();
        RecyclerView list = main.findViewById(R.id.pay_recyclerView);
        waitFor(() -> list.getChildCount() == 7);
        assertEquals("看视频领金币", text(list, 0));
        assertEquals("+100", ((TextView) list.getChildAt(0).findViewById(R.id.tv_pay_goldnumber)).getText().toString());
        // Row type - 1 holds that type. Types 2 and 3 open X5WebViewActivity and 4 and 5 open
        // WebViewActivity, each passed the url of the matching server task.
        for (int type = 2; type <= 5; type++) {
            Intent page = click(main, list, type);
            assertEquals((type < 4 ? X5WebViewActivity.class : WebViewActivity.class).getName(), page.getComponent().getClassName());
            assertEquals(server.tasks.get(type - 1).get("url"), page.getStringExtra("url"));
        }
        // Types 6 and 7 need login. Signed out, each toasts the login notice and opens the login
        // screen. Resetting the toasts first stops a stale notice from passing.
        for (int type = 6; type <= 7; type++) {
            ShadowToast.reset();
            assertEquals(AccredirLognActivity.class.getName(), click(main, list, type).getComponent().getClassName());
            assertEquals("此操作需要登陆系统", ShadowToast.getTextOfLatestToast());
        }
        String token = signIn("tasks").getToken();
        Intent invite = click(main, list, 6);
        assertEquals(InviteFriendsActivity.class.getName(), invite.getComponent().getClassName());
        // The invite screen receives hasOpen as the string 0.
        assertEquals("0", invite.getStringExtra("hasOpen"));
        assertEquals(ShareFriendsActivity.class.getName(), click(main, list, 7).getComponent().getClassName());
        assertEquals(AdActivity.class.getName(), click(main, list, 1).getComponent().getClassName());
        // Pausing and resuming the main screen, as when returning from the ad, credits the video
        // reward: a 100-gold toast and 100 on the server.
        controller.pause().resume();
        waitFor(() -> "成功兑换100个金币".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, server.tokens.get(token).balance);

        server.tasks.add(0, newTask);
        SwipeRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // A synthetic drag from y=0 to 600 in steps of 50: DOWN at 0, MOVE from 50 to 550, UP at
        // 600. That is far enough to start the refresh.
        for (int y = 0; y <= 600; y += 50) {
            int action = y == 0 ? MotionEvent.ACTION_DOWN : y == 600 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, y, 0));
        }
        assertTrue(refresh.isRefreshing());
        // Robolectric draws no frames: end the spinner's animation as its last frame would
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(refresh.getChildAt(list == refresh.getChildAt(0) ? 1 : 0));
        // Rows still open while the reload is running.
        assertEquals(X5WebViewActivity.class.getName(), click(main, list, 2).getComponent().getClassName());
        // After the reload the new task heads the list and the spinner has stopped.
        waitFor(() -> text(list, 0).equals("每日签到"));
        assertFalse(refresh.isRefreshing());
    }

    private static String text(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_pay_bigtitle)).getText().toString();
    }

    /**
     * Clicks row type - 1 and returns null if nothing was started.
     */
    private static Intent click(MainActivity main, RecyclerView list, int type) {
        list.getChildAt(type - 1).findViewById(R.id.root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }
}
