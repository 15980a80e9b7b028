package com.google.crypto.tink.shaded.protobuf;

/** A string lookup. */
public final class j2 {
    private j2() {
    }

    /** Returns the string it is given. */
    public static String i(String value) {
        return value;
    }
}
