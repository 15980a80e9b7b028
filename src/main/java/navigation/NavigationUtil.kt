/*
 * Starts FragmentAttachActivity from a fragment, with a class name under "fragmentClass" and the
 * page address under "url" as extras.
 */
package navigation

import android.content.Intent
import androidx.fragment.app.Fragment
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtil

object NavigationUtil {
    /** Opens the web page of [url] in FragmentAttachActivity. */
    @JvmStatic
    fun openPage(fragment: Fragment, url: String) {
        val intent = Intent(ContextUtil.contextOf(fragment), FragmentAttachActivity::class.java)
        // The class name is fixed, so every call opens the same page type and only the url
        // differs.
        intent.putExtra("fragmentClass", "com.hftn.base.page.WebActivity")
        intent.putExtra("url", url)
        fragment.startActivity(intent)
    }
}
