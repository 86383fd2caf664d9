// Stand-in for Fabric API's VanillaHudElements.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.class_2960;

/** The ids of the vanilla HUD elements. */
public final class VanillaHudElements {
    private VanillaHudElements() {}

    public static final class_2960 HOTBAR = class_2960.method_60655("minecraft", "hotbar");
}
