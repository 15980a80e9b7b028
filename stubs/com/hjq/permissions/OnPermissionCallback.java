// Stand-in for XXPermissions' OnPermissionCallback (com.github.getActivity:XXPermissions, which no
// registry serves): the result of XXPermissions.with(..).request(..).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions that were granted; allGranted is true when nothing asked for was denied. */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * The permissions that were denied, called before onGranted; doNotAskAgain is true when the
     * system will no longer show its dialog for at least one of them.
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
