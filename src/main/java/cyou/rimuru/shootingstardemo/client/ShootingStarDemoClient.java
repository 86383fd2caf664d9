/*
 * Wires up the client at start-up. Key bindings and the White Space renderer are set up first,
 * then a HUD element is attached after the vanilla hotbar. A tick handler counts cooldowns down
 * and then turns key presses into selections. Cooldowns arrive from the server as the sync payload
 * that the common entry point registered, and each payload is handed to SkillController.applySync.
 */
package cyou.rimuru.shootingstardemo.client;

import cyou.rimuru.shootingstardemo.client.magic.SkillController;
import cyou.rimuru.shootingstardemo.client.magic.SkillHudRenderer;
import cyou.rimuru.shootingstardemo.client.magic.SkillKeybinds;
import cyou.rimuru.shootingstardemo.client.magic.WhiteSpaceRenderer;
import cyou.rimuru.shootingstardemo.magic.Skill;
import cyou.rimuru.shootingstardemo.magic.SkillGroup;
import cyou.rimuru.shootingstardemo.net.SkillSyncPacket;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_2960;

/**
 * The client entry point: the keys, the White Space pipeline, the skill HUD,
 * the per-tick countdown and key selection, and the cooldown sync.
 */
public final class ShootingStarDemoClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        SkillKeybinds.registerKeys();
        WhiteSpaceRenderer.init();
        HudElementRegistry.attachElementAfter(VanillaHudElements.HOTBAR,
                class_2960.method_60655("shooting_star_demo", "skill_hud"),
                (graphics, tickCounter) -> SkillHudRenderer.renderSkillHud(graphics, tickCounter.method_60637(false)));
        // The countdown runs before keys are handled, so a select made this tick already sees this
        // tick's cooldowns.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            SkillController.tick();
            // Only registered sets are walked, so a set made with SkillGroup.create has no keys
            // polled here.
            for (SkillGroup group : SkillGroup.all()) {
                for (Skill skill : group.skills) {
                    // The call is repeated until it reports false, so each press it reports this
                    // tick reaches select.
                    while (SkillKeybinds.getKeyBinding(skill).method_1436()) {
                        SkillController.select(skill);
                    }
                }
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(SkillSyncPacket.ID,
                (payload, context) -> SkillController.applySync(payload));
    }
}
