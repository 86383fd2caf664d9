/*
 * Checks how SkillTuningStore snaps, saves and reads back each skill's power, damage step and
 * speed, kept in shooting_star_demo_skills.properties next to the cinematic settings file. restart
 * clears the store's loaded flag and stats cache by reflection, so the next read goes back to the
 * file as a fresh game start would. Each test resets THE_SHOOTING_STAR at its end, so values it
 * set do not leak into the others.
 */
package cyou.rimuru.shootingstardemo.client.magic;

import static cyou.rimuru.shootingstardemo.registry.SkillSets.ShootingStar.TESSERACT;
import static cyou.rimuru.shootingstardemo.registry.SkillSets.ShootingStar.THE_SHOOTING_STAR;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;

import cyou.rimuru.shootingstardemo.client.cinematic.CinematicPaths;
import cyou.rimuru.shootingstardemo.magic.SkillStats;

class SkillTuningStoreTest {
    static {
        Game.run();
    }

    private static final Path FILE = CinematicPaths.CONFIG_FILE.resolveSibling("shooting_star_demo_skills.properties");
    private static final float INFINITE = Float.POSITIVE_INFINITY;

    /** Forgets what was read, as the next start of the game does. */
    private static void restart() throws ReflectiveOperationException {
        // These names must match SkillTuningStore's private fields; otherwise getDeclaredField
        // throws NoSuchFieldException.
        Field loaded = SkillTuningStore.class.getDeclaredField("loaded");
        Field cache = SkillTuningStore.class.getDeclaredField("statsCache");
        loaded.setAccessible(true);
        cache.setAccessible(true);
        loaded.set(null, false);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    void tunedValuesSnapSaveAndReadBackAtTheNextStart() throws Exception {
        // 1.6 snaps to 1.5: (1.6 - 0.5) / 0.25 = 4.4 rounds to 4, and 0.5 + 4 × 0.25 = 1.5.
        // setPower returns true because the value changed.
        assertTrue(SkillTuningStore.setPower(THE_SHOOTING_STAR, 1.6F));
        assertEquals(1.5F, SkillTuningStore.getPower(THE_SHOOTING_STAR));
        // 1.55 gives (1.05) / 0.25 = 4.2, which rounds to 4 and lands on 1.5 again, so setPower
        // returns false.
        assertFalse(SkillTuningStore.setPower(THE_SHOOTING_STAR, 1.55F), "snaps to the value it has");
        assertFalse(SkillTuningStore.setPower(TESSERACT, 2.0F), "no curve, no power to set");
        // Step 99 lands on the last damage step, infinity, which the file stores as "infinite".
        // Speed 5 clamps to SPEED_CURVE's max of 2.0.
        assertTrue(SkillTuningStore.setDamageStep(THE_SHOOTING_STAR, 99));
        assertTrue(SkillTuningStore.setSpeed(THE_SHOOTING_STAR, 5.0F));
        SkillTuningStore.saveIfDirty();
        assertTrue(Files.readAllLines(FILE).contains("shooting_star.the_shooting_star.damage=infinite"));

        restart();
        // After the restart the same snapped values come back from the file.
        assertEquals(new SkillStats(1.5F, INFINITE, 2.0F), SkillTuningStore.getStats(THE_SHOOTING_STAR));

        SkillTuningStore.resetSkill(THE_SHOOTING_STAR);
        restart();
        // resetSkill writes the defaults to the file too, so a restart still reads the defaults.
        assertEquals(SkillStats.defaults(THE_SHOOTING_STAR), SkillTuningStore.getStats(THE_SHOOTING_STAR));
    }

    @Test
    void storedValuesAreSnappedAgainAndReadBackForEverySkill() throws Exception {
        Files.writeString(FILE, """
                shooting_star.the_shooting_star.power=9
                shooting_star.the_shooting_star.damage=10
                shooting_star.the_shooting_star.speed=NaN
                shooting_star.tesseract.power=3
                shooting_star.tesseract.damage=64
                """);
        restart();
        // Values read from the file are snapped again. Power 9 clamps to 3.0. Damage 10 goes to
        // the nearest step, 8, which is 2 away while 16 is 6 away. A NaN speed falls back to the
        // default 1.0.
        assertEquals(new SkillStats(3.0F, 8.0F, 1.0F), SkillTuningStore.getStats(THE_SHOOTING_STAR));
        // TESSERACT has no curve, so its stored power 3 is ignored and 1.0 stays; 64 is an exact
        // damage step.
        assertEquals(new SkillStats(1.0F, 64.0F, 1.0F), SkillTuningStore.getStats(TESSERACT), "no curve, power stays");

        // A trailing space and a capital letter still read as infinite.
        Files.writeString(FILE, "shooting_star.the_shooting_star.damage= Infinite \n");
        restart();
        assertEquals(INFINITE, SkillTuningStore.getDamage(THE_SHOOTING_STAR));
        SkillTuningStore.resetSkill(THE_SHOOTING_STAR);
    }

    @Test
    void powerAboveTheWarningIsOverTheCap() {
        SkillTuningStore.setPower(THE_SHOOTING_STAR, 2.0F);
        // The warning level is 2.0, so exactly 2.0 is not over the cap but 2.25 is. TESSERACT's
        // level is infinite, so it is never over.
        assertFalse(SkillTuningStore.isOverCap(THE_SHOOTING_STAR));
        SkillTuningStore.setPower(THE_SHOOTING_STAR, 2.25F);
        assertTrue(SkillTuningStore.isOverCap(THE_SHOOTING_STAR));
        assertFalse(SkillTuningStore.isOverCap(TESSERACT));
        SkillTuningStore.resetSkill(THE_SHOOTING_STAR);
    }
}
