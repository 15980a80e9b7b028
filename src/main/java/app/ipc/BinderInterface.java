package app.ipc;

/** The interface both ends of the binder connection share. */
public interface BinderInterface extends android.os.IInterface {
}
