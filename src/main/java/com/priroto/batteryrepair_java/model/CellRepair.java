package com.priroto.batteryrepair_java.model;

/**
 * Tally of cells by their drawn target state, counted as each Cell is built.
 */
public class CellRepair {
    public int inactive;
    public int healthy;
    public int low;
}
