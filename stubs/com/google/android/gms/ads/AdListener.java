// Stand-in for Google's ads SDK, which no registry here serves: only the members this app calls.
package com.google.android.gms.ads;

/**
 * Told of an interstitial's events. Only the close is reported.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
