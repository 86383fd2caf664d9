// Stand-in for Fabric API's HudElementRegistry: the vanilla elements themselves are not drawn here.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/** The HUD's elements, in drawing order. */
public final class HudElementRegistry {
    private HudElementRegistry() {}

    private static final List<class_2960> order = new ArrayList<>(List.of(VanillaHudElements.HOTBAR));
    private static final Map<class_2960, HudElement> elements = new LinkedHashMap<>();

    public static void attachElementAfter(class_2960 afterThis, class_2960 id, HudElement element) {
        order.add(order.indexOf(afterThis) + 1, id);
        elements.put(id, element);
    }

    /** Draws the mods' elements in order, as the game's HUD does each frame. */
    public static void render(class_332 context, class_9779 tickCounter) {
        for (class_2960 id : order) {
            HudElement element = elements.get(id);
            if (element != null) {
                element.render(context, tickCounter);
            }
        }
    }
}
