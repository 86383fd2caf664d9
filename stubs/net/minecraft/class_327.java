// Stand-in for Minecraft's TextRenderer (class_327): every character is 6 pixels wide.
package net.minecraft;

/** Measures text. */
public class class_327 {

    /** getWidth. */
    public int method_1727(String text) {
        return text.length() * 6;
    }

    /** trimToWidth. */
    public String method_27523(String text, int width) {
        return text.substring(0, Math.min(text.length(), Math.max(0, width) / 6));
    }
}
