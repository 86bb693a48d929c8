package com.priroto.batteryrepair_java.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import com.priroto.batteryrepair_java.R;
import com.priroto.batteryrepair_java.view.setting.ShortCutActivity;

public class SupportAction {
    private final Context mContext;

    public SupportAction(Context context) {
        mContext = context;
    }

    /**
     * Asks the launcher to place a "Boost" shortcut on the home screen that starts
     * ShortCutActivity. Returns false when the launcher takes no shortcuts.
     */
    public boolean createShortcut() {
        Intent intent = new Intent(mContext, ShortCutActivity.class).setAction(Intent.ACTION_MAIN);
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(mContext, "boost")
                .setShortLabel("Boost")
                .setIcon(IconCompat.createWithResource(mContext, R.mipmap.ic_launcher))
                .setIntent(intent)
                .build();
        return ShortcutManagerCompat.requestPinShortcut(mContext, shortcut, null);
    }
}
