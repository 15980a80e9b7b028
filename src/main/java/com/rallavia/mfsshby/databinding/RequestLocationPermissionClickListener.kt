package com.rallavia.mfsshby.databinding

import android.view.View
import com.rallavia.mfsshby.module.tools.SosFragment

/** Asks for location from the SOS page's permission hint. */
class RequestLocationPermissionClickListener : View.OnClickListener {
    lateinit var fragment: SosFragment

    override fun onClick(view: View) {
        fragment.requestLocationPermission()
    }
}
