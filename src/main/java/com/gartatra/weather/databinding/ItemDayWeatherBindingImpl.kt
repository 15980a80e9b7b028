/*
 * Binds one DayWeather item to a day card showing a day label, a shortened date, a weather icon
 * and text, and a temperature range. setItem and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock, reads the item once
 * and writes every view. Shadow color, label color and visibility depend on the API level and on
 * whether DateLabels.dayLabel returns "今天" for the date.
 */
package com.gartatra.weather.databinding

import android.graphics.Color
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.gartatra.weather.data.bean.DayWeather
import dates.DateLabels
import app.util.net.AppUtils

class ItemDayWeatherBindingImpl : ItemDayWeatherBinding {
    /**
     * Bit 0x1 is set by setItem and bit 0x2 by invalidateAll. The constructor's invalidateAll call
     * replaces the initial all-ones value with 0x2.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: FrameLayout
    private val mboundView1: CardView
    private val mboundView2: TextView
    private val mboundView3: TextView
    private val mboundView4: ImageView
    private val mboundView5: TextView
    private val mboundView6: TextView
    
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        
        private val sViewsWithIds: SparseIntArray? = null
    }
    
    /**
     * mapBindings fills a seven-slot array with the layout's bound views. There are no includes or
     * id-only views, so both lookup tables are null.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds))
    
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 0) {
        this.mboundView0 = bindings.get(0) as FrameLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings.get(1) as CardView
        this.mboundView1.setTag(null)
        this.mboundView2 = bindings.get(2) as TextView
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings.get(3) as TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings.get(4) as ImageView
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings.get(5) as TextView
        this.mboundView5.setTag(null)
        this.mboundView6 = bindings.get(6) as TextView
        this.mboundView6.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
    
    override fun invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit. executeBindings treats either bit the
                // same way, so the full rebind still happens.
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
        // Only variable id 3 is handled, the same id that setItem passes to notifyPropertyChanged;
        // any other id returns false.
        if (3 == variableId) {
            setItem(variable as DayWeather?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    
    override fun setItem(Item: DayWeather?) {
        this.mItem = Item
        synchronized(this) {
            // Or-ing keeps a pending invalidate bit, and the lock pairs with the read-and-clear in
            // executeBindings.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }
    
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }
    
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the bind sets
            // fresh bits and requests another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var itemLowTemperature: String? = null
        var itemDate: String? = null
        var itemHighTemperature: String? = null
        var itemWeather: String? = null
        var itemDateSubstring: String? = null
        var itemTemperatureRange: String? = null
        var itemDayLabel: String? = null
        val Item: DayWeather? = mItem
        
        // With a null item, every field read from it stays null. The date loses its first five
        // characters, so a date shorter than five characters would throw. A low of 3 and a high of
        // 12 give 3°-12°.
        if ((dirtyFlags and 0x3L) != 0L) {
            
                if (Item != null) {
                    // read Item.low_temperature
                    itemLowTemperature = Item.low_temperature
                    // read Item.date
                    itemDate = Item.date
                    // read Item.high_temperature
                    itemHighTemperature = Item.high_temperature
                    // read Item.weather
                    itemWeather = Item.weather
                }


                // read (Item.date).substring(5)
                itemDateSubstring = itemDate?.substring(5)
                // read Item.low_temperature + "°-" + Item.high_temperature + "°"
                itemTemperatureRange = itemLowTemperature + "°-" + itemHighTemperature + "°"
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            val sdkInt = Build.VERSION.SDK_INT
            // today's card gets a blue shadow; below API 26 the card is hidden
            if (sdkInt >= 26) {
                // On API 26 and 27 a today card keeps its previous shadow color, because both
                // color setters are reached only from API 28.
                if ((itemDate?.let { DateLabels.dayLabel(it) }) == "今天") {
                    if (sdkInt >= 28) {
                        this.mboundView1.outlineAmbientShadowColor = Color.parseColor("#0119FF")
                        this.mboundView1.outlineSpotShadowColor = Color.parseColor("#0119FF")
                    }
                } else if (sdkInt >= 28) {
                    // A binding can be rebound to another item, so non-today cards reset both
                    // shadow colors to black to undo a color set for an earlier item.
                    this.mboundView1.outlineAmbientShadowColor = Color.BLACK
                    this.mboundView1.outlineSpotShadowColor = Color.BLACK
                }
            } else {
                this.mboundView1.visibility = View.GONE
            }
            if (sdkInt >= 26) {
                itemDayLabel = itemDate?.let { DateLabels.dayLabel(it) }
                this.mboundView2.setText(itemDayLabel)
                // The same "今天" test picks #0119FF text and gives any other label #333333, which
                // also resets the color when a binding is reused.
                if (itemDayLabel == "今天") {
                    this.mboundView2.setTextColor(Color.parseColor("#0119FF"))
                } else {
                    this.mboundView2.setTextColor(Color.parseColor("#333333"))
                }
            } else {
                this.mboundView2.visibility = View.GONE
            }
            TextViewBindingAdapter.setText(this.mboundView3, itemDateSubstring)
            // The weather text goes both to AppUtils.setWeatherIcon for the icon and to the text
            // view below.
            AppUtils.setWeatherIcon(this.mboundView4, itemWeather)
            TextViewBindingAdapter.setText(this.mboundView5, itemWeather)
            TextViewBindingAdapter.setText(this.mboundView6, itemTemperatureRange)
        }
    }
}
