/*
 * Shows the launch screen: three views fade in with staggered durations and the battery info
 * service is started if its static instance is not yet set. After a fixed three-second timer, the
 * power indicator service starts and the main screen opens as a fresh task. The @BindView fields
 * are read right after super.onCreate returns, so they must be bound by then.
 */
package com.priroto.batteryrepair_java.view;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator;
import com.priroto.batteryrepair_java.R;
import com.priroto.batteryrepair_java.service.BatteryInforService;
import com.priroto.batteryrepair_java.service.PowerIndicatorService;
import com.priroto.batteryrepair_java.view.base.BaseActivity;
import com.priroto.batteryrepair_java.view.main.MainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv_icon_app)
    ImageView mIvIcon;

    @BindView(R.id.tv_sub_1)
    TextView mTvSub1;

    @BindView(R.id.tv_sub_2)
    TextView mTvSub2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected String title() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Durations are in milliseconds; the longest, 2900, still ends before the 3000 ms timer
        // below fires.
        playAnim(mIvIcon, 1600);
        playAnim(mTvSub1, 2600);
        playAnim(mTvSub2, 2900);
        // The static instance is checked so the service is started only when none is recorded yet.
        if (BatteryInforService.sBatteryInforService == null) {
            Intent intent = new Intent(this, BatteryInforService.class);
            startService(intent);
        }

        // The timer emits once after three seconds on a new thread; observeOn moves the callback
        // back to the main thread before the service and activity starts run.
        addDisposable(
                Observable.timer(3, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            startService(new Intent(SplashActivity.this, PowerIndicatorService.class));
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK replaces the current task, so the
                            // splash is not left on the back stack and Back from the main screen
                            // does not return here.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }));

    }

    /**
     * Fades one view in from its centre with an accelerate-decelerate curve over the given number
     * of milliseconds.
     */
    private void playAnim(View view, long duration) {
        YoYo.with(new FadeInAnimator())
                .duration(duration)
                .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // The view becomes visible only when its fade starts, so a view that
                        // begins hidden stays hidden until then.
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(view);
    }
}
