package com.google.crypto.tink.shaded.protobuf;

/** Small shared helpers: a string lookup and a state check. */
public final class j2 {
    private j2() {
    }

    /** Returns the string it is given. */
    public static String i(String value) {
        return value;
    }

    /** Throws IllegalStateException with the message when the expression is false. */
    public static void j(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
