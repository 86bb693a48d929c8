/*
 * Declares a javax.inject scope annotation for marking scoped bindings.
 */
package com.priroto.batteryrepair_java.di.scope;

import javax.inject.Scope;

@Scope
public @interface ActivityScope {
}
