/*
 * Walks the settings screen of a signed-in user: the version and cache rows, the cache-clear
 * action, each row's target screen, and logout. open clicks a row and returns the intent the
 * activity started, and text reads a TextView's string. Logout is checked in four places: the main
 * screen's name label, the server's tokens, both static user holders, and the user serialized into
 * shared preferences.
 */
package com.jalvebex.bbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belrofen.step.lib.SPUtils;
import com.belrofen.step.lib.SerialUtils;
import com.jalvebex.bbx.activity.BindingActivity;
import com.jalvebex.bbx.activity.EditActivity;
import com.jalvebex.bbx.activity.ProtocolUsActivity;
import com.jalvebex.bbx.activity.SetActivity;
import com.jalvebex.bbx.activity.WriteOffActivity;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.base.BaseFragment;
import com.jalvebex.mall.models.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class SettingsTest extends AppTest {

    // Settings shows the version and cache, opens its screens, and logs out everywhere.
    @Test
    public void settingsRowsAndLogout() throws Exception {
        String token = signIn("t5-settings").getToken();
        bindStepService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = main.findViewById(R.id.tv_name);
        assertNotEquals("点击登录", name.getText().toString());
        // Writes 4096 bytes into the cache directory, so the cache row cannot read 0B before
        // clearing.
        Files.write(new File(main.getCacheDir(), "junk").toPath(), new byte[4096]);
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("V1.0", text(set, R.id.tv_currentversion));
        assertNotEquals("0B", text(set, R.id.tv_buffer));
        set.findViewById(R.id.ll_buffer).performClick();
        assertEquals("0B", text(set, R.id.tv_buffer));
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertEquals(EditActivity.class.getName(), open(set, R.id.ll_edit).getComponent().getClassName());
        assertEquals(BindingActivity.class.getName(), open(set, R.id.ll_zhaq).getComponent().getClassName());
        assertEquals(WriteOffActivity.class.getName(), open(set, R.id.ll_zx).getComponent().getClassName());
        // The about screen is built from the started intent and polled until it shows the server's
        // about text.
        Activity about = Robolectric.buildActivity(ProtocolUsActivity.class, open(set, R.id.ll_gy)).setup().get();
        waitFor(() -> text(about, R.id.tv_content).equals(server.aboutUsText));
        set.findViewById(R.id.tv_out).performClick();
        // The main screen, still alive, must fall back to its sign-in label, so logout reaches
        // screens beyond settings.
        waitFor(() -> name.getText().toString().equals("点击登录"));
        assertTrue(set.isFinishing());
        assertFalse(server.tokens.containsKey(token));
        assertEquals("", BaseActivity.mUser.getToken());
        assertEquals("", BaseFragment.mUser.getToken());
        // Reads back the user saved under the key user and checks that its stored token was
        // cleared, not only the in-memory copies.
        User saved = new SerialUtils<User>().deSerialization(SPUtils.getSharedStringData(main, "user"));
        assertEquals("", saved.getToken());
    }

    /**
     * Returns null when the click started no activity, so a caller's getComponent fails right
     * there.
     */
    private static Intent open(Activity activity, int row) {
        activity.findViewById(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Throws ClassCastException if the id does not belong to a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
