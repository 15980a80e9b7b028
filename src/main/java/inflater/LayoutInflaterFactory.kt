package inflater

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Set on a page's [inflater] before it inflates: views are created by the [activity]'s AppCompat
 * delegate, so the page gets the same AppCompat widgets as its activity. A name the delegate does
 * not build (or an activity without one) falls through to the inflater's own creation.
 */
class LayoutInflaterFactory(
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") inflater: LayoutInflater,
) : LayoutInflater.Factory2 {
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
        (activity as? AppCompatActivity)?.delegate?.createView(parent, name, context, attrs)

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
        onCreateView(null, name, context, attrs)
}
