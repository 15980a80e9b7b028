package com.rallavia.mfsshby.module.compass

/**
 * Kind 7: the compass page's refresh 2 s after it resumes, which shows the permission state
 * again unless the user chose to skip it.
 */
class PermissionStateRefresh(
    val kind: Int,
    val target: Any?,
) : Runnable {
    override fun run() {
        val fragment = target as CompassFragment
        if (!fragment.skipped) fragment.updatePermissionState()
    }
}
