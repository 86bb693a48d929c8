/*
 * Checks RepairActivity's cell grid under Robolectric: a check of all 200 cells ends in a summary
 * dialog, a fix leaves no bad cell, and leaving during a check means no dialog appears later.
 */
package com.priroto.batteryrepair_java.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.priroto.batteryrepair_java.AppTest;
import com.priroto.batteryrepair_java.R;
import com.priroto.batteryrepair_java.model.CellView;
import com.priroto.batteryrepair_java.view.repair.RepairActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class RepairActivityTest extends AppTest {
    /** Taps the button and waits out the check: 200 cells at 200 ms each. */
    private MaterialDialog check(RepairActivity repair) {
        repair.findViewById(R.id.btn_optimize).performClick();
        // 40500 is the 40000 of 200 cells at 200 ms each plus 500 to spare.
        advance(40500);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static int count(View dialog, int id) {
        // Keeps the first number before " of 200": a text like "Low: 12 of 200" gives 12; a text
        // without that pattern is left whole and parseInt throws.
        return Integer.parseInt(((TextView) dialog.findViewById(id)).getText().toString().replaceAll("\\D+(\\d+) of 200.*", "$1"));
    }

    @Test
    public void checkSummarisesAllCellsAndFixLeavesNoBadCell() {
        RepairActivity repair = Robolectric.buildActivity(RepairActivity.class).setup().get();
        ViewGroup rows = repair.findViewById(R.id.rows);
        // The grid is 10 rows of 20 cells, 200 in all, which the three summary counts must add up
        // to.
        assertEquals(10, rows.getChildCount());
        for (int i = 0; i < 10; i++) {
            assertEquals(20, ((ViewGroup) rows.getChildAt(i)).getChildCount());
        }

        MaterialDialog summary = check(repair);
        assertEquals("TEST SUMMARY", summary.getTitleView().getText());
        View counts = summary.getCustomView();
        assertEquals(200, count(counts, R.id.tv_low) + count(counts, R.id.tv_inactive) + count(counts, R.id.tv_healthy));

        summary.getActionButton(DialogAction.POSITIVE).performClick();
        advance(15000);
        for (int i = 0; i < 200; i++) {
            // Cell i lies in row i / 20 at column i % 20, so cell 57 is row 2, column 17.
            assertFalse(((CellView) ((ViewGroup) rows.getChildAt(i / 20)).getChildAt(i % 20)).isBad());
        }
        assertEquals("All problems were fixed", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());

        // A new activity checked after the fix reports no problems.
        MaterialDialog again = check(Robolectric.buildActivity(RepairActivity.class).setup().get());
        assertEquals("No problems were found", again.getContentView().getText().toString());
    }

    @Test
    public void leavingDuringTheCheckShowsNoDialog() {
        ActivityController<RepairActivity> controller = Robolectric.buildActivity(RepairActivity.class).setup();
        controller.get().findViewById(R.id.btn_optimize).performClick();
        advance(1000);
        // The activity is destroyed 1000 into the check, and the clock then runs past the whole
        // check with no dialog appearing.
        controller.pause().stop().destroy();
        advance(40500);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
