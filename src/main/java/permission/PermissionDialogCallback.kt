package permission

import android.app.Dialog
import com.hjq.permissions.OnPermissionCallback

/**
 * Kind 15: the answer to a permission request made by `SharedHelpers.requestPermissions`, which
 * closes the explanation dialog and passes the answer on to granted or denied.
 */
class PermissionDialogCallback(
    val kind: Int,
    val dialog: Any?,
    val granted: Any?,
    val denied: Any?,
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        (dialog as Dialog).dismiss()
        (granted as (MutableList<String>, Boolean) -> Unit)(permissions, allGranted)
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        (dialog as Dialog).dismiss()
        (denied as (MutableList<String>, Boolean) -> Unit)(permissions, doNotAskAgain)
    }
}
