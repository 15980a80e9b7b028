/*
 * A padded FrameLayout holding one TextView; the title property reads and writes that view's text.
 */
package com.hfarl.widget.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.hftn.base.R

/** One row of a menu list: its title, from the `title` attribute. */
class ListMenuItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Declared before init, because property initialisers and init run in order and init sets
     * title through this view.
     */
    private val titleView = TextView(context)

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    init {
        // 16dp becomes pixels at the screen density; at density 2.0 that is 32, and toInt
        // truncates.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        setPadding(padding, padding, padding, padding)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        // Read after the title view is added. recycle hands the TypedArray back, so it must not be
        // used afterwards.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ListMenuItem)
        title = array.getText(R.styleable.ListMenuItem_title)
        array.recycle()
    }
}
