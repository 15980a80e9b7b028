package common;

import android.content.Context;

/** Hilt's fragment getContext() fix switch; the app keeps the fix on. */
public final class ContextFlags {
    private ContextFlags() {
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return false;
    }
}
