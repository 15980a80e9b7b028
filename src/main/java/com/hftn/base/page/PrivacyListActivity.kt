/*
 * A fragment page that builds a vertical list in code, with one ListMenuItem per document, and
 * each row opens its document's address through NavigationUtil when clicked.
 */
package com.hftn.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.hfarl.widget.view.ListMenuItem
import com.hftn.base.R
import dagger.hilt.android.AndroidEntryPoint
import navigation.NavigationUtil

/** 协议列表页：隐私政策和用户协议，各自在网页中打开。 */
@AndroidEntryPoint
class PrivacyListActivity : Hilt_PrivacyListActivity() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // mapOf keeps insertion order, so the privacy policy row comes first and the user
        // agreement second.
        mapOf(R.string.mine_privacy to PRIVACY, R.string.mine_user_agreement to AGREEMENT).forEach { (titleRes, url) ->
            list.addView(ListMenuItem(requireContext()).apply {
                title = getString(titleRes)
                // The fragment, not the row, is passed as the page that navigates.
                setOnClickListener { NavigationUtil.openPage(this@PrivacyListActivity, url) }
            })
        }
        return list
    }

    companion object {
        /** The addresses of the documents, placeholder pages shipped in the assets. */
        const val PRIVACY = "file:///android_asset/privacy.html"
        const val AGREEMENT = "file:///android_asset/agreement.html"
    }
}
