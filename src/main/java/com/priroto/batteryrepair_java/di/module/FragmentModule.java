package com.priroto.batteryrepair_java.di.module;

import dagger.Module;

/**
 * Module of FragmentComponent, which provides nothing yet.
 */
@Module
public class FragmentModule {
}
