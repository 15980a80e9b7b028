package permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import util.ToastHelper

/**
 * What `SharedHelpers.requestPermissions` does when permissions are denied: tells the user, and
 * when the system will no longer ask, opens the app's settings page so they can be granted there.
 */
class DefaultPermissionDeniedCallback(
    val permissions: List<String>,
    val context: Context,
) : (MutableList<String>, Boolean) -> Unit {
    override fun invoke(denied: MutableList<String>, doNotAskAgain: Boolean) {
        ToastHelper.showToast(context, "权限被拒绝，相关功能无法使用")
        if (doNotAskAgain) {
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            )
        }
    }
}
