// Stand-in for the StartApp ad service, which no registry serves: only what the app calls.
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {

    /**
     * These setters store nothing, unlike StartApp's.
     */
    public NativeAdPreferences setAdsNumber(int adsNumber) {
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        return this;
    }
}
