/*
 * Tests the profile screens against the test backend: EditActivity's sex, nickname, signature and
 * WeChat QR code rows, SignaActivity, phone binding with an SMS code and countdown, the photo
 * viewer's counter, and feedback. Each test signs in with its own code. It then checks both the
 * views and the matching BackendServer.Account or feedback record.
 */
package com.jalvebex.bbx;

import static com.jalvebex.bbx.SettingsTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.belrofen.step.lib.SPUtils;
import com.belrofen.step.lib.SerialUtils;
import com.jalvebex.bbx.activity.BindingActivity;
import com.jalvebex.bbx.activity.EditActivity;
import com.jalvebex.bbx.activity.IdeaActivity;
import com.jalvebex.bbx.activity.PhotoViewActivity;
import com.jalvebex.bbx.activity.SignaActivity;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.models.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

public class ProfileTest extends AppTest {

    // Sex (kept when the server refuses it), nickname dialog, signature row, WeChat QR code picked,
    // uploaded, shown and viewed.
    @Test
    public void editProfile() throws Exception {
        // The token is kept so that it can later be removed from the server's token map and put
        // back.
        String token = signIn("t5-edit").getToken();
        BackendServer.Account account = server.tokens.get(token);
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        assertEquals("男", text(edit, R.id.tv_sex));
        ImageView qr = edit.findViewById(R.id.img_wx);
        edit.findViewById(R.id.ll_sex).performClick();
        Dialog sex = ShadowDialog.getLatestDialog();
        // Choosing tv_nv must store sex "1" on the server, show 女 and save "1" in the persisted
        // user.
        sex.findViewById(R.id.tv_nv).performClick();
        waitFor(() -> !sex.isShowing());
        assertEquals("1", account.sex);
        assertEquals("女", text(edit, R.id.tv_sex));
        assertEquals("1", new SerialUtils<User>().deSerialization(SPUtils.getSharedStringData(edit, "user")).getSex());
        edit.findViewById(R.id.ll_sex).performClick();
        // Removing the token makes the next change fail as a lost login. The screen must then keep
        // "1" and 女 instead of applying the new choice.
        server.tokens.remove(token);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_nan).performClick();
        waitFor(() -> "登录失效,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The token is put back so the rest of the test runs signed in again.
        server.tokens.put(token, account);
        assertEquals("1", BaseActivity.mUser.getSex());
        assertEquals("女", text(edit, R.id.tv_sex));
        edit.findViewById(R.id.ll_niackname).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        assertTrue(name.isShowing());
        name.findViewById(R.id.tv_cancel).performClick();
        assertFalse(name.isShowing());
        edit.findViewById(R.id.ll_signa).performClick();
        assertEquals(SignaActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        edit.findViewById(R.id.tv_weixinshoukm).performClick();
        // The QR row opens a popup; choosing the album must close it and start a pick intent that
        // expects a result.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_photo_albums).performClick();
        assertFalse(popup.isShowing());
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = new File(edit.getFilesDir(), "qr.png");
        // A 40x40 PNG is written to the files dir and returned as the pick result, as an album app
        // would return it.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> qr.getDrawable() != null);
        // The bytes at the account's qrCode address must equal the file, which proves the picked
        // image itself was uploaded.
        assertArrayEquals(Files.readAllBytes(png.toPath()), new URL(account.qrCode).openStream().readAllBytes());
        assertEquals("上传二维码成功", ShadowToast.getTextOfLatestToast());
        // Tapping the shown code opens the viewer with one image, so its counter reads 1/1.
        qr.performClick();
        Intent view = shadowOf(edit).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), view.getComponent().getClassName());
        Activity photo = Robolectric.buildActivity(PhotoViewActivity.class, view).setup().get();
        assertEquals("1/1", text(photo, R.id.tv_num));
    }

    // The signature screen saves a new one to the server and shows it next time.
    @Test
    public void signature() {
        BackendServer.Account account = server.tokens.get(signIn("t5-signa").getToken());
        Activity signa = Robolectric.buildActivity(SignaActivity.class).setup().get();
        ((EditText) signa.findViewById(R.id.et_signa)).setText("每天一万步");
        // Confirming must save the signature and finish the screen; a fresh SignaActivity must
        // then read it back into the field.
        signa.findViewById(R.id.tv_signa_sure).performClick();
        waitFor(signa::isFinishing);
        assertEquals("每天一万步", account.autograph);
        Activity again = Robolectric.buildActivity(SignaActivity.class).setup().get();
        assertEquals("每天一万步", text(again, R.id.et_signa));
    }

    // Bind phone: the code is sent with a 60 s countdown, then binding sets the phone.
    @Test
    public void bindPhone() {
        BackendServer.Account account = server.tokens.get(signIn("t5-bind").getToken());
        Activity bind = Robolectric.buildActivity(BindingActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800138000");
        // Sending the code starts a countdown shown on tv_code, beginning at 60秒.
        bind.findViewById(R.id.tv_code).performClick();
        waitFor(() -> text(bind, R.id.tv_code).equals("60秒"));
        // idleFor advances the main looper's clock by one second, which must bring the countdown
        // to 59秒.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒", text(bind, R.id.tv_code));
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.smsCodes.get("13800138000"));
        // The code typed in is the one the server recorded as sent to this number.
        bind.findViewById(R.id.tv_bind).performClick();
        waitFor(bind::isFinishing);
        assertEquals("13800138000", account.phone);
    }

    // The photo viewer's page counter follows the pager.
    @Test
    public void photoViewer() {
        // currentPosition 1 is the second of three urls and the counter is 1-based, so it starts
        // at 2/3.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putExtra("urls", new String[]{"https://upload.example/a.png", "https://upload.example/b.png", "https://upload.example/c.png"})
                .putExtra("currentPosition", 1).putExtra("anInt", 1);
        Activity photo = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        ViewPager pager = photo.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(photo, R.id.tv_num));
        // Moving the pager to index 2 must update the counter to 3/3 at once, with no wait.
        pager.setCurrentItem(2);
        assertEquals("3/3", text(photo, R.id.tv_num));
    }

    // Feedback sends contact and content; empty content is refused.
    @Test
    public void feedback() {
        BackendServer.Account account = server.tokens.get(signIn("t5-idea").getToken());
        Activity idea = Robolectric.buildActivity(IdeaActivity.class).setup().get();
        // The feedback list size is taken first so that the new entry can be found by index,
        // whatever the list already held.
        int before = server.feedback.size();
        // Submitting with nothing entered must only show the refusal toast.
        idea.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) idea.findViewById(R.id.et_contact)).setText("qq 10086");
        ((EditText) idea.findViewById(R.id.et_content)).setText("步数不准");
        idea.findViewById(R.id.tv_submit).performClick();
        waitFor(idea::isFinishing);
        // The new entry must hold the content in its context field and carry the signed-in user's
        // id.
        BackendServer.Feedback f = server.feedback.get(before);
        assertEquals("qq 10086", f.contact);
        assertEquals("步数不准", f.context);
        assertEquals(Long.valueOf(account.id), f.userId);
        assertEquals("提交成功,感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
