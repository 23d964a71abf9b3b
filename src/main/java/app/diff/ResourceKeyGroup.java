/*
 * Groups a list of ResourceKey with a count and a boolean flag. Equality and hashing use the keys
 * and the flag but ignore count, so groups with different counts can still be equal.
 */
package app.diff;

import java.util.ArrayList;
import java.util.List;

final class ResourceKeyGroup {
    private final List<ResourceKey> keys;
    private final int count;
    private final boolean lqrFlags;

    ResourceKeyGroup(List<ResourceKey> keys, int count, boolean lqrFlags) {
        // The constructor copies the caller's list, so later edits to that list don't change the
        // group; getKeys, however, returns the group's own copy.
        this.keys = new ArrayList<ResourceKey>(keys);
        this.count = count;
        this.lqrFlags = lqrFlags;
    }

    List<ResourceKey> getKeys() {
        return keys;
    }
    int getCount() { return count; }
    /**
     * List equality is order-sensitive: the same keys in a different order do not match.
     */
    boolean matchesKeys(List<ResourceKey> possibleKeys) {
        return keys.equals(possibleKeys);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ResourceKeyGroup)) return false;
        ResourceKeyGroup that = (ResourceKeyGroup) object;
        return keys.equals(that.keys) && lqrFlags == that.lqrFlags;
    }

    @Override
    public int hashCode() {
        return keys.hashCode() ^ Boolean.valueOf(lqrFlags).hashCode();
    }

    @Override
    public String toString() {
        return "{ " + keys + " }";
    }
}
