package util;

/** Marks the app's ad listeners. */
public interface AppAdListener {
}
