package com.priroto.batteryrepair_java.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.priroto.batteryrepair_java.view.SplashActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Sets the layout from getLayoutId(), binds its views and shows title() in the action bar with
 * Up; a null title hides the bar. Disposables added here are disposed with the activity.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected InterstitialAd mInterstitialAd;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected abstract int getLayoutId();

    protected abstract String title();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (title() == null) {
                actionBar.hide();
            } else {
                actionBar.setTitle(title());
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    protected void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * For a screen opened without the battery service (the process was restored on it): the
     * splash starts the service and opens Home, and this screen closes.
     */
    protected void handOverToSplash() {
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    protected InterstitialAd registInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }

    /**
     * Shows the interstitial if one has loaded.
     */
    protected void onInterstitialAdLoaded() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        mCompositeDisposable.dispose();
        super.onDestroy();
    }
}
