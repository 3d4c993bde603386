/*
 * Drives the first launch end to end with Robolectric, building each activity from the intent its
 * predecessor started. waitFor polls until each asynchronous step shows on screen. show prints the
 * visible texts of a window to standard output and renders its decor view into a PNG, while
 * collect walks the view tree depth-first to gather those texts.
 */
package com.jalvebex.bbx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvebex.bbx.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command: LaunchActivity as on a fresh install, agree to the consent dialog, the
 * splash, the main screen; then the user signs in with WeChat and exchanges the day's steps.
 * Prints what the screen shows each time and saves target/main-screen*.png.
 */
@Config(qualifiers = "w360dp-h740dp")
public class StartAppTest extends AppTest {

    @Test
    public void freshInstallReachesTheMainScreen() throws Exception {
        bindStepService();
        // Two sensor readings 600 apart. The screen is expected to show 788, which is 188 above
        // the counted 600, the same offset the step tests see.
        stepSensor(8000);
        stepSensor(8600);
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        // Agreeing must finish LaunchActivity and start the splash, whose intent is taken next.
        consent.findViewById(R.id.tv_agree).performClick();
        assertTrue(launch.isFinishing());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();
        // The splash finishes on its own, and the main screen is built from the intent it started.
        waitFor(splash::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        TextView steps = main.findViewById(R.id.tv_step_number);
        waitFor(() -> steps.getText().toString().equals("788步"));
        show(main, "main-screen");
        signIn("start");
        // Exchanging after sign-in drops the displayed steps to 0.
        main.findViewById(R.id.tv_exchange).performClick();
        waitFor(() -> steps.getText().toString().equals("0步"));
        // Lets pending asynchronous work run for about a second before the signed-in screenshot.
        long settle = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settle);
        show(main, "main-screen-signed-in");
    }

    /**
     * Needs a laid-out decor view, because Bitmap.createBitmap rejects a zero width or height. The
     * target directory must already exist for the PNG write.
     */
    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println(name + " shows:" + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * A view that is not VISIBLE is skipped together with its whole subtree. Each non-empty
     * TextView adds one indented line, in depth-first order.
     */
    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append("\n  ").append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
