// Stand-in for Minecraft's Registry (class_2378): entries by id, in registration order.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** A registry. */
public final class class_2378<T> implements Iterable<T> {
    final Map<class_2960, T> entries = new LinkedHashMap<>();

    /** register. */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.entries.put(id, entry);
        return entry;
    }

    @Override
    public Iterator<T> iterator() {
        return entries.values().iterator();
    }
}
