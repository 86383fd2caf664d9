// Stand-in for Minecraft's InputUtil (class_3675): keys by GLFW code and by translation key.
package net.minecraft;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Keys: letters, digits, space, the F keys and the left modifiers. */
public final class class_3675 {
    private class_3675() {}

    private static final Map<Integer, String> NAMES = new HashMap<>();

    static {
        for (char c = 'a'; c <= 'z'; c++) {
            NAMES.put((int) Character.toUpperCase(c), "key.keyboard." + c);
        }
        for (int d = 0; d <= 9; d++) {
            NAMES.put('0' + d, "key.keyboard." + d);
        }
        for (int f = 1; f <= 12; f++) {
            NAMES.put(289 + f, "key.keyboard.f" + f);
        }
        NAMES.put(32, "key.keyboard.space");
        NAMES.put(340, "key.keyboard.left.shift");
        NAMES.put(341, "key.keyboard.left.control");
        NAMES.put(342, "key.keyboard.left.alt");
    }

    /** The key bound to nothing. */
    public static final class_306 field_16237 = new class_306(-1, "key.keyboard.unknown");

    /** fromTranslationKey: the key with this translation key, or the unknown key. */
    public static class_306 method_15981(String translationKey) {
        for (var entry : NAMES.entrySet()) {
            if (entry.getValue().equals(translationKey)) {
                return new class_306(entry.getKey(), translationKey);
            }
        }
        return field_16237;
    }

    /** The kind of input a key comes from. */
    public enum class_307 {
        /** KEYSYM, the keyboard. */
        field_1668;

        /** createFromCode. */
        public class_306 method_1447(int code) {
            return new class_306(code, NAMES.getOrDefault(code, field_16237.translationKey()));
        }
    }

    /** A key: its code and translation key. */
    public record class_306(int code, String translationKey) {

        /** getCode. */
        public int method_1444() {
            return code;
        }

        /** getTranslationKey. */
        public String method_1441() {
            return translationKey;
        }

        /** getLocalizedText: {@code key.keyboard.left.shift} gives "Left Shift". */
        public class_2561 method_27445() {
            StringBuilder name = new StringBuilder();
            for (String word : translationKey.replaceFirst("^key\\.(keyboard|mouse)\\.", "").split("\\.")) {
                name.append(name.isEmpty() ? "" : " ").append(word.substring(0, 1).toUpperCase(Locale.ROOT))
                        .append(word.substring(1));
            }
            return class_2561.method_43470(name.toString());
        }
    }
}
