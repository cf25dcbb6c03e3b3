// Stand-in for the Google Mobile Ads SDK (an ad service not rebuilt here): it never loads or shows an ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}
}
