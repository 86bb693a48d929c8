/*
 * Runs a short animation over the bounds of whatever launched it, moves that badge to the screen
 * centre, then in the background passes every running app process to a kill routine and spirals
 * their icons, padded with leaf images, into the centre before closing. Control passes along a
 * chain of callbacks: the scale-end callback in onCreate starts a rotation and a delayed slide,
 * the slide's end calls initialize, the AsyncTask result calls startSpiralAnimation, and that runs
 * animation for each image. The end of the last spiral triggers finish. The fields width, height,
 * imgList and runningProcesses are shared across these steps, so initialize sets the display size
 * before any spiral is built. onDestroy drops pending handler posts and cancels the task.
 */
package com.priroto.batteryrepair_java.view.setting;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.priroto.batteryrepair_java.R;
import com.priroto.batteryrepair_java.model.AppProcessInfo;
import com.priroto.batteryrepair_java.util.Coordinate;
import com.priroto.batteryrepair_java.util.DeviceUtils;
import com.priroto.batteryrepair_java.util.ImageViewLeaf;
import com.priroto.batteryrepair_java.util.SystemBarTintManager;
import com.priroto.batteryrepair_java.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ShortCutActivity extends Activity {

    /**
     * The views below are filled in by ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    @BindView(R.id.clean_light_img)
    ImageView cleanLightImg;

    @BindView(R.id.imgFan)
    ImageView imgFan;

    @BindView(R.id.layout_anim)
    RelativeLayout layoutAnim;

    @BindView(R.id.mRelativeLayout)
    FrameLayout mRelativeLayout;

    /**
     * Holds only the most recently started spiral, because each call to animation replaces it.
     */
    private ValueAnimator spiralAnimation;
    /**
     * Bounds of the launching element in screen coordinates, taken from the intent; the badge is
     * centred over them.
     */
    private Rect rect;

    List<AppProcessInfo> list = new ArrayList<>();
    int marginIcon = 0;
    /**
     * Target number of spiraled images: real app icons are capped near this, and leaf images fill
     * the gap up to it.
     */
    int maxCountImageList = 10;
    int widthIcon = 0;
    private int width;
    private int height;
    /**
     * Images to spiral, in animation order; rebuilt in onPostExecute and prefixed with leaves in
     * startSpiralAnimation.
     */
    private ArrayList<ImageView> imgList = new ArrayList<>();
    private List<AndroidAppProcess> runningProcesses = new ArrayList<>();
    private long ramAfter = 0L;
    private long ramBefore = 0L;
    /**
     * Created on the main thread during field setup, so the runnables posted to it run on the UI
     * thread and may touch views.
     */
    private final Handler mHandler = new Handler();
    private AsyncTask<Void, Void, Void> getDetails;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortcut_boost);
        ButterKnife.bind(this);

        // Icon size and base margin in pixels, used for the size and random offset of every
        // spiraled image.
        widthIcon = DeviceUtils.dp2px(this, 38);
        marginIcon = DeviceUtils.dp2px(this, 75);

        rect = getIntent().getSourceBounds();

        // Without source bounds there is nothing to place the badge over, so the screen closes at
        // once; finish does not end onCreate, hence the else branch.
        if (rect == null)
            finish();

        else {
            int statusBarHeight = 0;
            // Reads the platform's internal status_bar_height dimen through reflection; on any
            // failure statusBarHeight stays 0 and the offset below subtracts nothing.
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                statusBarHeight = getResources().getDimensionPixelSize(Integer.parseInt(c.getField("status_bar_height").get(c.newInstance()).toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Measures with these constants as specs so the badge's own size is known before
            // layout, which the centring below needs.
            layoutAnim.measure(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int layoutHeight = layoutAnim.getMeasuredHeight();
            FrameLayout.LayoutParams layoutparams = (FrameLayout.LayoutParams) layoutAnim.getLayoutParams();

            //Define position of image center the icon
            layoutparams.leftMargin = rect.left + (rect.width()) / 2 - layoutAnim.getMeasuredWidth() / 2;

            // Source bounds are screen coordinates. With a translucent status bar the window
            // starts at the screen top, so they apply as-is; otherwise the status bar height is
            // subtracted. Example: rect.top 400, rect height 200, badge height 120 and a 72 px bar
            // give a topMargin of 440 on KitKat and later, and 368 before.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setTranslucentStatus(true);
                SystemBarTintManager tintManager = new SystemBarTintManager(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintResource(R.color.transparent);
                layoutparams.topMargin = rect.top + (rect.height()) / 2 - layoutHeight / 2;
            } else {
                layoutparams.topMargin = rect.top + (rect.height()) / 2 - layoutHeight / 2 - statusBarHeight;
            }

            mRelativeLayout.updateViewLayout(layoutAnim, layoutparams);

            // A zero duration makes the shrink to 0.6 immediate, and its end callback starts the
            // rest of the sequence.
            scaleView(layoutAnim, 1f, 0.6f, 0, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The light spins endlessly at 400 ms per turn while the badge waits one
                    // second before sliding.
                    animationRotation(400, cleanLightImg);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Shifts the badge by the gap between the screen centre and its own
                            // centre; for example, screen width 1080, badge x 100 and width 120
                            // give 540 - 100 - 60 = 380 px to the right.
                            Animation translateAnimation = new TranslateAnimation(0f, Resources.getSystem().getDisplayMetrics().widthPixels / 2 - layoutAnim.getX() - layoutAnim.getWidth() / 2, 0f, Resources.getSystem().getDisplayMetrics().heightPixels / 2 - layoutAnim.getY() - layoutAnim.getHeight() / 2);
                            translateAnimation.setDuration(200);
                            // Fill-after keeps the badge drawn at the centre, because a view
                            // animation does not change the view's real position.
                            translateAnimation.setFillAfter(true);
                            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // The fan spins at 200 ms per turn and appears only now; half
                                    // a second later the process scan starts.
                                    animationRotation(200, imgFan);
                                    imgFan.setVisibility(View.VISIBLE);
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            initialize();
                                        }
                                    }, 500);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            layoutAnim.startAnimation(translateAnimation);
                            // Grows the light back from 0.6 to full size while the badge slides.
                            scaleView(cleanLightImg, 0.6f, 1f, 500, null);
                        }
                    }, 1000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

    }

    /**
     * Spins a view a full turn about its own centre forever; the linear interpolator keeps the
     * speed even, so there is no easing pause at each repeat.
     */
    private void animationRotation(int duration, View view) {
        RotateAnimation rot = new RotateAnimation(0, +360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rot.setRepeatCount(Animation.INFINITE);
        rot.setDuration(duration);
        rot.setInterpolator(new LinearInterpolator());
        view.startAnimation(rot);
    }


    /**
     * Scales about the view's centre; a null listener is accepted, and the returned animation has
     * already been started.
     */
    public Animation scaleView(View v, float startScale, float endScale, long duration, Animation.AnimationListener animationListener) {
        Animation anim = new ScaleAnimation(
                startScale, endScale, // Start and end values for the X axis scaling
                startScale, endScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        anim.setFillAfter(true); // Needed to keep the result of the animation
        anim.setDuration(duration);
        anim.setAnimationListener(animationListener);
        v.startAnimation(anim);
        return anim;
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the steps still pending, so none runs on the closed screen.
        mHandler.removeCallbacksAndMessages(null);
        // cancel(false) lets a running scan finish, but AsyncTask then calls onCancelled instead
        // of onPostExecute, so no views are added and no spirals start after destruction.
        if (getDetails != null) getDetails.cancel(false);
    }

    /**
     * Creates and starts the AsyncTask, so it runs on the UI thread; it first records the display
     * size that every spiral uses as its frame.
     */
    public void initialize() {
        PackageManager pm = getPackageManager();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;

        getDetails = new AsyncTask<Void, Void, Void>() {
            // Runs off the UI thread: it passes the package name of each running process to
            // Utils.killBackgroundProcesses with this activity as context, and keeps the list for
            // onPostExecute.
            protected Void doInBackground(Void... arg0) {
                runningProcesses = AndroidProcesses.getRunningAppProcesses();
                for (AndroidAppProcess info : runningProcesses) {
                    Utils.killBackgroundProcesses(info.getPackageName(), ShortCutActivity.this);
                }
                return null;
            }

            // Runs on the UI thread after the scan, which is what allows it to add views.
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                imgList = new ArrayList<>();
                if (list != null) {
                    for (int i = 0; i < runningProcesses.size(); i++) {
                        AndroidAppProcess apinfo = runningProcesses.get(i);

                        // Skips this app's own package, so its icon never appears among those
                        // spiraled in.
                        if (!apinfo.getPackageName().equals(getPackageName())) {
                            try {
                                // A package that cannot be looked up throws here; the catch skips
                                // that process, and its cap check is skipped with it.
                                Drawable ico = pm.getApplicationIcon(apinfo.getPackageName());
                                final ImageView img = new ImageView(ShortCutActivity.this);
                                if (ico == null)
                                    img.setImageDrawable(ContextCompat.getDrawable(ShortCutActivity.this, R.drawable.ic_fake_leaf));
                                else img.setImageDrawable(ico);
                                FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(widthIcon, widthIcon);
                                // The position is random, from marginIcon up to marginIcon plus
                                // the screen size; for example, width 1080 and marginIcon 200 give
                                // a left margin from 200 up to nearly 1280.
                                imgParams.leftMargin = (int) (marginIcon + Math.random() * width);
                                imgParams.topMargin = (int) (marginIcon + Math.random() * height);
                                mRelativeLayout.addView(img, imgParams);
                                // Stays hidden until its spiral starts and onAnimationStart shows
                                // it.
                                img.setVisibility(View.GONE);
                                // The break below tests the process index rather than the icon
                                // count, so the loop stops after index 11: at most 12 icons, or 11
                                // if this app's own process came earlier.
                                imgList.add(img);
                                //Don't animate too many apps, then leaves are enough
                                if (i > maxCountImageList) break;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Runs even when no icons were added, in which case leaves supply every image.
                startSpiralAnimation();

            }
        };
        getDetails.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    public void startSpiralAnimation() {
        try {
            // Pads the list up to maxCountImageList with leaves; for example, 4 icons give 6
            // leaves and 12 icons give none.
            int fakeLeaf = Math.max(0, maxCountImageList - imgList.size());
            for (int i = 0; i < fakeLeaf; i++) {
                ImageView img = new ImageView(this);
                // ImageViewLeaf.getImageLeaf prepares the image and returns its layout params,
                // given a random left margin.
                FrameLayout.LayoutParams imgParams = ImageViewLeaf.getImageLeaf(this, img, widthIcon, widthIcon, (int) (marginIcon + Math.random() * width));
                img.setVisibility(View.GONE);
                mRelativeLayout.addView(img, imgParams);
                // Inserted at the front, so the leaves spiral in before the app icons.
                imgList.add(0, img);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty only if no icons were found and leaf creation threw; with nothing to animate, no
        // last spiral would ever call finish, so the screen closes here.
        if (imgList.isEmpty()) finish();
        else {
            int i = 0;
            // Passes each image's index and the total, so the final image can be recognised.
            for (ImageView img : imgList)
                animation(img, i++, imgList.size());
        }
    }

    /**
     * Spirals one image from its layout spot into the screen centre over one second, after a delay
     * that grows with idx. All animated positions are translations relative to the image's layout
     * position.
     */
    public void animation(final View img, final int idx, final int lastIdx) {
        final FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) img.getLayoutParams();
        //src coordinate
        final Coordinate src = new Coordinate();
        src.x = imgParams.leftMargin;
        src.y = imgParams.topMargin;
        // Distance from the image's top-left corner to a point 50 px up and left of the screen
        // centre; for example, 1080 by 1920 with margins 300 and 500 gives dx 190 and dy 410,
        // about 451.9. This becomes the starting radius.
        src.distance = Math.sqrt((width / 2 - imgParams.leftMargin - 50) * (width / 2 - imgParams.leftMargin - 50) + (height / 2 - imgParams.topMargin - 50) * (height / 2 - imgParams.topMargin - 50));

        //dst coordinate
        final Coordinate dest = new Coordinate();
        // The translation that puts the image at that same target point, where the spiral ends.
        dest.x = width / 2 - imgParams.leftMargin - 50;
        dest.y = height / 2 - imgParams.topMargin - 50;
        dest.distance = src.distance;

        //circle-pivot
        final Coordinate pivot = new Coordinate();
        // A point one radius to the right of the target, used only to derive the starting angle in
        // the evaluator.
        pivot.x = dest.x + dest.distance;
        pivot.y = dest.y;


        spiralAnimation = ValueAnimator.ofObject(new TypeEvaluator<Coordinate>() {
            @Override
            public Coordinate evaluate(float fraction, Coordinate startValue, Coordinate endValue) {
                Coordinate pos = new Coordinate();
                startValue.info();
                endValue.info();
                // ab, ac and bc are the sides of the triangle formed by start, target and pivot;
                // the law of cosines gives the angle at the target, which sets the start angle
                // together with a 120 degree offset.
                double ab = Coordinate.distanceXY(endValue, startValue);
                double ac = Coordinate.distanceXY(endValue, pivot);
                double bc = Coordinate.distanceXY(startValue, pivot);
                // The angle advances one full turn over the run while the radius shrinks linearly
                // to zero, so the image lands exactly on the target.
                float angle_deg = (360.f * fraction + 120.f + (float) Math.toDegrees(Math.PI - Math.acos((ab * ab + ac * ac - bc * bc) / (2 * ab * ac)))) % 360.f;
                float angle_rad = (float) Math.toRadians(angle_deg);
                float r = (float) ((1.f - fraction) * startValue.distance);
                pos.x = (float) (endValue.x + r * Math.cos(angle_rad));
                pos.y = (float) (endValue.y + r * Math.sin(angle_rad));
                pos.degree = angle_deg;
                // Scale, and alpha with it, falls from 0.3 plus dest.scale at the start to 0.3 at
                // the end.
                pos.scale = 0.3f + (1.f - fraction) * endValue.scale;

                return pos;
            }
        }, src, dest);
        // Applies each computed point to the image's translation, rotation, scale and alpha.
        spiralAnimation.addUpdateListener(valueAnimator -> {
            Coordinate pos = (Coordinate) valueAnimator.getAnimatedValue();
            Log.d("TEST", "posx=" + pos.x + ",posy=" + pos.y);
            img.setTranslationX((float) pos.x);
            img.setTranslationY((float) pos.y);
            img.setRotation((float) pos.degree);
            img.setScaleX(pos.scale);
            img.setScaleY(pos.scale);
            img.setAlpha(pos.scale);
        });

        // Starts are staggered by 200 ms and every run lasts one second, so the highest index
        // starts and ends last; with 10 images the last one runs from 1.8 s to 2.8 s.
        spiralAnimation.setStartDelay(idx * 200);//adding delay for lively display
        spiralAnimation.setDuration(1000);
        spiralAnimation.setInterpolator(new AccelerateInterpolator());
        // Only the final image, being the last to finish, continues on to close the screen.
        if (idx == lastIdx - 1) {
            spiralAnimation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator ani) {
                    img.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator ani) {
                    // Each image is removed once it reaches the centre; the final one also hides
                    // the badge.
                    mRelativeLayout.removeView(img);
                    layoutAnim.setAlpha(0);
                    // One second later the fan shrinks from 1.2 to nothing over 400 ms, and the
                    // activity finishes when that shrink ends.
                    mHandler.postDelayed(() -> scaleView(imgFan, 1.2f, 0f, 400, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            finish();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    }), 1000);
                }

                @Override
                public void onAnimationCancel(Animator ani) {
                }

                @Override
                public void onAnimationRepeat(Animator ani) {
                }
            });
        } else {
            spiralAnimation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator ani) {
                    img.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator ani) {
                    mRelativeLayout.removeView(img);
                }

                @Override
                public void onAnimationCancel(Animator ani) {
                }

                @Override
                public void onAnimationRepeat(Animator ani) {
                }
            });
        }
        spiralAnimation.start();
    }

}
