package util;

import com.hftn.base.base.BaseApp;

/** Shared helpers: the running application, argument checks and a clamped fraction. */
public final class AppHelpers {
    private AppHelpers() {
    }

    /** The running application. */
    public static BaseApp application() {
        return BaseApp.instance;
    }

    /** Rejects a negative value, naming it in the message. */
    public static long checkNonNegative(String name, long value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
        }
        return value;
    }

    /** The fraction kept within 0 and 1. */
    public static float clampFraction(float fraction) {
        return Math.max(0f, Math.min(1f, fraction));
    }
}
