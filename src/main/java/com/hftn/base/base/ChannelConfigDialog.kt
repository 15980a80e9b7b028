/*
 * Reads the saved channel mode, channel and no-ad flag into three LiveData. It builds a form whose
 * fields write their edits back into them, and the save button's listener reads them.
 */
package com.hftn.base.base

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.hftn.base.R
import com.hftn.base.di.ConfigEntryPoint
import com.rallavia.mfsshby.module.tools.ClickActionListener
import dagger.hilt.EntryPoints
import prefs.EncryptedPreferences
import util.AppHelpers

/**
 * The channel settings: channel mode, channel and whether ads are forced off, starting from the
 * saved ones; its save button (ClickActionListener kind 4) stores them.
 */
class ChannelConfigDialog : DialogFragment() {
    val channelMode = MutableLiveData<String>()
    val channel = MutableLiveData<String>()
    val forceNoAd = MutableLiveData<Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Channel and no-ad flag come from the encrypted preferences; the defaults are an empty
        // channel and false.
        val prefs = EncryptedPreferences.encryptedSp(context)
        // The mode comes from the app config and is stored as text so the edit field can show it.
        channelMode.value = EntryPoints.get(AppHelpers.application(), ConfigEntryPoint::class.java).appConfig().channelMode.toString()
        channel.value = prefs.getString("channel", "")
        forceNoAd.value = prefs.getBoolean("forceNoAd", false)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(EditText(context).apply {
                setHint(R.string.channel_mode_hint)
                // Limits the keyboard to digits, since the mode is numeric.
                inputType = InputType.TYPE_CLASS_NUMBER
                // Text is set before the watcher is added, so filling the field does not echo back
                // into the LiveData.
                setText(channelMode.value)
                doAfterTextChanged { channelMode.value = it.toString() }
            })
            addView(EditText(context).apply {
                setHint(R.string.channel_hint)
                setText(channel.value)
                doAfterTextChanged { channel.value = it.toString() }
            })
            addView(CheckBox(context).apply {
                setText(R.string.channel_force_no_ad)
                // forceNoAd was set just above on the same thread, so a value is present here.
                isChecked = forceNoAd.value!!
                // Added after isChecked is set, for the same reason as the text watchers.
                setOnCheckedChangeListener { _, checked -> forceNoAd.value = checked }
            })
            addView(Button(context).apply {
                setText(R.string.channel_save)
                setOnClickListener(ClickActionListener(4, this@ChannelConfigDialog))
            })
        }
    }
}
