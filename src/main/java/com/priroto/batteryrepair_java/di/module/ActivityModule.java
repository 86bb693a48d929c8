package com.priroto.batteryrepair_java.di.module;

import android.app.Activity;

import dagger.Module;

/**
 * Module of the per-activity ActivityComponent. It keeps the activity it was made for.
 */
@Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }
}
