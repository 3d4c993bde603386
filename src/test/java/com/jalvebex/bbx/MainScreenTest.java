/*
 * Tests MainActivity. The three-tab bar must stay in step with the pager, and two presses of back
 * must exit. The update dialog must download the APK from the server and start the installer. The
 * signed-in user must reload on each resume. Every test starts the screen through main(), which
 * binds the step service before setup.
 */
package com.jalvebex.bbx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrofen.step.lib.SPUtils;
import com.belrofen.step.lib.SerialUtils;
import com.jalvebex.bbx.app.MyApp;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.models.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

public class MainScreenTest extends AppTest {

    /**
     * Binds the step service, then builds MainActivity through resume; callers use the returned
     * controller to drive later lifecycle steps.
     */
    private static ActivityController<MainActivity> main() {
        bindStepService();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    // Three tabs; a tap and a swipe keep tab and page in step; back twice within 2 s exits.
    @Test
    public void tabsFollowPagerAndDoubleBackExits() {
        MainActivity main = main().get();
        assertTrue(((MyApp) main.getApplication()).mIsStart);
        ViewGroup tabs = main.findViewById(R.id.tl_2);
        ViewPager pager = main.findViewById(R.id.vp_2);
        assertEquals(3, tabs.getChildCount());
        // A fake drag of 60% of the pager width to the left moves forward one page, so page 1 must
        // become current and its title must take the selected colour.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        assertEquals(1, pager.getCurrentItem());
        // Selected titles are #E64A19 and the others #666666.
        assertEquals(Color.parseColor("#E64A19"), title(tabs, 1).getCurrentTextColor());
        // A tap on tab 2 must move the pager there and recolour both tabs.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("我的", title(tabs, 2).getText().toString());
        assertEquals(Color.parseColor("#E64A19"), title(tabs, 2).getCurrentTextColor());
        assertEquals(Color.parseColor("#666666"), title(tabs, 1).getCurrentTextColor());
        // The first back only shows a toast and keeps the screen open. The second is sent straight
        // after, with no clock advance, so it falls within the 2 s window and finishes the screen.
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    /**
     * Returns the title view of tab i, which is the second child of that tab's layout.
     */
    private static TextView title(ViewGroup tabs, int i) {
        return (TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1);
    }

    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    // A newer server version shows the update dialog; 立即更新 downloads the APK and hands it to the installer.
    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        // Version 2 makes the start check show the update dialog.
        server.newestVersion = 2;
        MainActivity main = main().get();
        // Other dialogs may show first, so the wait is for the latest dialog to be the one holding
        // tv_update.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_update) != null);
        // newestVersion goes back to 1 as soon as the dialog is found, because the static server
        // is shared with later tests.
        server.newestVersion = 1;
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(server.updateContent, ((TextView) update.findViewById(R.id.tv_update_content)).getText().toString());
        update.findViewById(R.id.tv_update).performClick();
        // The dialog closing marks the end of the download; the installer intent must already be
        // started by then.
        waitFor(() -> !update.isShowing());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is located in the cache dir by the last path segment of the intent's data, and
        // its bytes must match what the server served.
        File apk = new File(main.getCacheDir(), install.getData().getLastPathSegment());
        assertArrayEquals(server.apkBytes, Files.readAllBytes(apk.toPath()));
    }

    // Every resume of the main screen reloads the signed-in user and saves it under "user".
    @Test
    public void resumeRefreshesSignedInUser() throws Exception {
        // Signing in first makes the main screen load this account on its first resume; the
        // balance is then changed on the server between resumes.
        BackendServer.Account account = server.tokens.get(signIn("t1-resume").getToken());
        account.balance = 321;
        ActivityController<MainActivity> main = main();
        waitFor(() -> BaseActivity.mUser.getAccountBalance() == 321);
        account.balance = 654;
        // Pausing and resuming runs the resume path again, which must fetch the new balance of 654
        // and save it.
        main.pause().resume();
        waitFor(() -> BaseActivity.mUser.getAccountBalance() == 654);
        User saved = new SerialUtils<User>().deSerialization(SPUtils.getSharedStringData(main.get(), "user"));
        assertEquals(654, saved.getAccountBalance());
    }
}
