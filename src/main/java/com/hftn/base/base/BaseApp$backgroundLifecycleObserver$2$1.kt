package com.hftn.base.base

import androidx.lifecycle.DefaultLifecycleObserver

/** BaseApp's observer of the app going to the background, tied to its ad manager. */
class `BaseApp$backgroundLifecycleObserver$2$1`(val adConfig: AdConfig) : DefaultLifecycleObserver
