/*
 * Keeps one interstitial ad for the whole process, plus a counter that limits how often it
 * appears. createInterstitialAd must run first, because until then every show call finds a null ad
 * and does nothing. The counter starts at 0, so the first showInterstitialAd call can show a
 * loaded ad. After any ad closes, the counter is set to 2 and a new ad is requested. That means
 * the next two calls only count down. showObligatoryInterstitialAd ignores the counter.
 */
package com.cynorel.wallpapers.dragon.live.wallpaper.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.cynorel.wallpapers.dragon.live.wallpaper.preferences.Constants;

public class Ads {
    private static InterstitialAd interstitial;
    private static int adCounter;

    public static void createInterstitialAd(Context context) {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(Constants.INTERSTITIAL_ID);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // With the counter at 2, two calls to showInterstitialAd or decrementAdCounter are
                // used up before the third call can show the ad that is being requested here.
                adCounter = 2;
                interstitial.loadAd(new AdRequest.Builder().build());
            }
        });
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    public static InterstitialAd getInterstitialAd() {
        return interstitial;
    }

    public static void showInterstitialAd() {
        // Counting down and showing never happen on the same call. The call that brings the
        // counter to 0 still shows nothing.
        if (adCounter > 0) {
            adCounter--;
        } else {
            if (interstitial != null && interstitial.isLoaded()) {
                interstitial.show();
            }
        }
    }

    public static void showObligatoryInterstitialAd() {
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public static boolean isInterstitialAdAvailable() {
        // True once the counter has run down to 0, meaning the next showInterstitialAd call would
        // try to show a loaded ad.
        return adCounter <= 0;
    }

    public static void decrementAdCounter() {
        if (adCounter > 0) {
            adCounter--;
        }
    }
}
