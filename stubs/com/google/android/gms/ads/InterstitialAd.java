// Stand-in for the Google Mobile Ads SDK (an ad service not rebuilt here): it never loads or shows an ad.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {}
    public void setAdUnitId(String adUnitId) {}
    public void loadAd(AdRequest request) {}
    public void setAdListener(AdListener listener) {}
    public boolean isLoaded() { return false; }
    public void show() {}
}
