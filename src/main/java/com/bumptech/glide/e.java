package com.bumptech.glide;

import android.app.Application;
import android.content.Context;

import com.hftn.base.base.BaseApp;

import dagger.hilt.android.internal.Contexts;

/** Shared helpers: the running application, argument checks and a clamped fraction. */
public final class e {
    private e() {
    }

    /** The running application. */
    public static BaseApp g() {
        return BaseApp.instance;
    }

    /** The Application behind a context. */
    public static Application h(Context context) {
        return Contexts.getApplication(context);
    }

    /** Rejects a negative value, naming it in the message. */
    public static long b(String name, long value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
        }
        return value;
    }

    /** The fraction kept within 0 and 1. */
    public static float d(float fraction) {
        return Math.max(0f, Math.min(1f, fraction));
    }
}
