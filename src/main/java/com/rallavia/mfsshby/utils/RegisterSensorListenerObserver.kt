/*
 * A lifecycle observer that shows a toast when its owner is created. The toast says the device
 * does not support sensors and the feature cannot be used. Destruction only defers to the default
 * behaviour.
 */
package com.rallavia.mfsshby.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.hftn.base.base.AdConfig
import com.luck.picture.lib.utils.ToastUtils
import util.AppHelpers

class RegisterSensorListenerObserver : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        AdConfig.configMap
        ToastUtils.showToast(AppHelpers.application(), "您的设备不支持传感器，无法使用此功能")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

    }
}
