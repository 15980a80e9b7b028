package util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import action.Action
import com.hftn.base.base.AdConfig

/** Short toasts from a page (a fragment or any context) or about the app. */
object ToastHelper {
    @JvmStatic
    fun show(owner: Any, text: String) {
        val context = if (owner is Fragment) owner.requireContext() else owner as Context
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(owner: Any, text: String) = show(owner, text)

    /** Reports the notice of [action] for the ad setup; it has no text for the user. */
    @JvmStatic
    fun show(adConfig: AdConfig?, action: Action) = action.run()
}
