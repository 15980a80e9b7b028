package com.hftn.base.base

import androidx.lifecycle.DefaultLifecycleObserver

/** BaseApp's observer of the app going to the background, tied to its ad manager. */
class BackgroundLifecycleObserver(val adConfig: AdConfig) : DefaultLifecycleObserver
