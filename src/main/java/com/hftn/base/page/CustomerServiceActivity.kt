/*
 * A fragment page whose whole view is one TextView holding the customer-service text resource,
 * built in code with no layout file.
 */
package com.hftn.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hftn.base.R
import dagger.hilt.android.AndroidEntryPoint

/** 联系我们页。 */
@AndroidEntryPoint
class CustomerServiceActivity : Hilt_CustomerServiceActivity() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            setText(R.string.customer_service_content)
            // Padding is in pixels, 48 on each side.
            setPadding(48, 48, 48, 48)
        }
}
