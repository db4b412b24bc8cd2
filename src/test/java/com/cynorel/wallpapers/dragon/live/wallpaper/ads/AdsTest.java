package com.cynorel.wallpapers.dragon.live.wallpaper.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void countedShowSkipsTwiceAfterACloseAndTheObligatoryOneIgnoresTheCounter() {
        Ads.createInterstitialAd(RuntimeEnvironment.getApplication());
        // A shown ad ends as a close: two skips are owed after it.
        Ads.showObligatoryInterstitialAd();
        assertFalse(Ads.isInterstitialAdAvailable());

        Ads.showInterstitialAd();
        Ads.showObligatoryInterstitialAd();
        Ads.showInterstitialAd();
        // Had the obligatory show waited for the counter, no skip would be left here.
        assertFalse(Ads.isInterstitialAdAvailable());
        Ads.showInterstitialAd();
        assertTrue(Ads.isInterstitialAdAvailable());

        Ads.showInterstitialAd();
        assertFalse(Ads.isInterstitialAdAvailable());
    }
}
