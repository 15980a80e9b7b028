package com.anythink.core.express.web;

import android.os.VibrationEffect;

import androidx.annotation.RequiresApi;

/**
 * The app's own vibration helper, kept under the name a shrinker gave it; it is no part of the ad
 * SDK. C() is the alarm buzz: one 500 ms shot at the default strength, the same length as the
 * plain vibrate(500) used below API 26.
 */
public final class e {
    private e() {
    }

    @RequiresApi(26)
    public static VibrationEffect C() {
        return VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
