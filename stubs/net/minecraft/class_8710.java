// Stand-in for Minecraft's CustomPayload (class_8710).
package net.minecraft;

/** A payload sent over the network under an id. */
public interface class_8710 {

    /** getId. */
    class_9154<? extends class_8710> method_56479();

    /** A payload's id. */
    record class_9154<T extends class_8710>(class_2960 id) {}
}
