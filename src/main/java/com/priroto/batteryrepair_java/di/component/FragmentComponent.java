/*
 * Fragment-scoped subcomponent created through AppComponent.plus(FragmentModule); it declares no
 * injection or accessor methods.
 */
package com.priroto.batteryrepair_java.di.component;

import com.priroto.batteryrepair_java.di.module.FragmentModule;
import com.priroto.batteryrepair_java.di.scope.FragmentScope;

import dagger.Subcomponent;

@FragmentScope
@Subcomponent(modules = {FragmentModule.class})
public interface FragmentComponent {
}
