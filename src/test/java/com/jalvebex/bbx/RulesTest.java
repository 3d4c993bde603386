/*
 * Checks the app's rules and failure paths against the BackendServer held in AppTest's server
 * field. Probe runs BaseApi's answer handling on a canned JSON answer from code(). It records
 * success, failure, network and login-status callbacks in order, so the table test can compare
 * them as one string and count the toasts shown. The other tests build activities with
 * Robolectric, sign a user in and act on views. They then inspect both the screen and the server's
 * account state, with waitFor polling until asynchronous requests have answered.
 */
package com.jalvebex.bbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.bbx.activity.BindingActivity;
import com.jalvebex.bbx.activity.CashActivity;
import com.jalvebex.bbx.activity.MyWalletActivity;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.managers.UserManager;
import com.jalvebex.mall.models.User;

import io.reactivex.Observable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The rules, branches and error paths the screens rest on. */
public class RulesTest extends AppTest {

    /** Runs BaseApi's own branch logic on a given answer and records the callbacks in order. */
    static class Probe extends BaseApi {
        /**
         * Callbacks in arrival order: a word for success, failure, network and login-status
         * events, or the Throwable itself when onFailure gets a non-null error. The toString of
         * this list is what the table compares.
         */
        final List<Object> calls = new ArrayList<>();

        Probe(Observable<String> answer) {
            // Subscribed before the request, so a login status that BaseApi pushes while handling
            // an answer lands in calls in sequence with the callbacks. Codes 10001 and 10005
            // expect it right after the failure.
            UserManager.getInstance().asLoginManagerStatusObservable().subscribe(s -> calls.add("login " + s));
            // Feeds the canned answer to BaseApi's two-argument loadData. The one-argument
            // override below does nothing.
            loadData(answer, new OnRequestListener() {
                public void onSuccess() { calls.add("success"); }
                public void onBefore() { }
                // A null error is recorded as the plain word failure. This tells BaseApi's
                // code-based failures apart from passed-on exceptions, which appear as their
                // toString.
                public void onFailure(Throwable e) { calls.add(e == null ? "failure" : e); }
                public void onNetWorkError() { calls.add("network"); }
            });
            // Holds the constructor until BaseApi is no longer loading, so calls is complete when
            // the test reads it.
            waitFor(() -> !isLoading());
        }

        @Override
        public void loadData(OnRequestListener listener) { }

        /**
         * Reached on the success code. It records the data field, so the table can check that
         * parsing happened before onSuccess.
         */
        @Override
        public void parseResult(JSONObject result) { calls.add("parse " + result.getString("data")); }
    }

    /**
     * Builds a one-item answer whose msg and data embed the code: code(42) gives
     * {"code":42,"msg":"m42","data":"d42"}. Each row's toast then shows which field BaseApi chose.
     */
    private static Observable<String> code(int code) {
        return Observable.just("{\"code\":" + code + ",\"msg\":\"m" + code + "\",\"data\":\"d" + code + "\"}");
    }

    // Every request: BaseApi's answer codes and errors -> callbacks, toast, login status
    @Test
    public void baseApiHandlesEachAnswer() {
        // Stands for any error that is not a network failure; its toString becomes the expected
        // list entry.
        Exception other = new IllegalStateException("x");
        // Each row holds an answer, the expected calls string, and the expected toast or null for
        // no new toast. Code 0 parses and succeeds. The listed codes toast their msg, and 10001
        // and 10005 also push a login status. The unlisted 42 toasts data instead. Unknown-host
        // and connect errors map to the network callback with a fixed toast.
        Object[][] table = {
            {code(0), "[parse d0, success]", null},
            {code(99999), "[failure]", "m99999"},
            {code(500), "[failure]", "m500"},
            {code(10001), "[failure, login true]", "m10001"},
            {code(10005), "[failure, login false]", "m10005"},
            {code(10002), "[failure]", "m10002"},
            {code(10003), "[failure]", "m10003"},
            {code(10006), "[failure]", "m10006"},
            {code(11111), "[failure]", "m11111"},
            {code(42), "[failure]", "d42"},
            {Observable.error(new UnknownHostException()), "[network]", "网络错误"},
            {Observable.error(new ConnectException()), "[network]", "网络错误"},
            {Observable.error(other), "[" + other + "]", null},
        };
        for (Object[] row : table) {
            // Toast count before this row, so each row checks only the toast it adds, whatever
            // earlier rows showed.
            int toasts = ShadowToast.shownToastCount();
            @SuppressWarnings("unchecked")
            Probe api = new Probe((Observable<String>) row[0]);
            assertEquals(row[1], api.calls.toString());
            // Exactly one new toast when a text is expected, none otherwise.
            assertEquals(row[2] == null ? toasts : toasts + 1, ShadowToast.shownToastCount());
            if (row[2] != null) assertEquals(row[2], ShadowToast.getTextOfLatestToast());
        }
    }

    // Phone binding: a malformed number requests no code, a wrong code binds nothing
    @Test
    public void bindingChecksNumberAndCode() {
        User user = signIn("rules-binding");
        BindingActivity a = Robolectric.buildActivity(BindingActivity.class).setup().get();
        EditText phone = a.findViewById(R.id.et_phone);
        phone.setText("12345678901"); // the server would take it: only the app's check stops it
        // Requesting a code for the malformed number fails in the app. The later containsKey check
        // confirms the server never stored a code for it.
        a.findViewById(R.id.tv_code).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // Seeds the server with a valid code, so the refusal below comes from comparing codes
        // rather than from a missing one.
        server.smsCodes.put("13800138000", "123456");
        phone.setText("13800138000");
        ((EditText) a.findViewById(R.id.et_code)).setText("654321");
        a.findViewById(R.id.tv_bind).performClick();
        // The wrong-code toast follows the server's answer asynchronously, so the test polls for
        // it.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.smsCodes.containsKey("12345678901"));
        // After the refused binding the account's phone stays unset and the screen stays open.
        assertNull(server.tokens.get(user.getToken()).phone);
        assertFalse(a.isFinishing());
    }

    /**
     * Sets the server balance and opens the wallet, waiting until it shows that balance. It then
     * follows the wallet's withdraw button into CashActivity and waits for the three withdrawal
     * options to be laid out.
     */
    private static CashActivity openCash(BackendServer.Account account, int balance) {
        account.balance = balance;
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView gold = wallet.findViewById(R.id.tv_myglod);
        waitFor(() -> gold.getText().toString().equals("" + balance));
        wallet.findViewById(R.id.tv_cash).performClick();
        // CashActivity is built from the intent the wallet started, so it receives whatever extras
        // the wallet passes.
        CashActivity cash = Robolectric.buildActivity(CashActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        RecyclerView list = cash.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 3);
        return cash;
    }

    // Withdrawal: below 3000 gold no option enables it; the server refuses more than the balance
    @Test
    @Config(qualifiers = "h800dp") // a phone tall enough to show the options
    public void withdrawalNeedsTheGold() {
        BackendServer.Account account = server.tokens.get(signIn("rules-cash").getToken());
        // With 2000 gold the button shows the insufficient-balance text, and picking the first
        // option leaves it disabled.
        CashActivity poor = openCash(account, 2000);
        TextView button = poor.findViewById(R.id.tv_tx);
        assertEquals("余额不足，马上邀请好友赚钱", button.getText().toString());
        ((RecyclerView) poor.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        assertFalse(button.isEnabled());
        // With 5000 gold the second option is picked and the server refuses it. The balance and
        // the displayed gold both stay at 5000, and the screen stays open.
        CashActivity cash = openCash(account, 5000);
        ((RecyclerView) cash.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        cash.findViewById(R.id.tv_tx).performClick();
        waitFor(() -> "金币不足,无法提现".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5000, account.balance);
        assertEquals("5000", ((TextView) cash.findViewById(R.id.tv_jb)).getText().toString());
        assertFalse(cash.isFinishing());
    }

    // Step exchange: fewer than 50 shown steps are refused without a goldAdd
    @Test
    public void exchangeNeedsFiftySteps() throws Exception {
        User user = signIn("rules-steps");
        // 150 of today's steps were exchanged before: 188 - 150 = 38 are shown
        new URL("http://api.stepcounter.example/step/getExchangeStep?userId=" + user.getId()
                + "&exchangeStep=150").openStream().close();
        bindStepService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView steps = main.findViewById(R.id.tv_step_number);
        waitFor(() -> steps.getText().toString().equals("38步"));
        // Remembering the latest dialog lets the test prove that the exchange tap opened no new
        // one.
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.tv_exchange).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals("步数不足,亲!!!请快去跑跑步,走走路", ShadowToast.getTextOfLatestToast());
        // No exchange is recorded on the server account.
        assertEquals(0, server.tokens.get(user.getToken()).exchanges.size());
    }
}
