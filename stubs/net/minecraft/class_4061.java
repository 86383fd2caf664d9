// Stand-in for Minecraft's AttackIndicator (class_4061).
package net.minecraft;

/** Where the attack indicator shows. */
public enum class_4061 {
    /** CROSSHAIR. */
    field_18152,
    /** HOTBAR. */
    field_18153
}
