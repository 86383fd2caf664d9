/*
 * Renders the skill HUD through the game's "hud" command and checks the printed draw calls: the
 * panel, the selected skill's icon sprite, the key plate and the clipped title. Also checks that
 * nothing is drawn with no item held, or while the options flag field_1842 is set. Both are
 * restored afterwards.
 */
package cyou.rimuru.shootingstardemo.client.magic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import cyou.rimuru.shootingstardemo.magic.Skill;
import cyou.rimuru.shootingstardemo.registry.SkillSets;
import net.minecraft.class_310;

class SkillHudTest {
    static {
        Game.run();
    }

    @Test
    void drawnOnlyWhileTheItemIsHeldAndTheHudShown() {
        SkillController.select(SkillSets.ShootingStar.THE_SHOOTING_STAR);
        Skill selected = SkillController.getSelected(SkillSets.SHOOTING_STAR);
        String hud = Game.run("hold shooting_star_demo:shooting_star", "hud");
        // The panel fill from (339,235) to (405,269) is the first draw.
        assertTrue(hud.startsWith("fill 339 235 405 269 ff120b18\n"), hud);
        assertTrue(hud.contains("sprite minecraft:pipeline/gui_textured shooting_star_demo:skill/shooting_star/"
                + selected.id() + " 340 236 64x32 "), hud);
        assertTrue(hud.contains("fill 396 259 407 270 f0120a18\n"), "the R plate ends on screen: " + hud);
        // The title is cut to the width left of the screen: 480 - 339 - 4 = 137 pixels, 22 characters.
        assertTrue(hud.contains("text \"" + selected.title().substring(0, 22) + "\" 340 224 "), hud);

        assertEquals("", Game.run("hold none", "hud"));
        // With this options flag set, the HUD prints nothing even while the item is held.
        class_310.method_1551().field_1690.field_1842 = true;
        try {
            assertEquals("", Game.run("hold shooting_star_demo:shooting_star", "hud"));
        } finally {
            class_310.method_1551().field_1690.field_1842 = false;
            // The item is let go, so later tests in the same run start with nothing held.
            Game.run("hold none");
        }
    }
}
