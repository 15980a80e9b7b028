/*
 * Handles a click by starting FragmentAttachActivity from the held SosFragment, putting
 * AddEmergencyContactFragment's class name in the intent under the "fragmentClass" extra.
 */
package com.rallavia.mfsshby.databinding

import android.content.Intent
import android.view.View
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtil
import com.rallavia.mfsshby.module.tools.AddEmergencyContactFragment
import com.rallavia.mfsshby.module.tools.SosFragment

/** Opens the add-contact page in FragmentAttachActivity. */
class AddContactClickListener : View.OnClickListener {
    /**
     * Must be set before the first click; if it is unset, onClick throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment: SosFragment

    override fun onClick(view: View) {
        val intent = Intent(ContextUtil.getContext(fragment), FragmentAttachActivity::class.java)
        intent.putExtra("fragmentClass", AddEmergencyContactFragment::class.java.name)
        fragment.startActivity(intent)
    }
}
