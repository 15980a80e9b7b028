package com.rallavia.mfsshby.utils;

import android.os.VibrationEffect;

import androidx.annotation.RequiresApi;

/**
 * The app's own vibration helper. effect() is the alarm buzz: one 500 ms shot at the default
 * strength, the same length as the plain vibrate(500) used below API 26.
 */
public final class AlarmVibration {
    private AlarmVibration() {
    }

    @RequiresApi(26)
    public static VibrationEffect effect() {
        return VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
