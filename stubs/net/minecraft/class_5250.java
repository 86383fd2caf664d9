// Stand-in for Minecraft's MutableText (class_5250): its string and style.
package net.minecraft;

import java.util.function.UnaryOperator;

/** Text whose style can be changed. */
public final class class_5250 implements class_2561 {
    private final String string;
    private class_2583 style;

    class_5250(String string, class_2583 style) {
        this.string = string;
        this.style = style;
    }

    @Override
    public String getString() {
        return string;
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    /** withColor: nothing here reads the colour, so it is not kept. */
    public class_5250 method_54663(int color) {
        return this;
    }

    /** styled. */
    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }
}
