/*
 * Optimize screen that plays rocket, star and rotating RAM animations while it kills the running
 * background processes one by one. When the process stream completes, a 2-second timer changes the
 * message and a 5-second timer emits true into mPublishSubject. The subject's subscriber fades out
 * the "before" panel, fades in the "last" panel, shows the interstitial ad and stores the current
 * time. MainActivity's status check later reads that stored time. The subject must be subscribed
 * before the timer fires, because a PublishSubject does not replay past emissions.
 */
package com.priroto.batteryrepair_java.view.main;

import android.animation.Animator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator;
import com.daimajia.androidanimations.library.fading_exits.FadeOutAnimator;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.priroto.batteryrepair_java.BatteryApplication;
import com.priroto.batteryrepair_java.R;
import com.priroto.batteryrepair_java.data.SharedVariables;
import com.priroto.batteryrepair_java.di.module.ActivityModule;
import com.priroto.batteryrepair_java.util.Utils;
import com.priroto.batteryrepair_java.view.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class OptimizeActivity extends BaseActivity {
    @BindView(R.id.tv_message)
    TextView mTvMessage;

    @BindView(R.id.iv_rocket)
    ImageView mIvRocket;
    @BindView(R.id.iv_ram_indeterminate)
    ImageView mIvRamIndeterminate;
    @BindView(R.id.iv_ram_indeterminate_2)
    ImageView mIvRamIndeterminate2;
    @BindView(R.id.iv_star_blink)
    ImageView mIvStarBlink;
    @BindView(R.id.before)
    LinearLayout mBefore;
    @BindView(R.id.last)
    LinearLayout mLast;
    private Animation mRotation;
    private AnimationDrawable mAnimationDrawable;
    private AnimationDrawable mAnimationDrawableStart;
    @Inject
    SharedVariables mSharedVariables;
    private List<AndroidAppProcess> mAppsListItems = new ArrayList<>();
    /**
     * Carries the completion signal from the background timer to the UI subscriber below.
     */
    private PublishSubject<Boolean> mPublishSubject = PublishSubject.create();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_optimize;
    }

    @Override
    protected String title() {
        return "Optimize";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInterstitialAd = registInterstitialAd();
        BatteryApplication.getInstance().getAppComponent().plus(new ActivityModule(this)).inject(this);
        // The backgrounds of both images must be AnimationDrawables, or these casts throw
        // ClassCastException.
        mAnimationDrawable = (AnimationDrawable) mIvRocket.getBackground();
        mAnimationDrawableStart = (AnimationDrawable) mIvStarBlink.getBackground();
        mAnimationDrawable.start();
        mAnimationDrawableStart.start();
        mRotation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        // The same Animation instance drives both RAM images, so they rotate in step.
        mIvRamIndeterminate.startAnimation(mRotation);
        mIvRamIndeterminate2.startAnimation(mRotation);
        findViewById(R.id.btn_done).setOnClickListener(view -> finish());

        // onErrorResumeNext turns any error into a silent completion, so the subscriber never sees
        // a failure.
        mPublishSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(__ -> {
            return Observable.empty();
        }).subscribe(isComplete -> {
            Timber.d("isComplete");
            // Fades the first panel out over 1200 ms. The swap to the second panel happens only in
            // onAnimationEnd.
            YoYo.with(new FadeOutAnimator())
                    .duration(1200)
                    .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            mBefore.setVisibility(View.GONE);
                            mLast.setVisibility(View.VISIBLE);
                            YoYo.with(new FadeInAnimator())
                                    .duration(1200)
                                    .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                                    .interpolate(new AccelerateDecelerateInterpolator())
                                    .playOn(mLast);
                            onInterstitialAdLoaded();
                            // MainActivity's showDrain shows "Good" for the next hour based on
                            // this stored time.
                            mSharedVariables.putTimeCheckDraining(System.currentTimeMillis());
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }
                    }).playOn(mBefore);
        });
        mTvMessage.setText("Scanning CPU status");
        // defer reads the process list only on subscription, on the io thread.
        addDisposable(Observable.defer(() -> Observable.fromIterable(Utils.getRunningAppProcesses()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(__ -> {
                    return Observable.empty();
                })
                .subscribe(appProcessInfo -> Utils.killBackgroundProcesses(appProcessInfo.getPackageName(), this),
                        Throwable::printStackTrace, () -> {
                            // Both timers start together at completion. The message changes at 2 s
                            // and the panels swap at 5 s, which is 3 s after the message change.
                            addDisposable(Observable.timer(2, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                                    subscribe(__ -> mTvMessage.setText("Fixing the power-consuming apps")));
                            // Emits on a new thread; the subject's observeOn moves the panel work
                            // back to the main thread.
                            addDisposable(Observable.timer(5, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).
                                    subscribe(__ -> mPublishSubject.onNext(true)));
                        }));
    }
}
