/*
 * Application subclass that, at startup, sets up the ad SDK, WeChat registration, xUtils, the X5
 * web core and crash reporting, and exposes the instance through a static getter. It also counts
 * started activities to tell whether the app is in the foreground. The count rises in
 * onActivityStarted and falls in onActivityStopped, and isForeground reads it.
 */
package com.jalvebex.bbx.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.jalvebex.bbx.config.TTAdManagerHolder;
import com.jalvebex.mall.app.BaseApplication;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.belrofen.step.lib.Config;

import org.xutils.x;

public class MyApp extends BaseApplication {


    public boolean mIsStart = false;
    public  static String PROCESS_NAME_BBX="process_name_bbx";

   /**
    * This is true while at least one activity is between onStart and onStop. When moving from
    * activity A to B, B starts before A stops, so the count briefly reaches 2 and never drops to 0
    * during the switch.
    */
   public boolean isForeground() {
       return appCount > 0;
   }

    @Override
    public String getHost() {
        // Supplies the server address from Config as this application's host.
        return Config.Constants.getServerAddress();
    }
    /**
     * Assigned by registerToWX during onCreate, so it is null before onCreate runs.
     */
    public static IWXAPI mWxApi;
    @Override
    public void onCreate() {
        super.onCreate();
        TTAdManagerHolder.init(this);
        registerToWX();

        //初始化xUtils
        x.Ext.init(this);
        initX5();
        //初始化bugly
        CrashReport.initCrashReport(getApplicationContext(),"BUGLY_APP_ID", false);

        // getApplication returns null until this assignment runs inside onCreate.
        sApplication = this;

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {


            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                appCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                appCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    //初始化x5环境
    private void initX5(){
        QbSdk.PreInitCallback preInitCallback =  new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5){
                Log.d("app"," onViewInitFinished is "+isX5);

            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        // The outcome arrives through preInitCallback, and onViewInitFinished logs whether the X5
        // core is in use.
        QbSdk.initX5Environment(getApplicationContext(),preInitCallback);//x5内核初始化接口
    }
    //向微信注册应用id
    private void registerToWX() {
        mWxApi = WXAPIFactory.createWXAPI(this,"WECHAT_APP_ID",false);
         // Registers the same app id that was used to create the API object.
         mWxApi.registerApp("WECHAT_APP_ID");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
    private static MyApp sApplication;

    public static MyApp getApplication () {
        return sApplication;
    }
    /**
     * Changed only by the lifecycle callbacks registered in onCreate.
     */
    private int appCount = 0;
}
