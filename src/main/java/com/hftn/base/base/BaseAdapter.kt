/*
 * Keeps its own copy of the rows, replaced whole by submitList. Click listeners are wired once per
 * holder. Each bind sets the item, then the bindViewHolderStatus entries, then runs onBind, then
 * executePendingBindings.
 */
package com.hftn.base.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter over data-bound rows: each row's binding gets the item in its `item` variable and
 * the entries of [bindViewHolderStatus] in the variables they key. Clicks on the row, or on the
 * views in [clickViewIds], go to [onItemClickListener]; clicks on [childClickIds] go to [onChildClick].
 */
open class BaseAdapter<T> : RecyclerView.Adapter<BaseAdapter.BindingHolder>() {
    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Filled by addAll, so later changes to the list the caller passed do not show until the next
     * submitList.
     */
    private val items = ArrayList<T>()

    var onItemClickListener: ((View?, Int, T) -> Unit)? = null
    var clickViewIds: MutableList<Int> = ArrayList()
    var childClickIds: MutableList<Int> = ArrayList()
    var onChildClick: ((View, Int) -> Unit)? = null
    var onBind: ((ViewDataBinding, T, Int) -> Unit)? = null
    var bindViewHolderStatus: Map<Int, Any?>? = null

    open fun getLayoutId(): Int = 0

    open fun getItemLayoutId(): Int = getLayoutId()

    fun submitList(list: List<T>?) {
        items.clear()
        // A null list leaves the adapter empty.
        if (list != null) items.addAll(list)
        // The whole list is redrawn; no item-level change is reported.
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = items[position]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), getItemLayoutId(), parent, false)
        val holder = BindingHolder(binding)
        binding.root.setOnClickListener { view -> itemClicked(view, holder) }
        // Ids are read only when a holder is created, so ids added later reach only new rows; ids
        // not found in the row are skipped.
        clickViewIds.forEach { id -> binding.root.findViewById<View>(id)?.setOnClickListener { view -> itemClicked(view, holder) } }
        childClickIds.forEach { id ->
            binding.root.findViewById<View>(id)?.setOnClickListener { view ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onChildClick?.invoke(view, position)
            }
        }
        return holder
    }

    private fun itemClicked(view: View, holder: BindingHolder) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) onItemClickListener?.invoke(view, position, items[position])
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val item = items[position]
        // Id 3 matches the item variable of the row bindings, such as the hourly cell. A binding
        // without that variable returns false and the item is not shown.
        holder.binding.setVariable(ITEM, item)
        // Set after the item, so an entry keyed 3 would replace it.
        bindViewHolderStatus?.forEach { (variableId, value) -> holder.binding.setVariable(variableId, value) }
        onBind?.invoke(holder.binding, item, position)
        // Updates the views in this bind pass rather than on the next frame, so a recycled row
        // never shows its old item.
        holder.binding.executePendingBindings()
    }

    companion object {
        /** The binding variable id of `item`. */
        const val ITEM = 3
    }
}
