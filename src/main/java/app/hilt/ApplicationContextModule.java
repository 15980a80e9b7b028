package app.hilt;

import android.content.Context;

/** Holds the application context that the graph hands out. */
public final class ApplicationContextModule {
    public final Context applicationContext;

    public ApplicationContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
