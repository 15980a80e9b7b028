package adapters

import android.view.View
import callback.ActionCallback

/** Click binding for data-bound views: null clears the view's click. */
object ViewBindingAdapters {
    @JvmStatic
    fun bindClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun bindClick(view: View, action: ActionCallback?) {
        view.setOnClickListener(if (action == null) null else View.OnClickListener { action.onAction() })
    }
}
