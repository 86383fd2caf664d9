/*
 * Defines the Shooting Star skills as enum constants that carry their own id, title, colour,
 * timings, default key and tuning curve, then registers them as one set. The set's list comes from
 * values(), so the order of the constants fixes the menu order and each skill's syncIndex into the
 * server's cooldown arrays. Reordering or inserting constants shifts those indices. Registration
 * runs when this class loads, which happens when WhiteSpaceRegistry builds its item.
 */
package cyou.rimuru.shootingstardemo.registry;

import java.util.List;

import org.lwjgl.glfw.GLFW;

import cyou.rimuru.shootingstardemo.magic.Skill;
import cyou.rimuru.shootingstardemo.magic.SkillGroup;
import cyou.rimuru.shootingstardemo.magic.SkillPowerCurve;
import net.minecraft.class_2960;

/**
 * The mod's skill sets, registered in {@link SkillGroup#all()} order.
 */
public final class SkillSets {
    private SkillSets() {}

    /** The Shooting Star set's own skills. */
    public enum ShootingStar implements Skill {
        /**
         * The cooldown is 200 ticks and the duration 40, that is 10 s and 2 s at 20 ticks a
         * second. The key is R by default. Power is tuned from 0.5 to 3.0 in steps of 0.25,
         * starting at 1.0. Anything above 2.0 warns, so 2.25 is the first step over the cap.
         */
        THE_SHOOTING_STAR("the_shooting_star", "SS-01 · The Shooting Star", 0x9AD8FF, 200, 40, GLFW.GLFW_KEY_R,
                new SkillPowerCurve(0.5F, 3.0F, 0.25F, true, 1.0F), 2.0F),
        /**
         * A default key of 0 leaves the skill unbound. A null curve means its power cannot be
         * tuned, and an infinite warning level means it never warns.
         */
        TESSERACT("tesseract", "SS-05 · Tesseract", 0xB48CFF, 600, 100, 0, null, Float.POSITIVE_INFINITY);

        private final String id;
        private final String title;
        private final int color;
        private final int cooldown;
        private final int duration;
        private final int defaultKey;
        private final SkillPowerCurve power;
        private final float warnAbove;

        ShootingStar(String id, String title, int color, int cooldown, int duration, int defaultKey,
                SkillPowerCurve power, float warnAbove) {
            this.id = id;
            this.title = title;
            this.color = color;
            this.cooldown = cooldown;
            this.duration = duration;
            this.defaultKey = defaultKey;
            this.power = power;
            this.warnAbove = warnAbove;
        }

        @Override public String id() { return id; }
        /**
         * Every constant reports the same set title.
         */
        @Override public String setTitle() { return "The Shooting Star"; }
        @Override public String title() { return title; }
        @Override public int color() { return color; }
        @Override public int cooldown() { return cooldown; }
        @Override public int duration() { return duration; }
        @Override public int defaultKey() { return defaultKey; }
        @Override public SkillPowerCurve power() { return power; }
        @Override public float warnAbove() { return warnAbove; }
    }

    /** The Shooting Star set, held by the shooting star item. */
    public static final SkillGroup SHOOTING_STAR = SkillGroup.register(
            class_2960.method_60655("shooting_star_demo", "shooting_star"), 0x6C5CE7, List.of(ShootingStar.values()));
}
