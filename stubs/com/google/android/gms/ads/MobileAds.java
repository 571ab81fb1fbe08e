// Stand-in for the ads SDK's entry point (ad services are not rebuilt here): hands out the app's rewarded ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.analyis.utils.RewardedAd;

public final class MobileAds {
    /**
     * Each call makes a new ad here; the SDK's call hands back one shared instance.
     */
    public static RewardedAd getRewardedVideoAdInstance(Context context) {
        return new RewardedAd();
    }
}
