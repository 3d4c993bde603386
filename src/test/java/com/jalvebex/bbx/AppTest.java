package com.jalvebex.bbx;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.belrofen.step.lib.SPUtils;
import com.belrofen.step.lib.TodayStepService;
import com.jalvebex.bbx.app.MyApp;
import com.jalvebex.bbx.manager.BooleanManager;
import com.jalvebex.bbx.manager.MoneyManager;
import com.jalvebex.bbx.manager.PathManager;
import com.jalvebex.bbx.manager.PhoneManager;
import com.jalvebex.bbx.manager.StatusManager;
import com.jalvebex.bbx.manager.StringManager;
import com.jalvebex.bbx.wxapi.WXEntryActivity;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.base.BaseFragment;
import com.jalvebex.mall.managers.UserManager;
import com.jalvebex.mall.models.User;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.xutils.x;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Shared set-up of the app's tests: the backend stand-in, a clean process state per test, and the
 * parts played for outside hosts (the WeChat app's answer, the step sensor).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTest.FreshProcessApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox for all tests, so one backend stand-in
public abstract class AppTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start();
    }

    /** The app as in a new process: the statics kept from earlier tests are dropped first. */
    public static class FreshProcessApp extends MyApp {
        @Override
        public void onCreate() {
            try {
                Field sp = SPUtils.class.getDeclaredField("sp");
                sp.setAccessible(true);
                sp.set(null, null);
                Field xApp = x.Ext.class.getDeclaredField("app");
                xApp.setAccessible(true);
                xApp.set(null, null);
                Field users = UserManager.class.getDeclaredField("sInst");
                users.setAccessible(true);
                users.set(null, null);
                Field subject = StatusManager.class.getDeclaredField("mManagerStatusObserver");
                subject.setAccessible(true);
                for (StatusManager<?> m : Arrays.asList(BooleanManager.getInstance(), MoneyManager.getInstance(),
                        PathManager.getInstance(), PhoneManager.getInstance(), StringManager.getInstance())) {
                    subject.set(m, PublishSubject.create());
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            BaseActivity.mUser = new User();
            BaseFragment.mUser = BaseActivity.mUser;
            super.onCreate();
        }
    }

    /** Idles the main looper until the condition holds, while background calls answer. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Plays the WeChat app: its auth answer with the given code reaches WXEntryActivity. */
    protected static User signIn(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        waitFor(() -> !BaseActivity.mUser.getToken().isEmpty());
        return BaseActivity.mUser;
    }

    /** Plays the step counter sensor: its count of steps since boot reaches the registered listeners. */
    protected static void stepSensor(int count) {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{count}).build());
    }

    /** Creates the real step service (the sensor in place first) and hands its binder to bindService. */
    protected static TodayStepService bindStepService() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        if (sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) == null) {
            shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        }
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class),
                service.onBind(new Intent()));
        return service;
    }
}
