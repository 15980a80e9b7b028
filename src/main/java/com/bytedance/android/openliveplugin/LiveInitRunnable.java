/*
 * Holds the arguments for starting the live plugin so the start can run later as a Runnable.
 * Running it registers the caller's callback with LivePluginHelper, adds a background-logging
 * extra to the builder when that setting is on, and then passes everything to LiveReflectFacade.
 */
package com.bytedance.android.openliveplugin;

import android.app.Application;

import androidx.media3.datasource.cache.a_2;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.HashMap;

class LiveInitRunnable implements Runnable {
    public final ILiveInitCallback liveInitCallback;
    public final ILiveHostContextParam.Builder builder;
    public final Application context;
    public final String appId;
    public final boolean runInLiveProcess;

    @Override
    public void run() {
        // The caller's callback is registered here before initialization starts, because the
        // plugin itself only receives the shared LivePluginHelper.LiveInitCallback.INSTANCE.
        LivePluginHelper.addInitListener(liveInitCallback);
        if (LivePluginHelper.getStopAppLogOnEnterBackground()) {
            // Ask the plugin to stop app logging while the host is in the background
            HashMap extra = a_2.r("stop_applog_on_background", "1");
            // This must come before initLiveInPlugin, since the builder is passed on with whatever
            // extras it holds at that point.
            builder.addHostInitExtra(extra);
        }
        LiveReflectFacade.initLiveInPlugin(context, appId, builder, runInLiveProcess, LivePluginHelper.LiveInitCallback.INSTANCE);
    }

    public LiveInitRunnable(ILiveInitCallback liveInitCallback, ILiveHostContextParam.Builder builder, Application context, String appId, boolean runInLiveProcess) {
        this.liveInitCallback = liveInitCallback;
        this.builder = builder;
        this.context = context;
        this.appId = appId;
        this.runInLiveProcess = runInLiveProcess;
    }
}
