/*
 * Finishes the activity that hosts the held fragment; requireActivity throws if the fragment is
 * not attached when the click arrives.
 */
package com.rallavia.mfsshby.databinding

import android.view.View
import androidx.fragment.app.Fragment

/** Closes the page's activity. */
class FinishClickListener : View.OnClickListener {
    lateinit var fragment: Fragment

    override fun onClick(view: View) {
        fragment.requireActivity().finish()
    }
}
