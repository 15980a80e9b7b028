// Stand-in for XXPermissions' Permission constants (com.github.getActivity:XXPermissions, which no
// registry serves): the permission names the app reads.
package com.hjq.permissions;

public final class Permission {
    public static final String ACTIVITY_RECOGNITION = "android.permission.ACTIVITY_RECOGNITION";

    private Permission() {
    }
}
