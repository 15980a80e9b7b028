/*
 * RecyclerView adapter declared over an item type T and a holder type VH; for view type 3215 it
 * creates a holder that wraps an empty FrameLayout.
 */
package com.gartatra.weather.util

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class AdFlowAdapter <T, VH : ViewHolder> : RecyclerView.Adapter<ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        throw NullPointerException()
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        throw NullPointerException()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return when (viewType) {
            3215 -> {
                // The new item view gets the parent's ViewTreeLifecycleOwner, so views placed
                // inside it resolve the same lifecycle owner as the list, even before the item
                // view is attached.
                object : ViewHolder(FrameLayout(parent.context)) {}.apply {
                    ViewTreeLifecycleOwner.set(
                        itemView,
                        ViewTreeLifecycleOwner.get(parent),
                    )
                }
            }

            else -> {
                throw NullPointerException()
            }
        }
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }
}
