/*
 * Exercises this demo as host of the second demo found on the test class path. After Game.run the
 * registry lists that demo's one item, and its skills become ScriptedSkill objects. The tests
 * check that selection, tuning, key rebinding, saving and option pushes on those skills are
 * forwarded to the OtherDemo instance, which is observed through its public fields and call log.
 * The static fields take the first item, its provider and its second skill once, so every test
 * works on the same OtherDemo object.
 */
package cyou.rimuru.shootingstardemo.client.magic;

import static cyou.rimuru.shootingstardemo.registry.SkillSets.ShootingStar.THE_SHOOTING_STAR;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import cyou.rimuru.shootingstardemo.magic.Skill;
import cyou.rimuru.shootingstardemo.magic.SkillGroup;
import cyou.rimuru.shootingstardemo.magic.SkillStats;
import demo.other.OtherDemo;
import net.minecraft.class_3675;

/** The other demo in the test resources, as this demo hosts it. */
class WhiteSpaceRegistryTest {
    static {
        Game.run();
    }

    private static final WhiteSpaceRegistry.WhiteSpaceItem ITEM = WhiteSpaceRegistry.getItems().getFirst();
    private static final OtherDemo DEMO = (OtherDemo) ITEM.provider();
    private static final Skill TAIL = ITEM.set().skills.get(1);

    @Test
    void thisDemoHostsAndListsTheOtherDemosItem() {
        assertTrue(WhiteSpaceRegistry.isPrimaryDemo());
        assertFalse(WhiteSpaceCoverage.isCovered());
        assertEquals(1, WhiteSpaceRegistry.getItems().size());
        assertEquals(OtherDemo.SET, ITEM.set().setId);
        // The ids come from the skills list in OtherDemo's items answer, which gives comet and
        // then tail.
        assertEquals(List.of("comet", "tail"), ITEM.set().skills.stream().map(Skill::id).toList());
        ScriptedSkill tail = assertInstanceOf(ScriptedSkill.class, TAIL);
        assertEquals("comet", tail.mod());
        assertEquals(1.5F, tail.warnAbove());
        assertNull(SkillGroup.of(TAIL), "not one of this demo's sets");
    }

    @Test
    void scriptedSkillsRunThroughTheOtherDemo() {
        SkillController.select(TAIL);
        assertEquals("tail", DEMO.selected);
        assertSame(TAIL, SkillController.getSelected(ITEM.set()));
        // 30 is OtherDemo's fixed remaining answer; a progress of 0.5 matches 30 left of the
        // cooldown of 60 in its skill map.
        assertEquals(30, SkillController.getRemaining(TAIL));
        assertEquals(0.5F, SkillController.getProgress(TAIL));

        assertEquals(true, SkillTuningStore.setPower(TAIL, 1.5F));
        // The stats pair the power just set with OtherDemo's fixed damage answer of 16 and speed
        // answer of 1.
        assertEquals(new SkillStats(1.5F, 16.0F, 1.0F), SkillTuningStore.getStats(TAIL));
        SkillTuningStore.resetSkill(TAIL);
        // resetSkill reaches OtherDemo's reset operation, which puts its power back to 1.0.
        assertEquals(1.0F, DEMO.power);

        SkillKeybinds.rebind(TAIL, class_3675.method_15981("key.keyboard.v"));
        assertSame(DEMO.key, SkillKeybinds.getKeyBinding(TAIL));
        assertEquals("V", SkillKeybinds.getShortLabel(TAIL));
    }

    @Test
    void flushesOptionsAndCoverageReachTheOtherDemo() {
        // calls is a log shared with the other tests, so earlier flushes are counted first and
        // exactly one more is expected after saving.
        int flushes = (int) DEMO.calls.stream().filter("flush"::equals).count();
        SkillTuningStore.saveIfDirty();
        assertEquals(flushes + 1, DEMO.calls.stream().filter("flush"::equals).count());

        // pushOptions reaches the other demo through its setCutscenes and setEveryone operations,
        // which store the two flags in its public fields.
        WhiteSpaceRegistry.pushOptions(false, true);
        assertFalse(DEMO.cutscenes);
        assertTrue(DEMO.everyone);
        assertTrue(WhiteSpaceRegistry.isCovered());
    }

    @Test
    void theOtherDemosKeysAreNoConflict() {
        // Binds this demo's skill to whatever key the other demo's binding holds now; bindings
        // owned by different demos are expected not to count as conflicts, and the finally block
        // restores R.
        SkillKeybinds.rebind(THE_SHOOTING_STAR, class_3675.method_15981(DEMO.key.method_1428()));
        try {
            assertEquals(List.of(), SkillKeybinds.getConflicts(THE_SHOOTING_STAR));
            assertEquals(List.of(), SkillKeybinds.getConflicts(TAIL));
        } finally {
            SkillKeybinds.rebind(THE_SHOOTING_STAR, class_3675.method_15981("key.keyboard.r"));
        }
    }
}
