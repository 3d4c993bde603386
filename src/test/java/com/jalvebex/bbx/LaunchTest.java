/*
 * Tests the first screens of the app. The consent dialog of LaunchActivity is exercised with its
 * agree, disagree and document links. SplashActivity must choose between the ad and the main
 * screen according to the server's hasOpen flag. MyApp's start must set up WeChat, xUtils, X5 and
 * the crash report. Within a test the consent answer outlives each LaunchActivity instance, and
 * the returning-user case relies on that.
 */
package com.jalvebex.bbx;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvebex.bbx.activity.ProtocolUsActivity;
import com.jalvebex.bbx.activity.SplashActivity;
import com.jalvebex.bbx.app.MyApp;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.xutils.x;

import java.time.Duration;

public class LaunchTest extends AppTest {

    // Disagree closes and the next launch asks again; once agreed, a returning user goes straight to the splash.
    @Test
    public void consentDisagreeClosesAndReturningUserSkipsIt() {
        // setup() runs create through resume, so the consent dialog is already shown when it is
        // fetched.
        Activity first = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        assertTrue(first.isFinishing());
        // Disagreeing must only finish the screen, with no other screen started.
        assertNull(shadowOf(first).getNextStartedActivity());
        // Counting shown dialogs before the second launch proves that launch shows a new consent
        // dialog, rather than the old one still being found.
        int shown = ShadowDialog.getShownDialogs().size();
        Activity again = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        shadowOf(again).getNextStartedActivity();
        // The count is taken again after agreeing, so the next check measures only dialogs shown
        // by the returning launch.
        shown = ShadowDialog.getShownDialogs().size();
        // a returning user's onCreate finishes at once, so Android resumes it no more
        Activity back = Robolectric.buildActivity(LaunchActivity.class).create().get();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertTrue(back.isFinishing());
        assertStarted(SplashActivity.class, shadowOf(back).getNextStartedActivity());
    }

    // 《用户协议》 and 《隐私政策》 in the consent dialog show the server's texts; back, the one dialog still shows.
    @Test
    public void consentLinksShowServerTexts() {
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        // Both links are checked on the same dialog. showsText brings the launch activity back
        // each time so that the second link can still be clicked.
        showsText(launch, consent, R.id.tv_user_protocol, "用户协议", server.agreementText);
        showsText(launch, consent, R.id.tv_privacy_policy, "隐私政策", server.privacyText);
        assertTrue(consent.isShowing());
        // Exactly one shown dialog proves that returning from the text pages did not show consent
        // again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Plays a round trip to a document page. It clicks the link, moves LaunchActivity to the
     * background and builds ProtocolUsActivity from the intent it started. It then waits for the
     * server text and restarts and resumes LaunchActivity, as on going back.
     */
    private static void showsText(ActivityController<LaunchActivity> launch, Dialog consent, int link, String title, String text) {
        consent.findViewById(link).performClick();
        // Pausing and stopping first, as when another activity covers the screen, makes
        // restart().resume() afterwards a legal lifecycle step.
        launch.pause().stop();
        Activity page = Robolectric.buildActivity(ProtocolUsActivity.class, shadowOf(launch.get()).getNextStartedActivity()).setup().get();
        TextView content = page.findViewById(R.id.tv_content);
        // The content arrives from the server asynchronously, so its length is polled before the
        // strings are compared.
        waitFor(() -> content.length() > 0);
        assertEquals(title, ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(text, content.getText().toString());
        launch.restart().resume();
    }

    // The splash asks for storage; hasOpen "1" shows the ad, then the main screen; "0", no flag or the
    // server down goes straight there.
    @Test
    public void splashFollowsHasOpen() {
        // With hasOpen "1" the ad container must fill and the screen must stay open until
        // main-looper time moves on.
        server.splashHasOpen = "1";
        Activity ad = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(ad).getLastRequestedPermission().requestedPermissions[0]);
        ViewGroup container = ad.findViewById(R.id.splash_container);
        waitFor(() -> container.getChildCount() > 0);
        assertFalse(ad.isFinishing());
        // idleFor runs the tasks posted to the main looper within the next 3 s; MainActivity must
        // have been started by then.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertStarted(MainActivity.class, shadowOf(ad).getNextStartedActivity());
        server.splashHasOpen = "0";
        goesStraightToMain();
        // The finally block restores hasOpen "0" and clears the down list even when an assertion
        // fails, because the static server is shared by this class's later tests.
        try {
            server.splashHasOpen = null;
            goesStraightToMain();
            server.splashHasOpen = "0";
            // Marking the hasOpen path as down checks that the splash also goes straight to the
            // main screen when that call fails.
            server.down.add("server.example/api/bbx/hasOpen");
            goesStraightToMain();
        } finally {
            server.splashHasOpen = "0";
            server.down.clear();
        }
    }

    /**
     * Checks the no-ad path: the splash finishes on its own, its ad container stays empty and
     * MainActivity is the started screen.
     */
    private static void goesStraightToMain() {
        Activity plain = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Finishing is the sign that the hasOpen answer, or its failure, has been handled.
        waitFor(plain::isFinishing);
        assertEquals(0, ((ViewGroup) plain.findViewById(R.id.splash_container)).getChildCount());
        assertStarted(MainActivity.class, shadowOf(plain).getNextStartedActivity());
    }

    // MyApp's start registers with WeChat and starts xUtils, X5 and the crash report.
    @Test
    public void appStartWiring() {
        Application app = RuntimeEnvironment.getApplication();
        // The first broadcast the application sent must be the WeChat app-register action.
        assertEquals("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER",
                shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(MyApp.mWxApi != null);
        assertEquals(app, x.app());
        assertTrue(QbSdk.getIsInitX5Environment());
        assertEquals("BUGLY_APP_ID", CrashReport.getAppID());
    }

    /**
     * Compares class names, since the started intent's component carries the name only.
     */
    private static void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
