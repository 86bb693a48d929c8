/*
 * Stand-in for Google Mobile Ads, which no registry here serves and which is not rebuilt: nothing
 * loads and nothing shows.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
