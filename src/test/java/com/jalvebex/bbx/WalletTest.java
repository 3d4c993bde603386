/*
 * Tests the wallet, withdrawal and withdrawal-record screens against the in-memory backend that
 * the tests share through `server`. Each test signs in and edits that account's state directly. It
 * then builds the activity and polls with waitFor until the asynchronously loaded lists or panels
 * appear, and only then asserts on the rendered text.
 */
package com.jalvebex.bbx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalvebex.bbx.activity.CashActivity;
import com.jalvebex.bbx.activity.MyWalletActivity;
import com.jalvebex.bbx.activity.RecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

// a phone-sized screen, so the lists lay out all their rows
@Config(qualifiers = "w360dp-h780dp")
public class WalletTest extends AppTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads a view inside the i-th attached row of a RecyclerView, so it sees only rows that are
     * laid out, which the tall screen config makes all of them.
     */
    private static String row(Activity a, int list, int i, int id) {
        return ((TextView) ((RecyclerView) a.findViewById(list)).getChildAt(i).findViewById(id)).getText().toString();
    }

    /**
     * Adds two gold records, 8000 three days ago and 1000 now, which sum to the 9000 total earned.
     * Only the 1000 falls on today.
     */
    private static BackendServer.Account withGold(String code, int gold) {
        BackendServer.Account a = server.tokens.get(signIn(code).getToken());
        a.balance = gold;
        a.totalEarned = 9000;
        a.exchanges.add(new long[]{System.currentTimeMillis() - 3 * 86400000L, 8000});
        a.exchanges.add(new long[]{System.currentTimeMillis(), 1000});
        return a;
    }

    // The wallet shows gold, money, today's and total gold, the records, and the empty and error panels.
    @Test
    public void walletShowsBalancesRecordsAndPanels() {
        BackendServer.Account a = withGold("wallet", 3000);
        Activity w = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // Both records must be listed before reading, because the wallet data arrives
        // asynchronously.
        waitFor(() -> ((RecyclerView) w.findViewById(R.id.wallet_recyclerView)).getChildCount() == 2);
        assertEquals("3000", text(w, R.id.tv_myglod));
        // On the server, 3000 gold is 3000 / 10000 = 0.3 yuan.
        assertEquals("约0.30000元", text(w, R.id.tv_myglodmoney));
        assertEquals("1000", text(w, R.id.tv_todayglod));
        assertEquals("9000", text(w, R.id.tv_totalearnglod));
        // The server lists records newest first, so row 0 is the 1000 taken now.
        assertEquals("+1000", row(w, R.id.wallet_recyclerView, 0, R.id.tv_trademony));
        assertEquals("领取金币", row(w, R.id.wallet_recyclerView, 1, R.id.tv_reason));
        // With no records the list comes back empty, so the no-data panel shows.
        a.exchanges.clear();
        Activity empty = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        waitFor(() -> empty.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        // Dropping the account's token makes the server answer with the not-logged-in code, so the
        // screen shows the error panel and not the no-data one.
        server.tokens.values().remove(a);
        Activity failed = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        waitFor(() -> failed.findViewById(R.id.error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.findViewById(R.id.nodata).getVisibility());
    }

    // Withdraw from the wallet: options from the server (an empty entry is skipped), select one, the
    // balances drop, records link.
    @Test
    public void withdrawLowersBalances() {
        BackendServer.Account a = withGold("cash", 5000);
        Activity w = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        waitFor(() -> text(w, R.id.tv_myglod).equals("5000"));
        w.findViewById(R.id.tv_cash).performClick();
        Intent open = shadowOf(w).getNextStartedActivity();
        // The option list is swapped only while the first cash screen loads, then restored in
        // finally, so the next screen and later tests see the three default options.
        String select = server.moneySelect;
        server.moneySelect = "0.3,3000;;1,10000";
        try {
            RecyclerView two = Robolectric.buildActivity(CashActivity.class, open).setup().get().findViewById(R.id.recyclerView);
            // "0.3,3000;;1,10000" yields two rows, because the empty middle entry gives none.
            waitFor(() -> two.getChildCount() == 2);
        } finally {
            server.moneySelect = select;
        }
        // The same intent opens a fresh screen, which loads the default three-option list.
        Activity cash = Robolectric.buildActivity(CashActivity.class, open).setup().get();
        RecyclerView options = cash.findViewById(R.id.recyclerView);
        waitFor(() -> options.getChildCount() == 3);
        assertEquals("0.3元", row(cash, R.id.recyclerView, 0, R.id.tv_selcetq));
        assertEquals("售价：10000金币", row(cash, R.id.recyclerView, 1, R.id.tv_selcetbj));
        cash.findViewById(R.id.tv_jxjl).performClick();
        assertEquals(RecordActivity.class.getName(), shadowOf(cash).getNextStartedActivity().getComponent().getClassName());
        // Picking the first option, 3000 gold, and confirming withdraws it: 5000 − 3000 leaves
        // 2000. That is checked on the server and on the wallet screen that is still open.
        options.getChildAt(0).findViewById(R.id.root).performClick();
        cash.findViewById(R.id.tv_tx).performClick();
        waitFor(cash::isFinishing);
        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2000, a.balance);
        assertEquals("2000", text(w, R.id.tv_myglod));
    }

    // The withdrawal records list the server's withdrawal log.
    @Test
    public void recordsListWithdrawals() {
        // Two withdrawals are added: 0.3 yuan untreated (treatWith 0), then 1.3 yuan treated
        // (treatWith 1).
        BackendServer.Account a = withGold("records", 0);
        for (int done = 0; done < 2; done++) {
            BackendServer.Withdrawal x = new BackendServer.Withdrawal();
            x.time = System.currentTimeMillis();
            x.money = 0.3 + done;
            x.treatWith = done;
            a.withdrawals.add(x);
        }
        Activity r = Robolectric.buildActivity(RecordActivity.class).setup().get();
        waitFor(() -> ((RecyclerView) r.findViewById(R.id.recyclerView)).getChildCount() == 2);
        // The log is listed newest first, so the 1.3 yuan entry is row 0.
        assertEquals("+1.3元", row(r, R.id.recyclerView, 0, R.id.tv_money));
        assertEquals("状态：已处理", row(r, R.id.recyclerView, 0, R.id.tv_zt));
        assertEquals("状态：未处理", row(r, R.id.recyclerView, 1, R.id.tv_zt));
    }
}
