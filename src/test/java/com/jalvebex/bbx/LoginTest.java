/*
 * Tests WeChat login end to end. MainActivity's login row leads to AccredirLognActivity, whose
 * button starts a WeChat auth request, and WXEntryActivity then handles the answer. Error answers
 * show a toast and finish the entry screen. A code answer signs the user in, after which the main
 * screen, BaseFragment's shared user and the saved "user" preference all carry the server account.
 */
package com.jalvebex.bbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belrofen.step.lib.SPUtils;
import com.belrofen.step.lib.SerialUtils;
import com.jalvebex.bbx.activity.AccredirLognActivity;
import com.jalvebex.bbx.wxapi.WXEntryActivity;
import com.jalvebex.mall.base.BaseFragment;
import com.jalvebex.mall.models.User;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

public class LoginTest extends AppTest {

    // The login screen asks WeChat, the answer's code signs the user in on every screen; a denial fails.
    @Test
    public void weChatLoginReachesEveryScreenAndDenialFails() throws Exception {
        bindStepService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = main.findViewById(R.id.tv_name);
        assertEquals("点击登录", name.getText().toString());
        main.findViewById(R.id.ll_login).performClick();
        Activity login = Robolectric.buildActivity(AccredirLognActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.tv_login).performClick();
        Intent wechat = shadowOf(login).getNextStartedActivity();
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        // The auth request is checked through the extras the SDK writes: it must target the WeChat
        // package and ask for the snsapi_userinfo scope.
        assertEquals("snsapi_userinfo", wechat.getStringExtra("_wxapi_sendauth_req_scope"));

        // Both error codes must show the failure toast and close the entry screen; the toast
        // record is reset so that each pass checks its own toast.
        for (int error : new int[]{BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL}) {
            ShadowToast.reset();
            SendAuth.Resp answer = new SendAuth.Resp();
            answer.errCode = error;
            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
            entry.onResp(answer);
            assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());
        }
        // A failed answer must leave the login screen open for another try.
        assertFalse(login.isFinishing());

        User user = signIn("login-code");
        // Waiting for the login screen to finish gives the main screen time to update its views
        // before they are read.
        waitFor(login::isFinishing);
        BackendServer.Account account = server.tokens.get(user.getToken());
        assertEquals(account.userName, name.getText().toString());
        assertEquals("邀请码：" + account.inviteCode, ((TextView) main.findViewById(R.id.tv_yaoqingm)).getText().toString());
        assertEquals(user.getToken(), BaseFragment.mUser.getToken());
        // The user is read back from the "user" shared preference through SerialUtils, which shows
        // the login was saved and not only held in memory.
        User saved = new SerialUtils<User>().deSerialization(SPUtils.getSharedStringData(main, "user"));
        assertEquals(account.userName, saved.getUserName());
    }
}
