// Stand-in for Minecraft's MinecraftClient (class_310): the options, the text renderer and the player.
package net.minecraft;

import net.fabricmc.loader.api.FabricLoader;

/** The client, one per game. */
public class class_310 {
    private static class_310 instance;

    /** player; null until the launcher puts one in a world. */
    public class_1657 field_1724;

    /** options. */
    public final class_315 field_1690 = new class_315(FabricLoader.getInstance().getGameDir());

    /** textRenderer. */
    public final class_327 field_1772 = new class_327();

    /** getInstance. */
    public static class_310 method_1551() {
        if (instance == null) {
            instance = new class_310();
        }
        return instance;
    }
}
