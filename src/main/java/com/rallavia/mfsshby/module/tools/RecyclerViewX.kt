package com.rallavia.mfsshby.module.tools

import androidx.recyclerview.widget.RecyclerView
import com.hftn.base.base.BaseAdapter

/** The list's BaseAdapter for rows of [layoutId], made and set the first time. */
@Suppress("UNCHECKED_CAST")
fun <T> RecyclerView.adapterX(layoutId: Int): BaseAdapter<T> =
    adapter as? BaseAdapter<T> ?: object : BaseAdapter<T>() {
        override fun getItemLayoutId() = layoutId
    }.also { adapter = it }
