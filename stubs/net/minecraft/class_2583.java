// Stand-in for Minecraft's Style (class_2583): only the font is kept.
package net.minecraft;

/** A text's style. */
public record class_2583(class_11719 font) {
    public static final class_2583 EMPTY = new class_2583(null);

    /** withFont. */
    public class_2583 method_27704(class_11719 font) {
        return new class_2583(font);
    }
}
