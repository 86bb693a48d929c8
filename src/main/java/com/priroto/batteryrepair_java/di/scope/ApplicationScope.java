/*
 * Runtime-retained javax.inject qualifier that tells apart bindings of the same type.
 */
package com.priroto.batteryrepair_java.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
