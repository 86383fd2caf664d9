package cyou.rimuru.shootingstardemo.registry;

import cyou.rimuru.shootingstardemo.magic.ExternalSkill;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * The mod's registered content: the skill item and the select sound.
 */
public final class WhiteSpaceRegistry {
    private WhiteSpaceRegistry() {}

    private static final class_2960 SHOOTING_STAR_ID = class_2960.method_60655("shooting_star_demo", "shooting_star");
    private static final class_2960 SKILL_SELECT_ID = class_2960.method_60655("shooting_star_demo", "skill_select");

    /** The item holding the Shooting Star set. */
    public static final ExternalSkill SHOOTING_STAR = class_2378.method_10230(class_7923.field_41178, SHOOTING_STAR_ID,
            new ExternalSkill(new class_1792.class_1793().method_63686(
                    class_5321.method_29179(class_7924.field_41197, SHOOTING_STAR_ID)), SkillSets.SHOOTING_STAR));

    /** Played when a skill is selected. */
    public static final class_3414 SKILL_SELECT = class_2378.method_10230(class_7923.field_41172, SKILL_SELECT_ID,
            class_3414.method_47908(SKILL_SELECT_ID));

    /** Empty, but calling it loads the class, which registers the item and the sound. */
    public static void init() {
    }
}
