/*
 * Models one simulated battery cell with a shown state and a target state. The second constructor
 * draws the target at random and tallies it into a CellRepair summary.
 */
package com.priroto.batteryrepair_java.model;

import java.util.Random;

public class Cell {
    public static final int STATE_UNKNOWN = -1;
    public static final int STATE_INACTIVE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_LOW = 2;
    public static final int STATE_GOOD = 3;
    /**
     * The shown state starts unknown, so CellView.test runs its full probing sequence the first
     * time.
     */
    private int mState = STATE_UNKNOWN;
    private int mTargetState = STATE_UNKNOWN;

    public Cell(int targetState) {
        mTargetState = targetState;
    }

    public Cell(CellRepair cellRepair) {
        // nextInt(100) gives 0..99. Values 11..99 (89 of them) become good, 6..10 (5) become low
        // and 0..5 (6) become inactive, and the matching CellRepair counter is bumped.
        mTargetState = new Random().nextInt(100);
        if (mTargetState > 10) {
            cellRepair.healthy++;
            mTargetState = STATE_GOOD;
        } else if (mTargetState > 5) {
            cellRepair.low++;
            mTargetState = STATE_LOW;
        } else {
            cellRepair.inactive++;
            mTargetState = STATE_INACTIVE;
        }
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
    }

    public boolean isBad() {
        return mState == STATE_LOW || mState == STATE_INACTIVE;
    }

    /**
     * Only good or low count as a result; unknown, inactive and active do not.
     */
    public boolean hasResult() {
        return mState == STATE_GOOD || mState == STATE_LOW;
    }

    public int getTargetState() {
        return mTargetState;
    }
}
