/*
 * Runs a phone-cooling screen that kills background app processes, then plays a staged animation
 * before closing itself. onCreate loads every animation and starts the rotating scan images after
 * one second. Meanwhile it lists the running processes on an I/O thread and kills each one on the
 * main thread. When that stream completes, a chain of timers and animation end callbacks hides
 * page 1, plays the vacuum and icon animations, hides page 2 and rotates the cool image in, then
 * calls onInterstitialAdLoaded and finishes. Every Rx subscription is passed to addDisposable.
 */
package com.priroto.batteryrepair_java.view.cooler;

import android.animation.Animator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.fading_exits.FadeOutAnimator;
import com.daimajia.androidanimations.library.rotating_entrances.RotateInAnimator;
import com.priroto.batteryrepair_java.R;
import com.priroto.batteryrepair_java.util.Utils;
import com.priroto.batteryrepair_java.view.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Relies on inherited helpers for the interstitial ad and for disposables; layout and title come
 * from the two overrides below.
 */
public class CoolerActivity extends BaseActivity {

    /**
     * Bound by CoolerActivity_ViewBinding; the page views are hidden in turn, and the vacuum and
     * icon images start animating only once page 1 is gone.
     */
    @BindView(R.id.iv_scan_in)
    ImageView mIvScanIn;
    @BindView(R.id.iv_cool_cpu)
    ImageView mIvCool;
    @BindView(R.id.iv_scan_out)
    ImageView mIvScanOut;
    @BindView(R.id.page_1)
    LinearLayout mPage1;
    @BindView(R.id.page_2)
    RelativeLayout mPage2;
    @BindView(R.id.page_3)
    LinearLayout mPage3;
    @BindView(R.id.icon1)
    ImageView mIvIcon1;
    @BindView(R.id.icon2)
    ImageView mIvIcon2;
    @BindView(R.id.icon3)
    ImageView mIvIcon3;
    @BindView(R.id.icon4)
    ImageView mIvIcon4;
    @BindView(R.id.icon5)
    ImageView mIvIcon5;
    @BindView(R.id.icon6)
    ImageView mIvIcon6;
    @BindView(R.id.img_vacuum_cleaner)
    ImageView mIvVacuumCleaner;

    /**
     * A single Animation object that is started on both scan images at the same moment.
     */
    private Animation mRotateAnim;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cooler;
    }

    @Override
    protected String title() {
        return "Phone Cooler";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned at creation, so the inherited ad field is set well before
        // onInterstitialAdLoaded is called at the end of the sequence.
        mInterstitialAd = registInterstitialAd();
        mRotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate);
        // All animations are loaded up front into final locals because the nested listeners below
        // capture them and start them much later.
        final Animation myAnimVacuum = AnimationUtils.loadAnimation(this, R.anim.shake_slow_anim);
        final Animation myAnimIcon1 = AnimationUtils.loadAnimation(this, R.anim.icon1_anim);
        final Animation myAnimIcon2 = AnimationUtils.loadAnimation(this, R.anim.icon2_anim);
        final Animation myAnimIcon3 = AnimationUtils.loadAnimation(this, R.anim.icon3_anim);
        final Animation myAnimIcon4 = AnimationUtils.loadAnimation(this, R.anim.icon4_anim);
        final Animation myAnimIcon5 = AnimationUtils.loadAnimation(this, R.anim.icon5_anim);
        final Animation myAnimIcon6 = AnimationUtils.loadAnimation(this, R.anim.icon6_anim);

        // The one-second delay runs on a new thread, but the result is delivered on the main
        // thread because starting an animation touches views.
        addDisposable(Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(__ -> {
                    // This scanning rotation is the only stage not tied to the process-killing
                    // stream; it starts regardless of how that stream ends.
                    mIvScanIn.startAnimation(mRotateAnim);
                    mIvScanOut.startAnimation(mRotateAnim);
                }));

        // Kill background processes, then play the cooling animation sequence and close.
        addDisposable(Observable.defer(() -> Observable.fromIterable(Utils.getRunningAppProcesses()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return Observable.empty();
                })
                .subscribe(appProcessInfo -> Utils.killBackgroundProcesses(appProcessInfo.getPackageName(), this),
                        Throwable::printStackTrace,
                        () -> addDisposable(Observable.timer(2, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(__ -> YoYo.with(new FadeOutAnimator())
                                        .duration(1000)
                                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                                        .interpolate(new AccelerateDecelerateInterpolator())
                                        .withListener(new Animator.AnimatorListener() {
                                            // Start, cancel and repeat callbacks are empty; only
                                            // the end callback moves on, two seconds after the
                                            // kill stream completes plus the 1000 ms fade of page
                                            // 1.
                                            @Override
                                            public void onAnimationStart(Animator animator) {
                                            }

                                            // The fade runs through YoYo's property animator, so
                                            // this is an Animator.AnimatorListener, unlike the
                                            // view Animation listener set on icon 6 below.
                                            @Override
                                            public void onAnimationEnd(Animator animator) {
                                                // Page 1 becomes GONE only after its fade ends, so
                                                // it gives up its layout space before the vacuum and
                                                // six icon animations start together.
                                                mPage1.setVisibility(View.GONE);
                                                mIvVacuumCleaner.startAnimation(myAnimVacuum);
                                                mIvIcon1.startAnimation(myAnimIcon1);
                                                mIvIcon2.startAnimation(myAnimIcon2);
                                                mIvIcon3.startAnimation(myAnimIcon3);
                                                mIvIcon4.startAnimation(myAnimIcon4);
                                                mIvIcon5.startAnimation(myAnimIcon5);
                                                mIvIcon6.startAnimation(myAnimIcon6);
                                                // Only icon 6's end moves the sequence on; when the
                                                // other icons finish does not affect the next step.
                                                myAnimIcon6.setAnimationListener(new Animation.AnimationListener() {
                                                    @Override
                                                    public void onAnimationStart(Animation animation) {

                                                    }

                                                    @Override
                                                    public void onAnimationEnd(Animation animation) {
                                                        // After a 500 ms pause, page 2 fades out over 1000
                                                        // ms the same way page 1 did.
                                                        addDisposable(Observable.timer(500, TimeUnit.MILLISECONDS)
                                                                .subscribeOn(Schedulers.newThread())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(__ -> YoYo.with(new FadeOutAnimator())
                                                                        .duration(1000)
                                                                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                                                                        .interpolate(new AccelerateDecelerateInterpolator())
                                                                        .withListener(new Animator.AnimatorListener() {
                                                                            @Override
                                                                            public void onAnimationStart(Animator animator) {
                                                                            }

                                                                            @Override
                                                                            public void onAnimationEnd(Animator animator) {
                                                                                // Once page 2 is GONE, the cool image rotates in for
                                                                                // 1000 ms with the same interpolator, and its end
                                                                                // callback is the final step.
                                                                                mPage2.setVisibility(View.GONE);
                                                                                YoYo.with(new RotateInAnimator())
                                                                                        .duration(1000)
                                                                                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                                                                                        .interpolate(new AccelerateDecelerateInterpolator())
                                                                                        .withListener(new Animator.AnimatorListener() {
                                                                                            @Override
                                                                                            public void onAnimationStart(Animator animator) {
                                                                                            }

                                                                                            @Override
                                                                                            public void onAnimationEnd(Animator animator) {
                                                                                                // The ad hook runs before finish closes the
                                                                                                // activity, ending the whole sequence.
                                                                                                onInterstitialAdLoaded();
                                                                                                finish();
                                                                                            }

                                                                                            @Override
                                                                                            public void onAnimationCancel(Animator animator) {

                                                                                            }

                                                                                            @Override
                                                                                            public void onAnimationRepeat(Animator animator) {

                                                                                            }
                                                                                        })
                                                                                        .playOn(mIvCool);
                                                                            }

                                                                            @Override
                                                                            public void onAnimationCancel(Animator animator) {

                                                                            }

                                                                            @Override
                                                                            public void onAnimationRepeat(Animator animator) {

                                                                            }
                                                                        })
                                                                        .playOn(mPage2)));

                                                    }

                                                    @Override
                                                    public void onAnimationRepeat(Animation animation) {

                                                    }
                                                });

                                            }

                                            @Override
                                            public void onAnimationCancel(Animator animator) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animator animator) {

                                            }
                                        })
                                        .playOn(mPage1)))));
    }
}
