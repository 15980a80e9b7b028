/*
 * Abstract Binder implementing BinderInterface, with a transaction-code constant of zero.
 */
package app.ipc;

import android.os.Binder;

public abstract class BinderStub extends Binder implements BinderInterface {
    public static final int TRANSACTION_CODE = 0;
}
