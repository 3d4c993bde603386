/*
 * Tests the invite flow against the test backend. Entering an inviter's code on
 * InviteFriendsActivity links the signed-in account to that inviter. ShareFriendsActivity lists
 * invited friends, copies the user's code, sends WeChat share requests to chat or Moments and
 * opens the QR window. Each test signs in through signIn, then reads or seeds
 * BackendServer.Account records directly, both to set up server state and to check it.
 */
package com.jalvebex.bbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvebex.bbx.activity.EwmwindowActivity;
import com.jalvebex.bbx.activity.InviteFriendsActivity;
import com.jalvebex.bbx.activity.ShareFriendsActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.BackendServer;

public class InviteShareTest extends AppTest {

    /**
     * Seeds an account on the backend under the given id, with openId and invite code derived from
     * name and id (id 1 gives invite code CODE1). This lets a test refer to a second user without
     * signing that user in.
     */
    private static BackendServer.Account account(long id, String name) {
        BackendServer.Account a = new BackendServer.Account();
        a.id = id;
        a.openId = "o" + name;
        a.userName = name;
        a.inviteCode = "CODE" + id;
        server.accounts.put(id, a);
        return a;
    }

    // An inviter's code links the inviter on the server; an empty code is refused.
    @Test
    public void inviteCodeLinksInviter() {
        BackendServer.Account inviter = account(1, "邀请人");
        // The signed-in user's account is found through the server's token map, so whatever the
        // server records for this user shows up on me.
        BackendServer.Account me = server.tokens.get(signIn("invitee").getToken());
        Activity a = Robolectric.buildActivity(InviteFriendsActivity.class, new Intent().putExtra("hasOpen", "0")).setup().get();
        // The first click comes while the field is empty and checks the refusal toast.
        a.findViewById(R.id.tv_chb).performClick();
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        EditText code = a.findViewById(R.id.et_yqm);
        code.setText(inviter.inviteCode);
        a.findViewById(R.id.tv_chb).performClick();
        // The cleared field signals that the server's answer was handled, so the wait ends there
        // before the toast and the link are checked.
        waitFor(() -> code.getText().length() == 0);
        assertEquals("填写邀请码成功", ShadowToast.getTextOfLatestToast());
        // The expected id is boxed so that both sides compare as objects.
        assertEquals(Long.valueOf(inviter.id), me.inviterId);
    }

    // Share shows and copies the invite code, lists friends, sends to WeChat chat or Moments, opens the QR window.
    @Test
    public void shareSendsToWeChat() throws Exception {
        BackendServer.Account me = server.tokens.get(signIn("sharer").getToken());
        // The friend is seeded after sign-in so that its inviterId can point at the signed-in
        // account's id.
        BackendServer.Account friend = account(2, "好友甲");
        friend.inviterId = me.id;
        friend.inviteDate = System.currentTimeMillis();
        // the WeChat app, signed as the SDK expects
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // The signature is read by reflection from the SDK's own constant rather than written out.
        // The installed package then matches what the SDK checks, and share requests start as
        // activities in the WeChat package.
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        wx.signatures = new Signature[]{new Signature((String) sig.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        Activity s = Robolectric.buildActivity(ShareFriendsActivity.class).setup().get();
        RecyclerView friends = s.findViewById(R.id.recyclerView);
        // The list fills only after the server call returns, so waiting for exactly one row also
        // shows that no extra friends were listed.
        waitFor(() -> friends.getChildCount() == 1);
        assertEquals("好友甲", ((TextView) friends.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(me.inviteCode, ((TextView) s.findViewById(R.id.tv_freends_yqm)).getText().toString());
        s.findViewById(R.id.tv_fz).performClick();
        ClipboardManager cm = (ClipboardManager) s.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(me.inviteCode, cm.getPrimaryClip().getItemAt(0).getText().toString());
        // Each row pairs a dialog button id with the SendMessageToWX scene it must produce: ll_wx
        // with chat, ll_pyq with Moments.
        int[][] rows = {{R.id.ll_wx, SendMessageToWX.Req.WXSceneSession}, {R.id.ll_pyq, SendMessageToWX.Req.WXSceneTimeline}};
        for (int[] row : rows) {
            // The share dialog is opened afresh for each row, since choosing a target dismisses
            // it, as the next check asserts.
            s.findViewById(R.id.tv_ljfx).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            d.findViewById(row[0]).performClick();
            assertFalse(d.isShowing());
            Intent sent = shadowOf(s).getNextStartedActivity();
            assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
            // The request is rebuilt from the extras the SDK put on the started intent, so scene
            // and title are read as WeChat would receive them.
            SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
            assertEquals(row[1], req.scene);
            assertEquals("步步薪", req.message.title);
        }
        s.findViewById(R.id.tv_ljfx).performClick();
        // The QR choice must start EwmwindowActivity; building it from the captured intent checks
        // that the window starts with the extras it was given.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_ewm).performClick();
        Intent qr = shadowOf(s).getNextStartedActivity();
        assertEquals(EwmwindowActivity.class.getName(), qr.getComponent().getClassName());
        Robolectric.buildActivity(EwmwindowActivity.class, qr).setup();
    }
}
