/*
 * Tests the My tab (MyFragment) of the main screen, first logged out and then signed in. Logged
 * out, the rows that need a token open the login screen. After sign-in and a resume, the tab shows
 * the server's name, invite code, balance, total, avatar and QQ group. Its rows start their
 * screens with the expected "name" extra, two rows copy the QQ group, and the update row repeats
 * the version check. newestVersion is raised to 99 so that every check shows a dialog, and
 * resetVersion restores it.
 */
package com.jalvebex.bbx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvebex.bbx.activity.AccredirLognActivity;
import com.jalvebex.bbx.activity.FictionAddGomeActivity;
import com.jalvebex.bbx.activity.IdeaActivity;
import com.jalvebex.bbx.activity.InviteFriendsActivity;
import com.jalvebex.bbx.activity.MyWalletActivity;
import com.jalvebex.bbx.activity.SetActivity;
import com.jalvebex.bbx.activity.ShareFriendsActivity;
import com.jalvebex.bbx.fragment.MyFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

public class MyTabTest extends AppTest {

    // The My tab shows the signed-in user and the server's numbers; its rows open their screens.
    @Test
    public void myTabShowsUserAndOpensRows() {
        server.newestVersion = 99;
        bindStepService();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        // With version 99 the start check shows a dialog, which is kept so that the update row's
        // later check can be told apart by identity.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog startCheck = ShadowDialog.getLatestDialog();
        // The fragment's root view is taken from the fragment manager so that clicks reach
        // MyFragment's own rows.
        View my = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get().getView();
        // logged out: the login row and the token rows open the login screen
        for (int id : new int[]{R.id.ll_login, R.id.ll_jb, R.id.ll_wdtg, R.id.ll_yqm, R.id.ll_fk}) {
            my.findViewById(id).performClick();
            assertEquals(AccredirLognActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Balance and total are set after sign-in, and the resume that follows makes the tab fetch
        // them.
        BackendServer.Account a = server.tokens.get(signIn("my-tab").getToken());
        a.balance = 3000;
        a.totalEarned = 5000;
        c.pause().resume();
        TextView gold = my.findViewById(R.id.tv_jb_numbedr), total = my.findViewById(R.id.tv_lj);
        ImageView head = my.findViewById(R.id.img_head);
        // The numbers and the avatar arrive asynchronously, so all three are polled together
        // before the other fields are read.
        waitFor(() -> total.getText().toString().equals("5000") && gold.getText().toString().equals("3000")
                && head.getDrawable() != null);
        assertEquals(a.userName, ((TextView) my.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("邀请码：" + a.inviteCode, ((TextView) my.findViewById(R.id.tv_yaoqingm)).getText().toString());
        assertEquals(server.qqGroup, ((TextView) my.findViewById(R.id.tv_qq)).getText().toString());
        // Each row holds a row id, the expected screen and the expected "name" extra, null where
        // the row passes none. ll_zq and ll_zm share FictionAddGomeActivity and differ only in
        // that extra.
        Object[][] rows = {{R.id.ll_jb, MyWalletActivity.class, null}, {R.id.ll_wdtg, ShareFriendsActivity.class, null},
                {R.id.ll_yqm, InviteFriendsActivity.class, null}, {R.id.ll_set, SetActivity.class, null},
                {R.id.ll_fk, IdeaActivity.class, null}, {R.id.ll_zq, FictionAddGomeActivity.class, "游戏"},
                {R.id.ll_zm, FictionAddGomeActivity.class, "小说"}};
        for (Object[] row : rows) {
            my.findViewById((Integer) row[0]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            assertEquals(row[2], next.getStringExtra("name"));
        }
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        for (int id : new int[]{R.id.ll_kh, R.id.ll_lx}) {
            // The clipboard is emptied first so that each row must copy the QQ group itself rather
            // than leave the previous row's copy.
            cm.setPrimaryClip(ClipData.newPlainText("", ""));
            my.findViewById(id).performClick();
            assertEquals(server.qqGroup, cm.getPrimaryClip().getItemAt(0).getText().toString());
        }
        // the update row checks the server's newest version again, as at start
        my.findViewById(R.id.ll_apk).performClick();
        // A dialog other than startCheck proves that the row made a fresh check.
        waitFor(() -> ShadowDialog.getLatestDialog() != startCheck);
        assertEquals(server.updateContent, ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_update_content)).getText().toString());
    }

    /**
     * newestVersion lives on the static server shared by the class, so it is set back to 1 after
     * each test to keep later tests free of update dialogs.
     */
    @After
    public void resetVersion() {
        server.newestVersion = 1;
    }
}
