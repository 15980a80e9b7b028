/*
 * Immutable value describing a key by status, numeric id, type and prefix. Equality, hashing and
 * text output are all built over these four fields.
 */
package app.keys;

import java.util.Objects;

import app.keystatus.KeyStatus;

public final class KeyInfo {
    public final KeyStatus status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public KeyInfo(KeyStatus status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof KeyInfo)) return false;
        KeyInfo other = (KeyInfo) o;
        // Status is compared by reference and the two strings with equals, so the receiver's
        // keyType and keyPrefix must be non-null. hashCode uses the same four fields, so equal
        // objects always have equal hashes.
        return status == other.status
                && keyId == other.keyId
                && keyType.equals(other.keyType)
                && keyPrefix.equals(other.keyPrefix);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(status, keyId, keyType, keyPrefix);
    }

    @Override
    public final String toString() {
        return "(status="
                + status
                + ", keyId="
                + keyId
                + ", keyType='"
                + keyType
                + "', keyPrefix='"
                + keyPrefix
                + "')";
    }
}
