// Stand-in for the Google Mobile Ads SDK (an ad service not rebuilt here): it never loads or shows an ad.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        public Builder() {}
        public AdRequest build() { return new AdRequest(); }
    }
}
