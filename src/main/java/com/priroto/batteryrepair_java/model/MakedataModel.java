/*
 * Holds one make name and the array of model names under it.
 */
package com.priroto.batteryrepair_java.model;

public class MakedataModel {
    public String makename;
    public String[] modelname;

}
