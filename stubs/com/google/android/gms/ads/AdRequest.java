/*
 * Stand-in for Google Mobile Ads, which no registry here serves and which is not rebuilt: nothing
 * loads and nothing shows.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
