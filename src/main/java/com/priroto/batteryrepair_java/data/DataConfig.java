/*
 * Groups numeric constants in an annotation type; its fields are implicitly static final.
 */
package com.priroto.batteryrepair_java.data;

public @interface DataConfig {
    int CONST_COEFFICIENT = 15;
    double TIME_CHARGE = 3.5;
    double TIME_REMAIN = 7.5;

}
