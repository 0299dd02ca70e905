// Stand-in for the StartApp ad service, which no registry serves: only what the app calls.
// No ad is ever shown.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public static void enableAutoInterstitial() {
    }
}
