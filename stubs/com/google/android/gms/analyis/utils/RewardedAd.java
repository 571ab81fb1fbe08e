// Stand-in for the ads SDK's rewarded video ad (ad services are not rebuilt here): a load succeeds at once
// and a shown ad plays through to its reward.
package com.google.android.gms.analyis.utils;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    private RewardListener listener;
    private boolean loaded;

    public void setRewardListener(RewardListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * This fires every callback before returning, whether or not an ad is loaded; the SDK shows
     * only a loaded ad and calls back later.
     */
    public void show() {
        loaded = false;
        listener.onAdOpened();
        listener.onVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new AdEvent());
        listener.onAdClosed();
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
        listener = null;
    }
}
