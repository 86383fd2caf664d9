/*
 * Drives this demo's White Space link the way another demo would. It fetches the
 * rimuru_white_space entry point from the started game, casts it to a function of an operation
 * name and an argument array, and checks the answers. The operations tested are the describing
 * ones, the per-skill ones addressed by set and skill id strings, the errors for unknown ids, and
 * the cutscene options kept in the config file. The link is a static shared by every test, so
 * tests that change its state put it back.
 */
package cyou.rimuru.shootingstardemo.client.magic;

import static cyou.rimuru.shootingstardemo.registry.SkillSets.ShootingStar.THE_SHOOTING_STAR;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import org.junit.jupiter.api.Test;

import cyou.rimuru.shootingstardemo.client.cinematic.CinematicPaths;
import cyou.rimuru.shootingstardemo.registry.SkillSets;
import net.minecraft.class_3675;

/** This demo's link, as the other demo calls it through the loader. */
class WhiteSpaceLinkTest {
    static {
        Game.run();
    }

    /**
     * The loader hands back Object, so the unchecked cast is what lets every operation be called
     * as a function of a name and its arguments.
     */
    @SuppressWarnings("unchecked")
    private static final BiFunction<String, Object[], Object> LINK =
            (BiFunction<String, Object[], Object>) Game.entrypoint("rimuru_white_space");

    /**
     * Varargs packs the arguments into the Object[] the link receives; an operation with no
     * arguments gets an empty array.
     */
    private static Object call(String op, Object... args) {
        return LINK.apply(op, args);
    }

    @Test
    void describesThisDemoAndItsItems() {
        assertEquals(1, call("version"));
        assertEquals("shooting_star_demo", call("mod"));
        assertEquals(false, call("covered"), "this demo hosts White Space");
        List<?> items = (List<?>) call("items");
        Map<?, ?> item = (Map<?, ?>) items.getFirst();
        assertEquals(SkillSets.SHOOTING_STAR.setId, item.get("set"));
        List<?> skills = (List<?>) item.get("skills");
        Map<?, ?> star = (Map<?, ?>) skills.get(0);
        assertEquals("the_shooting_star", star.get("id"));
        assertArrayEquals(new float[] { 0.5F, 3.0F, 0.25F, 1.0F, 1.0F }, (float[]) star.get("power"));
        assertFalse(((Map<?, ?>) skills.get(1)).containsKey("power"), "a skill without a curve");
    }

    @Test
    void runsTheSkillOperationsOnThisDemosSet() {
        assertEquals(true, call("setPower", "shooting_star", "the_shooting_star", 2.5F));
        assertEquals(2.5F, call("power", "shooting_star", "the_shooting_star"));
        // reset puts the power back to the default 1.0, so the value set just above does not leak
        // into other tests.
        call("reset", "shooting_star", "the_shooting_star");
        assertEquals(1.0F, call("power", "shooting_star", "the_shooting_star"));

        call("select", "shooting_star", "tesseract");
        assertEquals("tesseract", call("selected", "shooting_star"));
        assertEquals(0, call("remaining", "shooting_star", "tesseract"));
        assertSame(SkillKeybinds.getKeyBinding(THE_SHOOTING_STAR), call("key", "shooting_star", "the_shooting_star"));
        // Rebinding through the link changes the same binding SkillKeybinds reads, as its short
        // label shows; the direct rebind afterwards restores the R key that the other tests
        // expect.
        call("rebind", "shooting_star", "the_shooting_star", class_3675.method_15981("key.keyboard.x"));
        assertEquals("X", SkillKeybinds.getShortLabel(THE_SHOOTING_STAR));
        SkillKeybinds.rebind(THE_SHOOTING_STAR, class_3675.method_15981("key.keyboard.r"));

        // Unknown set or skill ids throw IllegalArgumentException, while an unknown operation name
        // only yields null.
        assertThrows(IllegalArgumentException.class, () -> call("power", "no_such_set", "the_shooting_star"));
        assertThrows(IllegalArgumentException.class, () -> call("power", "shooting_star", "no_such_skill"));
        assertEquals(null, call("no_such_operation"));
    }

    @Test
    void keepsTheCutsceneOptionsInTheConfigFile() throws Exception {
        // The defaults are cutscenes on and everyone off; the finally block restores them even
        // when an assertion fails, so the config file and later tests see the defaults again.
        assertEquals(true, call("cutscenes"));
        assertEquals(false, call("everyone"));
        try {
            call("setCutscenes", false);
            call("setEveryone", true);
            assertEquals(false, call("cutscenes"));
            // Each setter is expected to write the config file at once as key=value lines, with no
            // separate save call.
            List<String> lines = Files.readAllLines(CinematicPaths.CONFIG_FILE);
            assertTrue(lines.contains("cutscenes=false") && lines.contains("everyone=true"), lines.toString());
        } finally {
            call("setCutscenes", true);
            call("setEveryone", false);
        }
    }
}
