// Stand-in for Minecraft's Arm (class_1306).
package net.minecraft;

/** A player's arm. */
public enum class_1306 {
    /** LEFT. */
    field_6182,
    /** RIGHT. */
    field_6183
}
