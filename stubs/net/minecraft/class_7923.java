// Stand-in for Minecraft's Registries (class_7923).
package net.minecraft;

/** The registries the mod uses. */
public final class class_7923 {
    private class_7923() {}

    /** ITEM. */
    public static final class_2378<class_1792> field_41178 = new class_2378<>();

    /** SOUND_EVENT. */
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
}
