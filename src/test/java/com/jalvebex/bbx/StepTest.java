/*
 * Exercises the step service and the steps tab. bindStepService hands back the counting service,
 * and stepSensor feeds raw sensor totals. The tests read the posted notification, the main
 * screen's labels, the server's account, and a progress view drawn into a bitmap. Time moves
 * through the main looper's idleFor, which fires the screen's 3-second refresh. text, notification
 * and litNodes only read state.
 */
package com.jalvebex.bbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belrofen.step.lib.TodayStepService;
import com.jalvebex.bbx.activity.AccredirLognActivity;
import com.jalvebex.bbx.activity.PopupwindowActivity;
import com.jalvebex.mall.models.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

/** The steps tab: counting, the notification, exchanging steps for gold, the 7-day progress and rules. */
public class StepTest extends AppTest {

    // Today's steps survive a service restart and a device reboot (counter back to 0), show in the
    // notification and on the steps tab every 3 s, up to 10000; a closed main screen stops the polling.
    @Test
    public void stepsAreCountedAndShown() {
        TodayStepService first = bindStepService();
        stepSensor(5000);
        stepSensor(5100);
        // Destroying the first service and binding a new one must keep the 100 steps counted so
        // far (5100 - 5000).
        first.onDestroy();
        bindStepService();
        assertEquals("100步", notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The screen shows 288, which is 188 above the notification's 100; distance and calories
        // are checked for that value.
        waitFor(() -> text(main, R.id.tv_totalstepnumber).equals("288步"));
        assertEquals("288步", text(main, R.id.tv_step_number));
        assertEquals("0.20公里", text(main, R.id.tv_glnuber));
        assertEquals("11.52卡路里", text(main, R.id.tv_kllnumber));
        stepSensor(5200);
        // Advancing the main looper 3 s fires one refresh, which picks up the next 100 steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("388步", text(main, R.id.tv_step_number));
        // A reading of 40 after 5200 is a counter back at zero, as after a reboot. From 40 to 90
        // adds 50, so the screen goes from 388 to 438 and the notification from 200 to 250.
        stepSensor(40);
        stepSensor(90);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("438步", text(main, R.id.tv_step_number));
        assertEquals("250步", notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // From 90 to 9900 adds 9810, so 438 would become 10248. Both labels stop at 10000.
        stepSensor(9900);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("10000步", text(main, R.id.tv_totalstepnumber));
        assertEquals("10000步", text(main, R.id.tv_step_number));
        // Destroying the main screen must unbind it from the service. The reading and the 3 s
        // afterwards then run with no polling screen.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(main.getApplication()).getBoundServiceConnections().isEmpty());
        stepSensor(9950);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    // Tapping the step notification brings MainActivity up only while the app is in the background.
    @Test
    public void notificationTapBringsMainActivityUp() throws Exception {
        bindStepService();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // While MainActivity is resumed, the tap starts nothing.
        notification().contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        // After pause and stop, the same tap starts MainActivity. It is read from the application
        // because the PendingIntent is sent outside any activity.
        main.pause().stop();
        notification().contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // Exchanging needs login; signed in, steps/50 gold reach the server and the popup shows them until closed.
    @Test
    public void exchangeStepsForGold() {
        bindStepService();
        // 112 counted steps, shown as 300 with the usual 188 offset.
        stepSensor(1000);
        stepSensor(1112);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> text(main, R.id.tv_step_number).equals("300步"));
        // Signed out, the tap toasts the login notice and starts the login screen instead.
        main.findViewById(R.id.tv_exchange).performClick();
        assertEquals("此操作需要登陆系统", ShadowToast.getTextOfLatestToast());
        assertEquals(AccredirLognActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        User user = signIn("exchange-gold");
        main.findViewById(R.id.tv_exchange).performClick();
        Intent[] next = new Intent[1];
        // Polls until the exchange starts the popup; the one-element array lets the lambda hand
        // the intent out.
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        // 300 steps at one gold per 50 give 6 gold on the server, and the screen's steps reset to
        // 0.
        assertEquals(6, server.tokens.get(user.getToken()).balance);
        assertEquals("0步", text(main, R.id.tv_step_number));
        PopupwindowActivity popup = Robolectric.buildActivity(PopupwindowActivity.class, next[0]).setup().get();
        assertEquals("6", text(popup, R.id.tv_number));
        // The close button is checked only after 3 s on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View close = popup.findViewById(R.id.img_gb_pop);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(popup.isFinishing());
    }

    // The 7-day progress lights one node per exchange day on the server; the rules dialog opens and closes.
    @Test
    public void exchangeProgressAndRules() {
        BackendServer.Account account = server.tokens.get(signIn("exchange-days").getToken());
        // Adds three exchange records dated today, one day ago and two days ago, 86400000 ms
        // apart.
        for (int i = 0; i < 3; i++) {
            account.exchanges.add(new long[]{System.currentTimeMillis() - i * 86400000L, 1});
        }
        bindStepService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View progress = main.findViewById(R.id.mp_1);
        // Polls until the progress view draws three lit nodes, one per record.
        waitFor(() -> litNodes(progress) == 3);
        // Opens the rules dialog twice and closes it once with each of its two buttons.
        for (int button : new int[]{R.id.tv_zd, R.id.img_close}) {
            main.findViewById(R.id.tv_hdgz).performClick();
            Dialog rules = ShadowDialog.getLatestDialog();
            assertTrue(rules.isShowing());
            rules.findViewById(button).performClick();
            assertFalse(rules.isShowing());
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the first posted notification, so the step service's notification must come first.
     */
    private static Notification notification() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
    }

    /** Counts the nodes drawn orange (not grey) at the seven node centres. */
    private static int litNodes(View progress) {
        // A zero width or height makes createBitmap throw, so the view must already be laid out.
        int w = progress.getWidth(), h = progress.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        progress.draw(new Canvas(bitmap));
        // Node radius is half the height, capped at w/28 so seven nodes fit. For w=700 and h=40,
        // r=min(20, 25)=20.
        float r = Math.min(h / 2f, w / 28f);
        int lit = 0;
        for (int i = 0; i < 7; i++) {
            // Samples each node centre, spread evenly from r to w - r along the middle row. With
            // w=700 and r=20 the centres are x=20, 130, 240 and so on up to 680. A blue channel
            // under 0x40 counts the node as lit, since orange carries little blue.
            lit += Color.blue(bitmap.getPixel((int) (r + i * (w - 2 * r) / 6), h / 2)) < 0x40 ? 1 : 0;
        }
        return lit;
    }
}
