// Stand-in for Minecraft's Text (class_2561): plain strings with a style.
package net.minecraft;

/** A piece of text. */
public interface class_2561 {

    /** literal. */
    static class_5250 method_43470(String string) {
        return new class_5250(string, class_2583.EMPTY);
    }

    String getString();

    /** getStyle. */
    class_2583 method_10866();

    /** copy. */
    default class_5250 method_27661() {
        return new class_5250(getString(), method_10866());
    }
}
