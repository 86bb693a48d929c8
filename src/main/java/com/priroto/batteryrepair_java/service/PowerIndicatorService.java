/*
 * Keeps a foreground notification whose custom big view shows battery level, time left and
 * temperature, read from the BatteryInforService instance. onCreate fetches that instance through
 * its static field, builds the notification and enters the foreground. The build subscribes to the
 * instance's level subject, so every tick redraws the view on the main thread. Tapping the boost
 * button opens OptimizeActivity. onDestroy clears pending handler messages, drops the subscription
 * and removes the notification.
 */
package com.priroto.batteryrepair_java.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.RemoteViews;

import com.priroto.batteryrepair_java.R;
import com.priroto.batteryrepair_java.data.DataConfig;
import com.priroto.batteryrepair_java.util.NotificationStateHandler;
import com.priroto.batteryrepair_java.view.main.OptimizeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PowerIndicatorService extends Service {

    private static final int NOTIFICATION_ID = 150;
    private BatteryInforService mBatteryInforService;
    private Disposable mDisposable;
    private NotificationManager mNotificationManager;
    /**
     * Static, so it is shared across instances; it is recreated in each onCreate.
     */
    private static NotificationStateHandler sNotificationStateHandler;
    private RemoteViews bigContentView;
    private Notification mNotification;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        sNotificationStateHandler = new NotificationStateHandler(this);
        // Null unless BatteryInforService has already been created; buildNotification and
        // showInfor dereference it.
        mBatteryInforService = BatteryInforService.sBatteryInforService;
        startForegroundImpl(NOTIFICATION_ID, buildNotification());
    }

    private Notification buildNotification() {
        // The base notification is built once and reused, while the RemoteViews below are rebuilt
        // on each call.
        if (mNotification == null) {
            Intent notificationIntent = new Intent();
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(this, 0, notificationIntent, 0);

            Notification.Builder notificationBuilder = new Notification.Builder(this);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_MAX);
            mNotification = notificationBuilder.build();

        }
        // Must exist before showInfor runs, since that method writes into it.
        bigContentView = new RemoteViews(getPackageName(), R.layout.view_power_indicator);

        Intent boostIntent = new Intent(this, OptimizeActivity.class);
        PendingIntent boostPendingIntent = PendingIntent.getActivity(this, 0, boostIntent, 0);
        bigContentView.setOnClickPendingIntent(R.id.iv_boost, boostPendingIntent);
        showInfor();
        // The emitted value is not used here: each tick just re-reads the service fields on the
        // main thread.
        mDisposable = mBatteryInforService.observableLevel()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> Log.d("obervable-s", mBatteryInforService.mPlugged + " Power"))
                .subscribe(integer -> showInfor());
        mNotificationManager.notify(NOTIFICATION_ID, mNotification);
        mNotification.bigContentView = bigContentView;
        return mNotification;
    }

    private void showInfor() {
        showTimeLeft((float) (mBatteryInforService.mLevel * DataConfig.TIME_REMAIN));
        bigContentView.setTextViewText(R.id.tv_percent, mBatteryInforService.mLevel + "%");
        // The battery reports tenths of a degree, so 312 shows as 31.2 °C.
        bigContentView.setTextViewText(R.id.tv_temperature, (mBatteryInforService.mTemperature / 10.0f) + " °C");
        bigContentView.setImageViewResource(R.id.iv_icon_app, R.mipmap.ic_launcher_round);
        mNotificationManager.notify(NOTIFICATION_ID, mNotification);
    }


    private void showTimeLeft(float min) {
        // Splits minutes into whole hours and leftover whole minutes: 135.5 gives 2 and 15.
        int hour = (int) (min / 60);
        int minutes = (int) (min - hour * 60);
        bigContentView.setTextViewText(R.id.tv_hours, String.valueOf(hour));
        bigContentView.setTextViewText(R.id.tv_minutes, String.valueOf(minutes));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, including a delayed message 0 posted by
        // stopForegroundImpl.
        sNotificationStateHandler.removeCallbacksAndMessages(null);
        mDisposable.dispose();
        cancelNotification();
    }

    private void startForegroundImpl(int id, Notification notification) {
        try {
            // Message 1 is posted to the handler before entering the foreground; a
            // NullPointerException from either call is caught and ignored.
            sNotificationStateHandler.sendEmptyMessage(1);
            startForeground(id, notification);
        } catch (NullPointerException e) {
        }
    }

    public void stopForegroundImpl(boolean removeNotification, boolean showDelayed) {
        // With showDelayed, only message 0 is posted for 1500 ms later, stopForeground is not
        // called here, and removeNotification goes unused.
        if (showDelayed) {
            sNotificationStateHandler.sendEmptyMessageDelayed(0, 1500);
        } else {
            stopForeground(removeNotification);
        }
    }

    private void cancelNotification() {
        // Stops at once: a delayed stop would reach the handler after the service is destroyed. The
        // notification is cancelled directly next.
        stopForegroundImpl(true, false);
        mNotificationManager.cancel(NOTIFICATION_ID);
    }
}
