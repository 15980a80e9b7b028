/*
 * Binds one WeatherIndexCard to a row holding an icon and three texts. setItem and invalidateAll
 * set dirty bits and request a rebind. executeBindings takes and clears those bits under the lock
 * and reads subtitle, summary and detail once. It then picks the icon drawable by matching the
 * subtitle against six fixed titles.
 */
package com.gartatra.weather.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.gartatra.weather.R
import com.gartatra.weather.data.bean.WeatherIndexCard

class ItemWeatherIndexBindingImpl : ItemWeatherIndexBinding {
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidate; both trigger the same complete
     * rebind.
     */
    private var mDirtyFlags: Long = -1L
    
    private val mboundView0: LinearLayout
    private val mboundView1: ImageView
    private val mboundView2: TextView
    private val mboundView3: TextView
    private val mboundView4: TextView
    
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
    
    /**
     * Five slots hold the root LinearLayout, the icon and three text views, all located by their
     * binding tags since no id table is given.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds))
    
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 0) {
        this.mboundView0 = bindings.get(0) as LinearLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings.get(1) as ImageView
        this.mboundView1.setTag(null)
        this.mboundView2 = bindings.get(2) as TextView
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings.get(3) as TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings.get(4) as TextView
        this.mboundView4.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
    
    override fun invalidateAll() {
        synchronized(this) {
                // This overwrites rather than or-ing, so only 0x2 remains pending until the next
                // bind.
                mDirtyFlags = 0x2L
        }
        requestRebind()
    }
    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Variable id 3 is the only one handled, and setItem reports the same id to observers.
        if (3 == variableId) {
            setItem(variable as WeatherIndexCard?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    
    override fun setItem(Item: WeatherIndexCard?) {
        this.mItem = Item
        synchronized(this) {
            // Or-ing keeps any pending 0x2 bit, and the lock matches the read-and-clear in
            // executeBindings.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }
    
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Returns false because no observable fields are registered; the super constructor
        // received a local field count of 0.
        return false
    }
    
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var itemTitle: String? = null
        var itemDetail: String? = null
        var itemSummary: String? = null
        val Item: WeatherIndexCard? = mItem
        
        // A null item leaves all three strings null, so the texts are cleared and the icon falls
        // through to the default branch.
        if ((dirtyFlags and 0x3L) != 0L) {
            
                if (Item != null) {
                    // read Item.subtitle, the name the icon is picked by
                    itemTitle = Item.subtitle
                    // read Item.detail
                    itemDetail = Item.detail
                    // read Item.summary
                    itemSummary = Item.summary
                }
        }
        // For example, subtitle 风力 selects ic_wind, while an unknown or null subtitle gets
        // ic_clothes, the same drawable as 穿衣建议.
        if ((dirtyFlags and 0x3L) != 0L) {
                // icon picked by the card's title, clothes icon as fallback
                val itemTitleIconDrawableRes = when (itemTitle) {
                "月相" -> R.drawable.ic_month
                "风力" -> R.drawable.ic_wind
                "紫外线" -> R.drawable.ic_uv
                "洗车建议" -> R.drawable.ic_car
                "穿衣建议" -> R.drawable.ic_clothes
                "运动建议" -> R.drawable.ic_sport
                else -> R.drawable.ic_clothes
                }
            this.mboundView1.setImageResource(itemTitleIconDrawableRes)
            // The subtitle also fills the title view, so the text shown and the icon chosen always
            // come from the same field.
            TextViewBindingAdapter.setText(this.mboundView2, itemTitle)
            TextViewBindingAdapter.setText(this.mboundView3, itemSummary)
            TextViewBindingAdapter.setText(this.mboundView4, itemDetail)
        }
    }
}
