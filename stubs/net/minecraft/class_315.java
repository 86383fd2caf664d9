// Stand-in for Minecraft's GameOptions (class_315): a few vanilla key bindings, the arm and the attack indicator.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** The options, saved to {@code options.txt} in the game dir. */
public class class_315 {
    private static final class_304.class_11900 MOVEMENT =
            class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "movement"));
    private static final class_304.class_11900 INVENTORY =
            class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "inventory"));

    private final Path file;
    private final class_7172<class_1306> mainArm = new class_7172<>(class_1306.field_6183);
    private final class_7172<class_4061> attackIndicator = new class_7172<>(class_4061.field_18152);

    /** hudHidden. */
    public boolean field_1842;

    /** allKeys: the vanilla bindings, then those registered by mods. */
    public class_304[] field_1839 = {
            new class_304("key.forward", class_3675.class_307.field_1668, 'W', MOVEMENT, 0),
            new class_304("key.jump", class_3675.class_307.field_1668, ' ', MOVEMENT, 1),
            new class_304("key.drop", class_3675.class_307.field_1668, 'Q', INVENTORY, 0),
            new class_304("key.inventory", class_3675.class_307.field_1668, 'E', INVENTORY, 1),
            new class_304("key.debug.overlay", class_3675.class_307.field_1668, 292, class_304.class_11900.field_63465, 0),
    };

    class_315(Path gameDir) {
        file = gameDir.resolve("options.txt");
    }

    /** getMainArm. */
    public class_7172<class_1306> method_42552() {
        return mainArm;
    }

    /** getAttackIndicator. */
    public class_7172<class_4061> method_42565() {
        return attackIndicator;
    }

    /** write: every binding's bound key, one line each. */
    public void method_1640() {
        List<String> lines = new ArrayList<>();
        for (class_304 binding : field_1839) {
            lines.add("key_" + binding.id + ":" + binding.method_1428());
        }
        try {
            Files.createDirectories(file.getParent());
            Files.write(file, lines);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
