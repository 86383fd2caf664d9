// Stand-in for Minecraft's PacketByteBuf (class_2540): ints in, ints out, in order.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

/** A packet's contents. */
public class class_2540 {
    private final Deque<Integer> ints = new ArrayDeque<>();

    /** writeIntArray: the length, then the values. */
    public class_2540 method_10806(int[] values) {
        ints.add(values.length);
        for (int value : values) {
            ints.add(value);
        }
        return this;
    }

    /** readIntArray. */
    public int[] method_10787() {
        int[] values = new int[ints.remove()];
        for (int i = 0; i < values.length; i++) {
            values[i] = ints.remove();
        }
        return values;
    }
}
