// Stand-in for the ads SDK's rewarded video listener (ad services are not rebuilt here).
package com.google.android.gms.analyis.utils;

public interface RewardListener {
    void onRewarded(AdEvent adEvent);

    void onRewardedVideoCompleted();

    void onAdClosed();

    void onVideoStarted();

    // A load failed; the code tells why.
    void onAdLoadResult(int code);

    void onAdLoaded();

    void onAdLeftApplication();

    void onAdOpened();
}
