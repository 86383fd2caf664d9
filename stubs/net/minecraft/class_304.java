// Stand-in for Minecraft's KeyBinding (class_304): bound keys, presses and categories.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A named binding to one key, counting its presses. */
public class class_304 {

    private static final List<class_304> ALL = new ArrayList<>();
    private static final Map<class_3675.class_306, List<class_304>> BY_KEY = new HashMap<>();

    final String id;
    private final class_11900 category;
    class_3675.class_306 boundKey;
    private int timesPressed;

    public class_304(String id, class_3675.class_307 type, int code, class_11900 category, int order) {
        this.id = id;
        this.category = category;
        this.boundKey = type.method_1447(code);
        ALL.add(this);
        method_1426();
    }

    /** isUnbound. */
    public boolean method_1415() {
        return boundKey.equals(class_3675.field_16237);
    }

    /** getBoundKeyTranslationKey. */
    public String method_1428() {
        return boundKey.method_1441();
    }

    /** getBoundKeyLocalizedText. */
    public class_2561 method_16007() {
        return boundKey.method_27445();
    }

    /** setBoundKey; presses reach it after {@link #method_1426}. */
    public void method_1422(class_3675.class_306 key) {
        boundKey = key;
    }

    /** updateKeysByCode: files every binding under its bound key again. */
    public static void method_1426() {
        BY_KEY.clear();
        for (class_304 binding : ALL) {
            BY_KEY.computeIfAbsent(binding.boundKey, k -> new ArrayList<>()).add(binding);
        }
    }

    /** onKeyPressed: one press for every binding on the key. */
    public static void method_1420(class_3675.class_306 key) {
        for (class_304 binding : BY_KEY.getOrDefault(key, List.of())) {
            binding.timesPressed++;
        }
    }

    /** wasPressed: consumes one press. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /** equals: bound to the same key. */
    public boolean method_1435(class_304 other) {
        return boundKey.equals(other.boundKey);
    }

    /** getCategory. */
    public class_11900 method_1423() {
        return category;
    }

    /** A category of the controls screen. */
    public record class_11900(class_2960 id) {
        private static final Set<class_2960> CREATED = new HashSet<>();

        /** DEBUG. */
        public static final class_11900 field_63465 = method_74698(class_2960.method_60655("minecraft", "debug"));

        /** create: a new category; an id already created throws. */
        public static class_11900 method_74698(class_2960 id) {
            if (!CREATED.add(id)) {
                throw new IllegalArgumentException("Category already exists: " + id);
            }
            return new class_11900(id);
        }
    }
}
