// Stand-in for Minecraft's MutableText (class_5250).
package net.minecraft;

import java.util.function.UnaryOperator;

/** Text whose colour and style can be changed. */
public final class class_5250 implements class_2561 {
    private final String string;
    private class_2583 style;
    private int color;

    class_5250(String string, class_2583 style, int color) {
        this.string = string;
        this.style = style;
        this.color = color;
    }

    @Override
    public String getString() {
        return string;
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    /** withColor. */
    public class_5250 method_54663(int color) {
        this.color = color;
        return this;
    }

    /** styled. */
    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }
}
