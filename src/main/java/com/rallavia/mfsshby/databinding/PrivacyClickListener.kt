/*
 * Opens the privacy page from a MineFragment through NavigationUtil, using the PRIVACY key.
 */
package com.rallavia.mfsshby.databinding

import android.view.View
import com.rallavia.mfsshby.module.main.MineFragment
import com.hftn.base.page.PrivacyListActivity
import navigation.NavigationUtil

class PrivacyClickListener : View.OnClickListener {
    lateinit var fragment: MineFragment

    override fun onClick(view: View) {
        NavigationUtil.openPage(fragment, PrivacyListActivity.PRIVACY)
    }
}
