/*
 * Checks that ShootingStarSkillSet.listSkills threads extra skills in after the ones they follow,
 * without touching the registered set. Also checks cost formatting and lookup by id.
 */
package cyou.rimuru.shootingstardemo.client.magic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

import cyou.rimuru.shootingstardemo.magic.Skill;
import cyou.rimuru.shootingstardemo.magic.SkillGroup;
import cyou.rimuru.shootingstardemo.registry.SkillSets;
import net.minecraft.class_2960;

class ShootingStarSkillSetTest {

    @Test
    void theExtrasAreThreadedInAfterTheSkillsTheyFollow() {
        // The registered set holds two skills, yet the listing has four: meridian comes after
        // the_shooting_star, and secret after tesseract.
        assertEquals(List.of("the_shooting_star", "meridian", "tesseract", "secret"),
                ShootingStarSkillSet.listSkills(SkillSets.SHOOTING_STAR).stream().map(Skill::id).toList());
        assertEquals(2, SkillSets.SHOOTING_STAR.skills.size(), "the set's own list is left alone");
        SkillGroup other = SkillGroup.create(class_2960.method_60655("x", "y"), 0, List.of(ShootingStarSkillSet.SECRET));
        // A set other than the Shooting Star one comes back as its very own list object.
        assertSame(other.skills, ShootingStarSkillSet.listSkills(other));
    }

    @Test
    void costsAndLookUps() {
        // Costs are printed with a thousands separator.
        assertEquals("40,000", ShootingStarSkillSet.MERIDIAN.formatCost());
        assertSame(ShootingStarSkillSet.SECRET, ShootingStarSkillSet.fromId("secret"));
        // fromId finds only the extras; "tesseract" is an enum skill, so the lookup gives null.
        assertNull(ShootingStarSkillSet.fromId("tesseract"));
    }
}
