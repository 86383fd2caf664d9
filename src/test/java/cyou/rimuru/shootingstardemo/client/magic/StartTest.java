/*
 * Boots the game once in a static initializer through Game.run, then checks the whole start-up
 * result. The loader must have built the three entry points with their expected classes. The first
 * entry of class_7923.field_41178 must be the shooting-star White Space entry. Every skill key,
 * the menu key and the cutscene key must sit in the options' key array.
 */
package cyou.rimuru.shootingstardemo.client.magic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import cyou.rimuru.shootingstardemo.ShootingStarDemo;
import cyou.rimuru.shootingstardemo.client.ShootingStarDemoClient;
import cyou.rimuru.shootingstardemo.registry.SkillSets;
import cyou.rimuru.shootingstardemo.registry.WhiteSpaceRegistry;
import net.minecraft.class_310;
import net.minecraft.class_7923;

class StartTest {
    static {
        Game.run();
    }

    @Test
    void theLoaderStartsTheModThroughItsEntryPoints() {
        assertInstanceOf(ShootingStarDemo.class, Game.entrypoint("main"));
        assertInstanceOf(ShootingStarDemoClient.class, Game.entrypoint("client"));
        assertInstanceOf(WhiteSpaceLink.class, Game.entrypoint("rimuru_white_space"));

        assertTrue(class_7923.field_41178.iterator().hasNext());
        assertEquals(WhiteSpaceRegistry.SHOOTING_STAR, class_7923.field_41178.iterator().next());
        // Registered bindings are appended to this options array, so finding each key here shows
        // that start-up registered it.
        List<?> keys = List.of(class_310.method_1551().field_1690.field_1839);
        assertTrue(keys.contains(SkillKeybinds.skillMenuKey));
        assertTrue(keys.contains(SkillKeybinds.cutscenesKey));
        for (SkillSets.ShootingStar skill : SkillSets.ShootingStar.values()) {
            assertTrue(keys.contains(SkillKeybinds.getKeyBinding(skill)));
        }
    }
}
