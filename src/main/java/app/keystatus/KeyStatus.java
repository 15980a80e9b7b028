package app.keystatus;

/** The status of a key in a key set. */
public enum KeyStatus {
    ENABLED,
    DISABLED,
    DESTROYED
}
