package com.hftn.base.base

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import com.gartatra.weather.module.weather.WeatherActionFunction

/** Base of the main screen: back leaves the app only when pressed twice within two seconds. */
abstract class BaseMainActivity<B : ViewDataBinding> : BaseActivity<B>() {
    var lastBackPressTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val backPress = WeatherActionFunction(4, this)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = backPress(null)
        })
    }
}
