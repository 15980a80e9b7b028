/*
 * A DialogFragment whose content and window all come from one DialogConfig. onCreate sets
 * cancelability and onCreateView inflates the layout. onStart sets the title, the outside-touch
 * rule and the window attributes each time the dialog starts.
 */
package com.nopever.viewx.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.factory.LazyProvider
import com.nopever.viewx.data.DialogConfig

/** A dialog that shows a layout as its "dialog_config" argument says (a default config without one). */
class UniversalDialogFragment : DialogFragment() {
    @Suppress("UNCHECKED_CAST")
    val config: DialogConfig by lazy(LazyProvider(0, this) as () -> DialogConfig)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = config.cancelable
    }

    /**
     * A layoutId of 0 gives no content view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (config.layoutId != 0) inflater.inflate(config.layoutId, container, false) else null

    override fun onStart() {
        super.onStart()
        // Without a dialog, nothing about the window is set.
        val dialog = dialog ?: return
        dialog.setTitle(config.title)
        dialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside)
        val window = dialog.window ?: return
        // The attributes are changed and then assigned back, which is how the window is told to
        // apply them.
        window.attributes = window.attributes.also {
            it.width = config.width
            it.height = config.height
            it.gravity = config.gravity
            it.dimAmount = config.dimAmount
            it.alpha = config.alpha
            it.horizontalMargin = config.horizontalMargin
            it.verticalMargin = config.verticalMargin
            it.x = config.x
            it.y = config.y
        }
        window.setElevation(config.elevation)
        // Zero keeps the window's current animations.
        if (config.animationStyle != 0) window.setWindowAnimations(config.animationStyle)
        // Flags are only added, so a false value never clears a flag set elsewhere.
        if (config.fullScreen) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (config.keepScreenOn) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
