/*
 * Image view that draws one Cell and animates its state. test() and fix() return Observables that
 * tick on the computation scheduler when subscribed, switch to the main thread, write each emitted
 * state into the Cell and redraw it. Nothing happens until a caller subscribes. The Cell object is
 * held by reference, so state changes here are seen by its creator.
 */
package com.priroto.batteryrepair_java.model;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.widget.LinearLayout;

import com.priroto.batteryrepair_java.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CellView extends AppCompatImageView {
    public static final String OPTIMIZER_PREFS = "OPTIMIZER_PREFS";
    private Context mContext;
    private Cell mCell;
    public CellView(Context context, Cell cell) {
        super(context);
        mContext = context;
        mCell = cell;

        // A fixed base size of 10x40 pixels with weight 1 shares space evenly among sibling cells
        // in a LinearLayout; onMeasure then forces the height to equal the width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 40);
        layoutParams.weight = 1;
        layoutParams.leftMargin = 5;
        layoutParams.rightMargin = 5;
        setLayoutParams(layoutParams);

        setAdjustViewBounds(true);
        update();
    }

    /**
     * Active and good both show the healthy image. Any int outside the five constants leaves the
     * current image unchanged.
     */
    public synchronized void update(int state) {
        switch (state) {
            case Cell.STATE_ACTIVE:
                setImageResource(R.drawable.cell_healthy);
                break;
            case Cell.STATE_GOOD:
                setImageResource(R.drawable.cell_healthy);
                break;
            case Cell.STATE_LOW:
                setImageResource(R.drawable.cell_low);
                break;
            case Cell.STATE_INACTIVE:
                setImageResource(R.drawable.cell_inactive);
                break;
            case Cell.STATE_UNKNOWN:
                setImageResource(R.drawable.cell_checking);
                break;
        }
    }

    public synchronized void update() {
        update(mCell.getState());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // keep the cell square
        setMeasuredDimension(width, width);
    }

    public Observable<Integer> test() {
        int[] testSequence;
        // An untested cell flickers through four states and then settles on its target; an already
        // tested cell just re-emits its current state.
        if (mCell.getState() == Cell.STATE_UNKNOWN)
            testSequence = new int[]{Cell.STATE_INACTIVE, Cell.STATE_ACTIVE, Cell.STATE_LOW, Cell.STATE_INACTIVE, mCell.getTargetState()};
        else testSequence = new int[]{mCell.getState()};
        final int[] counter = {0};
        // The 200 ms budget is split across the sequence, so five states tick every 40 ms and a
        // single state arrives after 200 ms. take stops at the array length, so counter never runs
        // past the last index.
        return Observable.interval(200 / testSequence.length, TimeUnit.MILLISECONDS)
                .take(testSequence.length)
                .map(e -> testSequence[counter[0]++])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .doOnNext(e -> {
                    // This runs on the main thread because doOnNext comes after observeOn, so
                    // touching the view here is allowed.
                    mCell.setState(e);
                    update();
                });
    }

    public boolean isBad() {
        return mCell.isBad();
    }

    public boolean hasResult() {
        return mCell.hasResult();
    }

    public Observable<Integer> fix() {
        Observable<Integer> observable;
        // Cells that are not bad emit good once and complete without changing the Cell's state.
        // This covers unknown, active and good cells.
        if (!isBad())
            observable = Observable.create(s -> {
                s.onNext(Cell.STATE_GOOD);
                s.onComplete();
            });
        else {
            int[] states = new int[]{Cell.STATE_ACTIVE, Cell.STATE_LOW, Cell.STATE_INACTIVE, Cell.STATE_GOOD};
            final int[] counter = {0};
            // Bad cells step through four states at 125 ms (500 / 4) intervals and end on good,
            // which clears isBad.
            observable = Observable.interval(500 / states.length, TimeUnit.MILLISECONDS)
                    .take(states.length)
                    .map(e -> states[counter[0]++])
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.computation())
                    .doOnNext(e -> {
                        mCell.setState(e);
                        update();
                    });
        }
        return observable;
    }
}
