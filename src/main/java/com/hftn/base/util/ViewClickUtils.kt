package com.hftn.base.util

import android.view.View
import callback.ClickCallback
import com.rallavia.mfsshby.module.tools.ClickActionListener

/** Click binding for data-bound views. */
object ViewClickUtils {
    /** Gives the view's clicks to the listener, dropping taps within 300 ms of the last one; null clears it. */
    @JvmStatic
    fun bindClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener?.let { ClickActionListener(6, ClickCallback { it.onClick(view) }) })
    }
}
