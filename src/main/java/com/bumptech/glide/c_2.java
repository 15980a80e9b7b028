package com.bumptech.glide;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import dagger.hilt.EntryPoints;
import ui.ActivityInitializer;

/** Shared helpers: error logging, entry points and the status bar of a page. */
public final class c_2 {
    private c_2() {
    }

    /** Logs a caught error. */
    public static void b(Throwable throwable) {
        Log.w("App", throwable);
    }

    /** The entry point of the given type from a component owner, such as the application. */
    public static Object l(Object owner, Class<?> entryPoint) {
        return EntryPoints.get(owner, entryPoint);
    }

    /** Lays a full-screen page out under a transparent status bar. */
    public static void p(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Sets up the window of a tool page's activity. */
    public static void q(Fragment fragment) {
        ActivityInitializer.initialize(fragment.requireActivity());
    }
}
