/*
 * Opens the customer service page for a MineFragment by starting FragmentAttachActivity with the
 * target's class name in its extras.
 */
package com.rallavia.mfsshby.databinding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.rallavia.mfsshby.module.main.MineFragment
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtil

class CustomerServiceClickListener : View.OnClickListener {
    lateinit var fragment: MineFragment

    override fun onClick(view: View) {
        val context: Context = ContextUtil.getContext(fragment)
        val intent = Intent(context, FragmentAttachActivity::class.java)
        val bundle = Bundle()
        // The target is passed as a plain string, so the compiler does not check that the class
        // exists.
        bundle.putSerializable("fragmentClass", "com.hftn.base.page.CustomerServiceActivity")
        intent.putExtras(bundle)
        fragment.startActivity(intent, null)
    }
}
