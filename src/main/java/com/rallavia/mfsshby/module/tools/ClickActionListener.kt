/*
 * Routes a click to an action chosen by `type`, and casts `target` to the class that action needs.
 * The actions are dismissing a dialog, toggling a date picker's input mode, going back, saving
 * channel settings, or restarting the app. Any other type runs `target` as a ClickCallback behind
 * a 300 ms debounce. A target of the wrong class for its type throws ClassCastException when
 * clicked.
 */
package com.rallavia.mfsshby.module.tools

import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import callback.ClickCallback
import com.google.android.material.datepicker.MaterialDatePicker
import com.hftn.base.base.BaseActivity
import com.hftn.base.base.ChannelConfigDialog
import com.hftn.base.di.ConfigEntryPoint
import com.nopever.viewx.R
import com.nopever.viewx.activity.CrashActivity
import dagger.hilt.EntryPoints
import prefs.EncryptedPreferences
import kotlin.system.exitProcess
import util.AppHelpers

class ClickActionListener(
    private val type: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                target as Dialog
                target.dismiss()
            }
            1 -> {
                target as MaterialDatePicker<*>
                // The picker's own header toggle: it switches between calendar and text input.
                target.requireView().findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
            }
            2 -> {
                // Types 2 and 3 both press back. Type 2 accepts only a BaseActivity, while type 3
                // accepts any AppCompatActivity.
                target as BaseActivity<*>
                target.onBackPressedDispatcher.onBackPressed()
            }
            3 -> {
                target as AppCompatActivity
                target.onBackPressedDispatcher.onBackPressed()
            }
            4 -> {
                target as ChannelConfigDialog
                val config = EntryPoints.get(
                    AppHelpers.application(),
                    ConfigEntryPoint::class.java,
                ).appConfig()
                // The settings go to two places: channelMode goes into the shared app config
                // object, and channel and forceNoAd go into encrypted preferences. The core-ktx
                // edit applies the change without waiting for the disk write.
                config.channelMode = target.channelMode.value!!.toInt()
                val prefs = EncryptedPreferences.encryptedSp(target.requireContext())
                prefs.edit {
                    putString("channel", target.channel.value)
                    putBoolean("forceNoAd", target.forceNoAd.value!!)
                }
                // The empty result under key "ChannelConfigDialog" tells any listener registered
                // for that key that the settings were saved. It is sent before the dialog is
                // dismissed.
                target.setFragmentResult("ChannelConfigDialog", bundleOf())
                target.dismiss()
            }
            5 -> {
                target as CrashActivity
                // Relaunches the app through its launch intent with CLEAR_TOP, then ends the
                // process. If there is no launch intent, the process just exits.
                val intent = target.packageManager.getLaunchIntentForPackage(target.packageName)
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    target.startActivity(intent)
                }
                target.finish()
                exitProcess(0)
            }
            else -> {
                // Ignore clicks that follow the previous one within 300 ms
                val now = SystemClock.uptimeMillis()
                val lastClick = view.getTag(R.id.qmui_click_timestamp) as? Long
                // Only accepted clicks update the stored time. For example, with clicks at 1000,
                // 1200 and 1350 ms, 1200 is dropped (200 ms after 1000) and 1350 passes (350 ms
                // after 1000).
                if (now - (lastClick ?: 0L) > 300L) {
                    view.setTag(R.id.qmui_click_timestamp, now)
                    (target as ClickCallback).invoke()
                }
            }
        }
    }
}
