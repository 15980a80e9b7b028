/*
 * A fragment page that shows one padded TextView, whose text is the refund_way string with the
 * refund way filled in.
 */
package com.hftn.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.factory.LazyProvider
import com.hftn.base.R
import dagger.hilt.android.AndroidEntryPoint

/** 退款页：显示打开时 "way" 参数给出的退款方式。 */
@AndroidEntryPoint
class RefundActivity : Hilt_RefundActivity() {
    /**
     * Lazy, so the way is read on first use, which happens in onCreateView.
     */
    @Suppress("UNCHECKED_CAST")
    val way: String by lazy(LazyProvider(6, this) as () -> String)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            text = getString(R.string.refund_way, way)
            setPadding(48, 48, 48, 48)
        }
}
