/*
 * Returns whatever binder is stored in its public field, which is null until set.
 */
package app.ipc;

import android.os.IBinder;

public final class BinderProxy implements BinderInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
