// Stand-in for the StartApp ad service, which no registry serves: only what the app calls.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
