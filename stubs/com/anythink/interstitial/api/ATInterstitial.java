// Stand-in for the ad SDK's interstitial ad (the SDK is not served): it never has an ad to show.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

public class ATInterstitial {
    public ATInterstitial(Context context, String placementId) {
    }

    public void load() {
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity) {
    }
}
