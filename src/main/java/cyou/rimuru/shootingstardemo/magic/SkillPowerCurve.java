package cyou.rimuru.shootingstardemo.magic;

/**
 * The range a tuned value moves in: from {@code min} to {@code max} in steps of
 * {@code step}, starting at {@code defaultValue}; {@code scaled} tells whether
 * the value scales the skill rather than setting it outright.
 */
public record SkillPowerCurve(float min, float max, float step, boolean scaled, float defaultValue) {

    /** The value clamped to min..max (infinity gives max) and snapped to the nearest step from min. */
    public float quantize(float value) {
        float clamped = Math.max(min, Math.min(max, value));
        // Snapping can round past max when the range is not a whole number of steps.
        return Math.min(max, min + Math.round((clamped - min) / step) * step);
    }
}
