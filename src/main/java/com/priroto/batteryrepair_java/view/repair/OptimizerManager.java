package com.priroto.batteryrepair_java.view.repair;

import com.priroto.batteryrepair_java.data.SharedVariables;
import com.priroto.batteryrepair_java.model.Cell;
import com.priroto.batteryrepair_java.model.CellRepair;

/**
 * Holds the fixed grid of cells for one repair screen and summarises their results. Only cells
 * that already have a result count towards the error totals.
 */
public class OptimizerManager {
    static final int CELLS_AMOUNT = 200;
    public static final String KEY_LAST_CHECK = "LAST_CHECK";

    private Cell[] mCells = new Cell[CELLS_AMOUNT];
    public CellRepair mCellRepair = new CellRepair();

    public OptimizerManager(SharedVariables sharedVariables) {
        long lastUpdate = sharedVariables.getLastTimeRepair();
        // A cell is built with the shared mCellRepair on first run, or once more than 15 minutes
        // (15 * 60 * 1000 = 900,000 ms) have passed since the last repair. Otherwise it is built
        // with new Cell(Cell.STATE_GOOD). The clock is read once, so all 200 cells are built the same way.
        boolean check = sharedVariables.getFirstTimeRepair() || (System.currentTimeMillis() - lastUpdate > 15 * 60 * 1000);
        for (int i = 0; i < CELLS_AMOUNT; i++) {
            if (check) {
                mCells[i] = new Cell(mCellRepair);
            } else {
                mCells[i] = new Cell(Cell.STATE_GOOD);
            }
        }
        // Cleared only after the loop, so all 200 cells see the same first-run value.
        sharedVariables.putFirstTimeRepair(false);
    }

    public Cell[] getCells() {
        return mCells;
    }

    /**
     * True only when every cell has a result.
     */
    public boolean hasFinished() {
        for (Cell cell : mCells) {
            if (!cell.hasResult()) {
                return false;
            }
        }
        return true;
    }

    public int errorCount() {
        int errors = 0;
        for (Cell cell : mCells) {
            if (cell.hasResult() && cell.isBad()) {
                errors++;
            }
        }
        return errors;
    }

    public boolean hasErrors() {
        boolean error = false;
        for (Cell cell : mCells) {
            if (cell.hasResult() && cell.isBad()) {
                error = true;
                break;
            }
        }
        return error;
    }
}
