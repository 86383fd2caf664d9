/*
 * Checks SkillKeybinds against the live options: short labels, rebinding that saves options.txt
 * and reaches the tick handler, and conflicts with vanilla bindings and with the other skill in
 * the set. Each test rebinds THE_SHOOTING_STAR inside a try and puts R back in finally. Bindings
 * are shared across the whole run, and SkillControllerTest presses whatever key that binding
 * holds.
 */
package cyou.rimuru.shootingstardemo.client.magic;

import static cyou.rimuru.shootingstardemo.registry.SkillSets.ShootingStar.TESSERACT;
import static cyou.rimuru.shootingstardemo.registry.SkillSets.ShootingStar.THE_SHOOTING_STAR;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import cyou.rimuru.shootingstardemo.registry.SkillSets;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

class SkillKeybindsTest {
    static {
        Game.run();
    }

    private static final class_304 STAR = SkillKeybinds.getKeyBinding(THE_SHOOTING_STAR);
    private static final class_304 CUBE = SkillKeybinds.getKeyBinding(TESSERACT);

    /**
     * Finds the vanilla binding on a key by scanning the options' binding array. The two skill
     * bindings are skipped, since they may sit on the same key.
     */
    private static class_304 vanilla(String id) {
        return Arrays.stream(class_310.method_1551().field_1690.field_1839)
                .filter(binding -> binding.method_1428().equals(id) && binding != STAR && binding != CUBE)
                .findFirst().orElseThrow();
    }

    private static void bind(String key) {
        SkillKeybinds.rebind(THE_SHOOTING_STAR, class_3675.method_15981(key));
    }

    @Test
    void eachSkillHasItsKeyWithAShortLabel() {
        assertEquals("R", SkillKeybinds.getShortLabel(THE_SHOOTING_STAR));
        // TESSERACT's default key is 0, so it starts unbound and its label is empty.
        assertEquals("", SkillKeybinds.getShortLabel(TESSERACT));
        try {
            bind("key.keyboard.left.shift");
            // Left shift shortens to LS, space is cut to its first three letters, and F3 stays
            // whole.
            assertEquals("LS", SkillKeybinds.getShortLabel(THE_SHOOTING_STAR));
            bind("key.keyboard.space");
            assertEquals("Spa", SkillKeybinds.getShortLabel(THE_SHOOTING_STAR));
            bind("key.keyboard.f3");
            assertEquals("F3", SkillKeybinds.getShortLabel(THE_SHOOTING_STAR));
        } finally {
            bind("key.keyboard.r");
        }
    }

    @Test
    void aRebindSavesTheOptionsAndReachesThePresses() throws IOException {
        try {
            bind("key.keyboard.z");
            // The saved options line is "key_", then the binding's translation key, then the key's
            // name.
            assertTrue(Files.readAllLines(FabricLoader.getInstance().getGameDir().resolve("options.txt"))
                    .contains("key_key.shooting_star_demo.the_shooting_star:key.keyboard.z"));
            // TESSERACT is selected first, so the later select of THE_SHOOTING_STAR shows up as a
            // change.
            SkillController.select(TESSERACT);
            Game.run("press key.keyboard.z", "tick");
            assertEquals(THE_SHOOTING_STAR, SkillController.getSelected(SkillSets.SHOOTING_STAR));
        } finally {
            bind("key.keyboard.r");
        }
    }

    @Test
    void conflictsWithVanillaKeysAndWithinTheSet() {
        try {
            bind("key.keyboard.q");
            // Q is held by a vanilla binding, which is the star skill's only conflict.
            assertEquals(List.of(vanilla("key.keyboard.q")), SkillKeybinds.getConflicts(THE_SHOOTING_STAR));
            SkillKeybinds.rebind(TESSERACT, class_3675.method_15981("key.keyboard.q"));
            // Once TESSERACT is also on Q, its conflicts list the vanilla binding first and then
            // the star skill's binding.
            assertEquals(List.of(vanilla("key.keyboard.q"), STAR), SkillKeybinds.getConflicts(TESSERACT));
            // The debug keys are left out.
            bind("key.keyboard.f3");
            assertEquals(List.of(), SkillKeybinds.getConflicts(THE_SHOOTING_STAR));
        } finally {
            bind("key.keyboard.r");
            // TESSERACT goes back to how it started, so the last check sees an unbound key.
            SkillKeybinds.rebind(TESSERACT, class_3675.field_16237);
        }
        // An unbound key has none.
        assertEquals(List.of(), SkillKeybinds.getConflicts(TESSERACT));
    }
}
