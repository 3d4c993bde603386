/*
 * Turns the hardware step counter into today's step count, shows it in an ongoing notification and
 * hands it to bound clients. onCreate restores the stored state, shows the notification and then
 * registers for counter events. Each event recomputes today's count from the raw counter and a
 * per-day baseline, saves all four values and refreshes the notification. Bound clients read the
 * same figure through the ISportStepInterface stub returned by onBind.
 */
package com.belrofen.step.lib;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 计步服务：今日步数 = 计步传感器计数 - 当日基准。
 * The date, baseline, last counter and today's steps are kept in SPUtils, so a new instance of
 * the service goes on with today's count.
 */
public class TodayStepService extends Service implements SensorEventListener {
    private static final String CHANNEL_ID = "today_step";
    /**
     * One fixed id, so each notify call replaces the shown notification instead of adding another.
     */
    private static final int NOTIFY_ID = 1000;
    private static final String STEP_DATE = "step_date";
    private static final String STEP_BASELINE = "step_baseline";
    private static final String STEP_LAST_COUNTER = "step_last_counter";
    private static final String STEP_TODAY = "step_today";

    private SensorManager mSensorManager;
    private NotificationManager mNotificationManager;
    private String mDate;
    /**
     * mBaseline is the counter value that stands for zero steps today, and mLastCounter is the
     * previous raw reading; a reading below mLastCounter marks a counter reset.
     */
    private int mBaseline;
    private int mLastCounter;
    private int mSteps;

    @Override
    public void onCreate() {
        super.onCreate();
        mDate = SPUtils.getSharedStringData(this, STEP_DATE);
        mBaseline = SPUtils.getSharedIntData(this, STEP_BASELINE);
        mLastCounter = SPUtils.getSharedIntData(this, STEP_LAST_COUNTER);
        mSteps = SPUtils.getSharedIntData(this, STEP_TODAY);
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "计步", NotificationManager.IMPORTANCE_LOW));
        }
        // Shown before any sensor event arrives, so the restored count appears at once.
        updateNotification();
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then reloads the stored values.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ISportStepInterface.Stub() {
            @Override
            public int getCurrentTimeSportStep() {
                return getTodayStep();
            }
        };
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 开机以来的总步数
        int counter = (int) event.values[0];
        String today = today();
        // Any mDate other than today's string, null included, takes this branch, so the first
        // reading of a day counts as 0 steps.
        if (!today.equals(mDate)) {
            // 新的一天从0开始
            mDate = today;
            mBaseline = counter;
        } else if (counter < mLastCounter) {
            // 计数比上次小：设备重启过，保留今日已走的步数
            mBaseline = counter - mSteps;
        }
        mLastCounter = counter;
        // Example: baseline 5000 and counter 5300 give 300 steps; after a reboot the counter reads
        // 20, below the last 5300, so baseline becomes 20 - 300 = -280 and steps stay 20 - (-280)
        // = 300.
        mSteps = counter - mBaseline;
        // All four values are written on every event, so a recreated service resumes from the
        // latest reading.
        SPUtils.put(STEP_DATE, mDate, this);
        SPUtils.put(STEP_BASELINE, mBaseline, this);
        SPUtils.put(STEP_LAST_COUNTER, mLastCounter, this);
        SPUtils.put(STEP_TODAY, mSteps, this);
        updateNotification();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSensorManager.unregisterListener(this);
    }

    /**
     * 0 until the first sensor event of a new day.
     */
    private int getTodayStep() {
        // The date is checked at read time, so after local midnight clients see 0 even though
        // mSteps still holds yesterday's total.
        return today().equals(mDate) ? mSteps : 0;
    }

    private static String today() {
        // Local date; Locale.US keeps the digits ASCII so the string compares equal to the stored
        // date whatever the device language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * 通知栏显示今日步数，点击发出 BaseClickBroadcast.ACTION_CLICK 广播
     */
    private void updateNotification() {
        // setPackage limits the broadcast to receivers inside this app, such as its
        // BaseClickBroadcast subclass.
        Intent intent = new Intent(BaseClickBroadcast.ACTION_CLICK).setPackage(getPackageName());
        // The same request code and intent are used on every update, so one PendingIntent is
        // reused; FLAG_IMMUTABLE is added from Android M on.
        PendingIntent contentIntent = PendingIntent.getBroadcast(this, 0, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_directions)
                .setContentTitle("今日步数")
                .setContentText(getTodayStep() + "步")
                .setContentIntent(contentIntent)
                .setOngoing(true);
        mNotificationManager.notify(NOTIFY_ID, builder.build());
    }
}
