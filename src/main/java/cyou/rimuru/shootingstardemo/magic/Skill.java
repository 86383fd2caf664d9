package cyou.rimuru.shootingstardemo.magic;

/**
 * A skill as the HUD, the keys and the tuning see it: its id, titles, colour,
 * timings and default key, and the curve its power is tuned along.
 */
public interface Skill {

    /** The skill's id, unique within its set. */
    String id();

    /** The title of the set the skill belongs to. */
    String setTitle();

    /** The skill's own title. */
    String title();

    /** The skill's colour, {@code 0xRRGGBB}. */
    int color();

    /** The cooldown in ticks. */
    int cooldown();

    /** How long the skill lasts, in ticks. */
    int duration();

    /** The GLFW key code the skill starts bound to; 0 for none. */
    int defaultKey();

    /** The curve the power is tuned along; null when the power is not tuned. */
    default SkillPowerCurve power() {
        return null;
    }

    /** The suffix of the power entry in the tuning file. */
    default String powerKey() {
        return "power";
    }

    /** The power above which the skill warns. */
    default float warnAbove() {
        return Float.POSITIVE_INFINITY;
    }
}
