package com.priroto.batteryrepair_java.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.priroto.batteryrepair_java.service.PowerIndicatorService;

import java.lang.ref.WeakReference;

/**
 * Gets 1 when the power indicator goes foreground and 0 on its delayed stop, which ends the
 * foreground state and removes the notification. The service is held weakly, since the service
 * keeps this handler in a static field.
 */
public class NotificationStateHandler extends Handler {
    private final WeakReference<PowerIndicatorService> mService;

    public NotificationStateHandler(PowerIndicatorService service) {
        super(Looper.getMainLooper());
        mService = new WeakReference<>(service);
    }

    @Override
    public void handleMessage(Message msg) {
        PowerIndicatorService service = mService.get();
        if (msg.what == 0 && service != null) {
            service.stopForegroundImpl(true, false);
        }
    }
}
