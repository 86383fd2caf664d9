package cyou.rimuru.shootingstardemo.client.magic;

import net.minecraft.class_10799;
import net.minecraft.class_327;
import net.minecraft.class_332;

import cyou.rimuru.shootingstardemo.magic.Skill;
import cyou.rimuru.shootingstardemo.magic.SkillGroup;

/**
 * Shared drawing helpers for the skill HUD: the 64×32 skill icon, the
 * cooldown overlay, the label plate, the small cross and the gradient bars.
 * Colours arrive as plain {@code 0xRRGGBB} and get their alpha through
 * {@link #withAlpha}.
 */
final class SkillIconRenderer {

    private SkillIconRenderer() {}

    // ─── The icon's size ─────────────────────────────────────────────────────
    static final int ICON_WIDTH = 64;
    static final int ICON_HEIGHT = 32;

    /** A highlight colour, {@code 0xFF5A5A}. */
    static final int HIGHLIGHT_COLOR = 0xFF5A5A;

    /** {@code argb} with its alpha replaced by {@code alpha} (clamped to 0-255). */
    static int withAlpha(int alpha, int argb) {
        // Clamping first keeps an out-of-range alpha from spilling into other bits: 300 becomes
        // 255 and -5 becomes 0. Only the low 24 bits of argb are kept, so any alpha it already
        // carried is dropped.
        return Math.max(0, Math.min(255, alpha)) << 24 | (argb & 0xFFFFFF);
    }

    /**
     * A skill's icon at the fixed icon size: full brightness when the skill is
     * ready, dimmed while it cools down.
     */
    static void drawIcon(class_332 graphics, SkillGroup group, Skill skill, int x, int y) {
        // Zero or below counts as ready. drawCooldownBar uses the same test, so the dimming and
        // the overlay start and stop together.
        boolean ready = SkillController.getRemaining(skill) <= 0;
        int argb = ready ? 0xFFFFFFFF : 0xFF7A7480;
        graphics.method_52707(class_10799.field_56883, group.getIconTexture(skill),
                x, y, ICON_WIDTH, ICON_HEIGHT, argb);
    }

    /**
     * The cooldown overlay over an icon already painted at {@code (x, y)} in
     * {@link #ICON_WIDTH}×{@link #ICON_HEIGHT}: a dark fill from the bottom up
     * sized by the cooldown progress, a line of the skill's own colour on its
     * top, and the seconds left at mid-height. Nothing when the skill is ready.
     */
    static void drawCooldownBar(class_332 graphics, class_327 font, Skill skill, int x, int y) {
        int remaining = SkillController.getRemaining(skill);
        if (remaining <= 0) {
            return;
        }
        // A cooling skill always shows at least one row, even when its progress rounds to 0. For
        // example, progress 0.5 fills 16 of the 32 rows.
        int fill = Math.max(1, Math.round(ICON_HEIGHT * SkillController.getProgress(skill)));
        int fillTop = y + ICON_HEIGHT - fill;
        graphics.method_25294(x, fillTop, x + ICON_WIDTH, y + ICON_HEIGHT,
                0x9A05020A);
        // This one-row line sits on the fill's top edge, so it moves up and down with the fill.
        graphics.method_25294(x, fillTop, x + ICON_WIDTH, fillTop + 1,
                withAlpha(0xC0, skill.color()));
        // Ticks rounded up to whole seconds.
        String seconds = (remaining + 19) / 20 + "s";
        // The text is centred across the icon: a text 12 wide starts at x + 26.
        int secondsX = x + (ICON_WIDTH - font.method_1727(seconds)) / 2;
        int secondsY = y + 12;
        graphics.method_51433(font, seconds, secondsX + 1, secondsY + 1, 0xFFFFFFFF, true);
    }

    /**
     * A short text on a dark plate, its bottom-right corner at
     * {@code (plateRight, plateBottom)}: sized to the text, outlined and lettered
     * in the given colour.
     */
    static void drawLabel(class_332 graphics, class_327 font, String name,
                          int plateRight, int plateBottom, int accent) {
        int pad = 2;
        int textWidth = font.method_1727(name);
        // The width is the text plus a pad on each side plus one extra pixel for the outline. For
        // example, a text 20 wide gives a plate 25 wide. The height is always 11.
        int plateLeft = plateRight - textWidth - pad * 2 - 1;
        int plateTop = plateBottom - 11;
        graphics.method_25294(plateLeft, plateTop, plateRight, plateBottom, 0xF0120A18);
        graphics.method_73198(plateLeft, plateTop, plateRight - plateLeft, plateBottom - plateTop,
                withAlpha(0xE0, accent));
        // The text starts pad + 1 in from the left, matching the extra pixel added to the width.
        graphics.method_51433(font, name, plateLeft + pad + 1, plateTop + pad, withAlpha(0xFF, accent), false);
    }

    /**
     * A tiny five-pixel cross centred on {@code (centreX, centreY)} in the given
     * colour, with a pale centre pixel.
     */
    static void drawCross(class_332 graphics, int centreX, int centreY, int color) {
        // Three overlapping pieces make the cross: a 5-wide row, a 3×3 square and a 5-tall column.
        // The pale centre pixel must come last so the colour does not cover it.
        graphics.method_25294(centreX - 2, centreY, centreX + 3, centreY + 1, withAlpha(0xFF, color));
        graphics.method_25294(centreX - 1, centreY - 1, centreX + 2, centreY + 2, withAlpha(0xFF, color));
        graphics.method_25294(centreX, centreY - 2, centreX + 1, centreY + 3, withAlpha(0xFF, color));
        graphics.method_25294(centreX, centreY, centreX + 1, centreY + 1, 0xFFFFF6D8);
    }

    /**
     * A one-pixel horizontal bar faint at both ends and brightest in the middle,
     * drawn as stacked, ever shorter fills of one colour at graded alpha.
     */
    static void drawHorizontalGradient(class_332 graphics, int left, int top, int width, int color, int maxAlpha) {
        int steps = 6;
        for (int i = 0; i < steps; i++) {
            // Each step insets both ends by a further width/12 and adds maxAlpha/12, so the
            // stacked layers build up towards the middle. With width 60 and maxAlpha 120, the
            // insets are 0, 5, …, 25 and the alphas 20, 30, …, 70.
            int inset = width * i / (steps * 2);
            graphics.method_25294(left + inset, top, left + width - inset, top + 1,
                    withAlpha(maxAlpha / steps + maxAlpha * i / (steps * 2), color));
        }
    }

    /** The vertical twin of {@link #drawHorizontalGradient}: brightest at the middle. */
    static void drawVerticalGradient(class_332 graphics, int left, int top, int height, int color, int maxAlpha) {
        int steps = 6;
        for (int i = 0; i < steps; i++) {
            // These are the same steps as the horizontal bar, laid along the height.
            int inset = height * i / (steps * 2);
            graphics.method_25294(left, top + inset, left + 1, top + height - inset,
                    withAlpha(maxAlpha / steps + maxAlpha * i / (steps * 2), color));
        }
    }

}
