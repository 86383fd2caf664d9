// Stand-in for Minecraft's RegistryByteBuf (class_9129).
package net.minecraft;

/** A packet buffer of the play phase. */
public class class_9129 extends class_2540 {
}
