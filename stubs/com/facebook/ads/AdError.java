// Stand-in for the Facebook Audience Network service, which no registry serves: only what the app calls.
package com.facebook.ads;

public class AdError {
}
