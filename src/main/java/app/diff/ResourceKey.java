/*
 * Immutable value object combining two DataCharacter values with a PatternInfo, any of which may
 * be null. equals and hashCode compare all three parts in a null-safe way. This lets keys serve in
 * hash collections and in the list equality that ResourceKeyGroup relies on.
 */
package app.diff;

import app.barcode.detector.PatternInfo;
import app.barcode.detector.DataCharacter;

final class ResourceKey {
    private final DataCharacter first;
    private final DataCharacter second;
    private final PatternInfo meta;

    ResourceKey(DataCharacter first, DataCharacter second, PatternInfo meta, boolean isBentInitiallyStraight) {
        this.first = first;
        this.second = second;
        this.meta = meta;
    }

    /**
     * Two nulls are equal; a null and a non-null value are not.
     */
    private static boolean equalsNullable(Object point1, Object point2) {
        if (point1 == null) {
            return point2 == null;
        } else {
            return point1.equals(point2);
        }
    }

    private static int hashNullable(Object value) {
        if (value == null) {
            return 0;
        } else {
            return value.hashCode();
        }
    }

    PatternInfo getMeta() {
        return meta;
    }

    DataCharacter getFirst() {
        return first;
    }
    DataCharacter getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ResourceKey)) {
            return false;
        }
        ResourceKey that = (ResourceKey) object;
        return equalsNullable(first, that.first) && equalsNullable(second, that.second)
                && equalsNullable(meta, that.meta);
    }

    /**
     * True for keys built without a second character.
     */
    public boolean hasNoSecond() {
        return second == null;
    }

    @Override
    public int hashCode() {
        // Null parts contribute 0. Because XOR is symmetric, swapping first and second gives the
        // same hash, although equals still tells the two keys apart.
        return hashNullable(first) ^ hashNullable(second) ^ hashNullable(meta);
    }

    @Override
    public String toString() {
        // Shows the PatternInfo only through its row number, or the text null when there is none.
        return "[ " + first + " , " + second + " : " +
                (meta == null ? "null" : meta.getRowNumber()) + " ]";
    }
}
