package cyou.rimuru.shootingstardemo.magic;

/**
 * A skill's tuned power, damage and speed.
 */
public record SkillStats(float power, float damage, float speed) {

    /** The range the speed of every skill moves in. */
    public static final SkillPowerCurve SPEED_CURVE = new SkillPowerCurve(0.5F, 2.0F, 0.25F, false, 1.0F);

    /** The damage values a skill can be set to, ascending; the last is infinite. */
    public static final float[] DAMAGE_STEPS = { 4.0F, 8.0F, 16.0F, 32.0F, 64.0F, Float.POSITIVE_INFINITY };

    /** The index of the damage step nearest to {@code damage}; ties keep the lower step. */
    public static int damageStepIndex(float damage) {
        int nearest = 0;
        for (int i = 1; i < DAMAGE_STEPS.length; i++) {
            // Infinity minus infinity is NaN, which no comparison picks, so an exact match is
            // taken first.
            if (DAMAGE_STEPS[i] == damage) {
                return i;
            }
            if (Math.abs(DAMAGE_STEPS[i] - damage) < Math.abs(DAMAGE_STEPS[nearest] - damage)) {
                nearest = i;
            }
        }
        return nearest;
    }

    /** The stats a skill starts with: its curve's default power, the first damage step, the default speed. */
    public static SkillStats defaults(Skill skill) {
        SkillPowerCurve curve = skill.power();
        return new SkillStats(curve != null ? curve.defaultValue() : 1.0F, DAMAGE_STEPS[0], SPEED_CURVE.defaultValue());
    }
}
