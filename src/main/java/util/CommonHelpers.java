package util;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import ui.ActivityInitializer;

/** Shared helpers: error logging and the window of a page. */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    /** Logs a caught error. */
    public static void logError(Throwable throwable) {
        Log.w("App", throwable);
    }

    /** Lays a full-screen page out under a transparent status bar. */
    public static void layOutUnderStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Sets up the window of a tool page's activity. */
    public static void setUpToolPage(Fragment fragment) {
        ActivityInitializer.initialize(fragment.requireActivity());
    }
}
