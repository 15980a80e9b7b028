/*
 * A click listener for MineFragment that keeps a fragment reference and has an empty click
 * handler.
 */
package com.rallavia.mfsshby.databinding

import android.view.View
import com.rallavia.mfsshby.module.main.MineFragment

class MineEmptyClickListener : View.OnClickListener {
    lateinit var fragment: MineFragment

    override fun onClick(view: View) {
        // Nothing happens on this click
    }
}
