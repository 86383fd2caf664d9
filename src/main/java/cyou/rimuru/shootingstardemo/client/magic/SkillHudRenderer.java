package cyou.rimuru.shootingstardemo.client.magic;

import net.minecraft.class_1306;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4061;

import cyou.rimuru.shootingstardemo.magic.ExternalSkill;
import cyou.rimuru.shootingstardemo.magic.Skill;
import cyou.rimuru.shootingstardemo.magic.SkillGroup;

/**
 * The skill HUD beside the hotbar: the selected skill's 64×32 icon in a
 * coloured frame, its cooldown over it, its key's short label on a plate
 * below and to the right, and its title above. The drawing helpers live in
 * {@link SkillIconRenderer}.
 */
public final class SkillHudRenderer {
    private SkillHudRenderer() {}

    /** The frame's footprint: the icon's size plus its one-pixel border. */
    private static final int PANEL_WIDTH = SkillIconRenderer.ICON_WIDTH + 2;
    private static final int PANEL_HEIGHT = SkillIconRenderer.ICON_HEIGHT + 2;

    /**
     * Paints the HUD when the player has a skill group, the GUI is shown and
     * the player is not spectating. Right after a switch a white veil over the
     * icon fades out and the outer frame glows brighter.
     */
    public static void renderSkillHud(class_332 graphics, float partialTick) {
        class_310 client = class_310.method_1551();
        class_1657 player = client.field_1724;
        ExternalSkill skill = ExternalSkill.of(player);
        // This check comes first because every later step reads skill.group.
        if (skill == null || client.field_1690.field_1842 || player.method_7325()) {
            return;
        }

        SkillGroup group = skill.group;
        Skill selected = SkillController.getSelected(group);
        class_327 font = client.field_1772;
        int panelX = getHudX(graphics, client, player);
        int panelY = getHudY(graphics);
        int accent = selected.color();
        // flash falls linearly from 1 to 0 over the 10 ticks after a switch, and partialTick
        // smooths it between ticks. For example, 5.5 ticks gives 0.45.
        float flash = 1.0F - class_3532.method_15363(
                (SkillController.getTicksSinceSelect() + partialTick) / 10.0F, 0.0F, 1.0F);

        // The panel background, the icon and its cooldown.
        graphics.method_25294(panelX, panelY, panelX + PANEL_WIDTH, panelY + PANEL_HEIGHT, 0xFF120B18);
        // The +1 offsets keep the icon inside the one-pixel border. The overlay must come after
        // the icon so it paints over it.
        SkillIconRenderer.drawIcon(graphics, group, selected, panelX + 1, panelY + 1);
        SkillIconRenderer.drawCooldownBar(graphics, font, selected, panelX + 1, panelY + 1);

        // Switching flash: a fading white veil over the icon.
        if (flash > 0.0F) {
            // The veil's alpha runs from 160 down to 0 with flash.
            graphics.method_25294(panelX + 1, panelY + 1, panelX + PANEL_WIDTH - 1, panelY + PANEL_HEIGHT - 1,
                    SkillIconRenderer.withAlpha((int) (160.0F * flash), 0xFFFFFF));
        }

        // An inner frame in the group's colour, an outer one in the skill's
        // colour, and the cross on the panel's top-left corner.
        graphics.method_73198(panelX, panelY, PANEL_WIDTH, PANEL_HEIGHT, SkillIconRenderer.withAlpha(0xFF, group.accent));
        // The outer frame's alpha is 80 + 175 = 255 right after a switch and settles at 80.
        graphics.method_73198(panelX - 1, panelY - 1, PANEL_WIDTH + 2, PANEL_HEIGHT + 2,
                SkillIconRenderer.withAlpha((int) (80 + 175 * flash), accent));
        // This is drawn after both frames so the cross sits on top of their corner.
        SkillIconRenderer.drawCross(graphics, panelX, panelY, accent);

        // The key's short label, on a plate at the panel's lower right, its bottom on the outer
        // frame's bottom so it stays on screen.
        String shortLabel = SkillKeybinds.getShortLabel(selected);
        // An unbound key gives an empty label, and then no plate is drawn.
        if (!shortLabel.isEmpty()) {
            SkillIconRenderer.drawLabel(graphics, font, shortLabel,
                    panelX + PANEL_WIDTH + 2, panelY + PANEL_HEIGHT + 1, group.accent);
        }

        // The title is limited to method_51421() minus the panel's x and a 4-pixel margin.
        int nameWidth = graphics.method_51421() - panelX - 4;
        graphics.method_51433(font, font.method_27523(selected.title(), nameWidth),
                panelX + 1, panelY - 11, SkillIconRenderer.withAlpha(0xFF, accent), true);
    }

    /** The HUD's left edge: right of the hotbar, plus a small gap. */
    static int getHudX(class_332 graphics, class_310 client, class_1657 player) {
        // The 8 is the gap. For example, a value of 480 gives 240 + 91 + 8 = 339.
        int x = graphics.method_51421() / 2 + 91 + 8;
        // Make room for an occupied off-hand slot, or else for the attack
        // indicator on the hotbar.
        if (client.field_1690.method_42552().method_41753() == class_1306.field_6182) {
            // The off-hand shift of 29 applies only when the slot holds something. Because of the
            // else, the 22-pixel shift for the indicator is never added as well.
            x += player.method_6079().method_7960() ? 0 : 29;
        } else if (client.field_1690.method_42565().method_41753() == class_4061.field_18153) {
            x += 22;
        }
        return x;
    }

    /** The HUD's top edge: the panel sits one pixel above the screen's bottom. */
    static int getHudY(class_332 graphics) {
        // For example, a height of 270 gives 270 - 34 - 1 = 235.
        return graphics.method_51443() - PANEL_HEIGHT - 1;
    }

}
