// Stand-in for Minecraft's SoundCategory (class_3419).
package net.minecraft;

/** A sound's volume category. */
public enum class_3419 {
    /** PLAYERS. */
    field_15248
}
