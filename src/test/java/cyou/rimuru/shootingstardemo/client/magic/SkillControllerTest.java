/*
 * Drives the running game through Game commands to check how SkillController selects skills,
 * cycles through a set and counts synced cooldowns down. The static block runs an empty batch so
 * the game is started before any test touches bindings or controller state. That state carries
 * over between tests, so each test first selects or syncs what it relies on.
 */
package cyou.rimuru.shootingstardemo.client.magic;

import static cyou.rimuru.shootingstardemo.registry.SkillSets.ShootingStar.TESSERACT;
import static cyou.rimuru.shootingstardemo.registry.SkillSets.ShootingStar.THE_SHOOTING_STAR;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import cyou.rimuru.shootingstardemo.registry.SkillSets;

class SkillControllerTest {
    static {
        Game.run();
    }

    @Test
    void aSkillsKeySelectsItWithSoundAndTitle() {
        // The press names the key the binding holds, and the tick lets the client tick handler
        // turn the press into a select.
        String out = Game.run("press " + SkillKeybinds.getKeyBinding(THE_SHOOTING_STAR).method_1428(), "tick");
        // Selecting plays the select sound and shows the skill's title after a star on the action
        // bar.
        assertTrue(out.contains("sound shooting_star_demo:skill_select at 0.5 64.0 0.5 volume 0.80 pitch 0.90"), out);
        assertTrue(out.contains("action bar: ✦ SS-01 · The Shooting Star"), out);
        assertSame(THE_SHOOTING_STAR, SkillController.getSelected(SkillSets.SHOOTING_STAR));
        // A select resets the count of ticks since the last select.
        assertEquals(0, SkillController.getTicksSinceSelect());

        // cycle moves to the next skill in the set; the second call wraps from the last skill back
        // to the first.
        assertSame(TESSERACT, SkillController.cycle(SkillSets.SHOOTING_STAR));
        // Pitched by its place in the set.
        assertTrue(Game.capture(() -> SkillController.select(TESSERACT)).contains("pitch 0.95"));
        assertSame(THE_SHOOTING_STAR, SkillController.cycle(SkillSets.SHOOTING_STAR));
    }

    @Test
    void aSyncCountsDownAndShowsOnTheHud() {
        SkillController.select(THE_SHOOTING_STAR);
        // The first array gives remaining ticks 100 and 0, the second gives maxes 200 and 600,
        // both by syncIndex: THE_SHOOTING_STAR is 0 and TESSERACT is 1. Progress is remaining over
        // max, 100 / 200 = 0.5.
        Game.run("sync 100,0 200,600");
        assertEquals(100, SkillController.getRemaining(THE_SHOOTING_STAR));
        assertEquals(0.5F, SkillController.getProgress(THE_SHOOTING_STAR));
        assertEquals(600, SkillController.getMaxCooldown(TESSERACT));

        // Twenty ticks take 100 down to 80, while TESSERACT stays at 0.
        Game.run("tick 20");
        assertEquals(80, SkillController.getRemaining(THE_SHOOTING_STAR));
        assertEquals(0, SkillController.getRemaining(TESSERACT));
        String hud = Game.run("hold shooting_star_demo:shooting_star", "hud", "hold none");
        // 80 remaining ticks show as "4s", at 20 ticks a second.
        assertTrue(hud.contains("text \"4s\" 367 249 ffffffff shadow"), hud);
        assertTrue(hud.contains("ff7a7480"), "the icon is dimmed while cooling down");
    }

    @Test
    void aSyncWithoutMaxesOrEntriesStillCounts() {
        // A missing or zero max counts as 1, so the progress caps at 1; a skill past the sync is ready.
        Game.run("sync 5 0");
        assertEquals(1.0F, SkillController.getProgress(THE_SHOOTING_STAR));
        assertEquals(1, SkillController.getMaxCooldown(THE_SHOOTING_STAR));
        // TESSERACT lies past both arrays, so it reads as ready and falls back to its own
        // cooldown() as the max.
        assertEquals(0.0F, SkillController.getProgress(TESSERACT));
        assertEquals(TESSERACT.cooldown(), SkillController.getMaxCooldown(TESSERACT));

        // The countdown stops at 0.
        Game.run("tick 10");
        // After 10 ticks the 5 has reached 0 and stays there.
        assertEquals(0, SkillController.getRemaining(THE_SHOOTING_STAR));
        assertEquals(0.0F, SkillController.getProgress(THE_SHOOTING_STAR));
    }
}
