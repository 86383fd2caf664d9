// Stand-in for Minecraft's MathHelper (class_3532).
package net.minecraft;

/** Clamps, blends and wraps numbers. */
public final class class_3532 {
    private class_3532() {}

    /** clamp. */
    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** clamp. */
    public static int method_15340(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    /** lerp. */
    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** floorMod. */
    public static float method_15341(float dividend, float divisor) {
        return (dividend % divisor + divisor) % divisor;
    }
}
