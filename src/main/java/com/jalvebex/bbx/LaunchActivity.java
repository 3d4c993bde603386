/*
 * Decides, on each launch, whether to show a consent dialog before entering the app. onCreate
 * reads the "first_open" preference. When it is true, it shows a dialog built from the item_launch
 * layout with four clickable views. Otherwise it starts SplashActivity, finishes itself and
 * adjusts the status bar. Clicks return through OnCenterItemClick, and agreeing stores first_open
 * as false so later launches skip the dialog. onResume and onCreate share the launchDialogUtils
 * field, so at most one dialog is built while one is showing.
 */
package com.jalvebex.bbx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalvebex.bbx.activity.SplashActivity;
import com.jalvebex.bbx.utils.LaunchDialogUtils;
import com.jalvebex.bbx.utils.RouterUtils;
import com.jalvebex.mall.utils.SharePreferencesUtils;

public class LaunchActivity extends Activity implements LaunchDialogUtils.OnCenterItemClickListener {

    /**
     * Holds the current consent dialog; stays null until showConsentDialog first runs.
     */
    private LaunchDialogUtils launchDialogUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to true, so a fresh install with no stored value takes the dialog branch.
        boolean isFirstOpen = SharePreferencesUtils.getBoolean(this, "first_open", true);
        Log.e("isFirstOpen", isFirstOpen+"");
        if (isFirstOpen) {
            showConsentDialog();
        } else {
            // Returning users go straight to the splash screen; the window flags below run only
            // after finish has been requested.
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            // From Lollipop the status bar is made transparent and the layout extends under it;
            // KitKat only supports the translucent-status flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            // Replaces the visibility flags just set, leaving LAYOUT_FULLSCREEN plus
            // LIGHT_STATUS_BAR, so the status bar icons draw dark.
            setAndroidNativeLightStatusBar(true);
        }
    }

    protected
    @Override
    void onResume() {
        super.onResume();
        // Builds and shows the dialog only when none is showing, so returns from the protocol and
        // privacy screens keep the one dialog.
        if (launchDialogUtils == null || !launchDialogUtils.isShowing()) {
            showConsentDialog();
        }
    }

    private void showConsentDialog() {
        // Each call builds a new dialog and overwrites the field. The id array lists the four
        // views whose clicks reach OnCenterItemClick.
        launchDialogUtils = new LaunchDialogUtils(this
                ,R.layout.item_launch
                ,new int[]{R.id.tv_user_protocol,R.id.tv_privacy_policy,R.id.tv_disagree,R.id.tv_agree}
        );
        launchDialogUtils.setOnCenterItemClickListener(this::OnCenterItemClick);
        launchDialogUtils.show();
    }

    /**
     * 设置状态栏图标为深色和白色
     */
    protected void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = this.getWindow().getDecorView();
        // setSystemUiVisibility replaces all flags rather than adding to them, so each branch sets
        // the full combination it needs.
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public void OnCenterItemClick(LaunchDialogUtils dialog, View view) {
        switch (view.getId()){
            // The protocol and privacy entries open another screen and leave the dialog up, so the
            // user can return and still choose.
            case R.id.tv_user_protocol:
                RouterUtils.openProtocolUsActivity(this);
                break;

            case R.id.tv_privacy_policy:
                RouterUtils.openPrivacyUsActivity(this);
                break;
            // Declining closes this activity and the dialog without saving anything, so the dialog
            // appears again on the next launch.
            case R.id.tv_disagree:
                finish();
                dialog.dismiss();
                break;

            // Only this branch writes first_open, so only agreeing stops the dialog from
            // returning.
            case R.id.tv_agree:
                startActivity(new Intent(this, SplashActivity.class));
                /**
                 * 记住选过了，之后无需再弹
                 */
                SharePreferencesUtils.setBoolean(this, "first_open", false);
                finish();
                dialog.dismiss();
                break;
        }
    }

}
