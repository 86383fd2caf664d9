/*
 * Plays a second demo for the White Space tests. Its apply answers operation names either with
 * fixed values or with its own public fields, which the tests read to see what the host forwarded.
 * Every operation name, known or not, is appended to calls before the switch, so tests can count
 * forwarded calls such as flush, which falls to the default branch and answers null. The instance
 * registers one key binding while it is built and describes one item with two skills made from the
 * same map.
 */
package demo.other;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

/**
 * A second demo as the loader sees one: it answers White Space for its one set, {@code other_demo:comet}, the
 * way this demo's link answers for its own, and keeps its own state.
 */
public final class OtherDemo implements BiFunction<String, Object[], Object> {
    public static final class_2960 SET = class_2960.method_60655("other_demo", "comet");

    /**
     * Registered while the loader builds this entry point, so the binding joins the options' key
     * array with G as its default.
     */
    public final class_304 key = KeyBindingHelper.registerKeyBinding(new class_304("key.other_demo.comet",
            class_3675.class_307.field_1668, 'G', class_304.class_11900.method_74698(SET), 0));
    public final List<String> calls = new ArrayList<>();
    public String selected = "comet";
    public float power = 1.0F;
    public boolean cutscenes = true;
    public boolean everyone;
    private final class_1792 item = new class_1792(new class_1792.class_1793());

    @Override
    public Object apply(String op, Object[] args) {
        calls.add(op);
        return switch (op) {
            case "version" -> 1;
            case "mod" -> "other_demo";
            case "priority" -> 5;
            case "films" -> false;
            case "covered" -> true;
            case "items" -> List.of(Map.of("item", item, "set", SET, "accent", 0x33AAFF,
                    "skills", List.of(skill("comet"), skill("tail"))));
            case "selected" -> selected;
            // select keeps the skill id, the second argument after the set id, as the selected
            // skill.
            case "select" -> {
                selected = (String) args[1];
                yield null;
            }
            case "remaining" -> 30;
            case "power" -> power;
            case "damage" -> 16.0F;
            case "speed" -> 1.0F;
            case "setPower" -> {
                // setPower takes the float from args[2], after the set and skill ids; passing any
                // type other than Float makes the cast throw.
                power = (Float) args[2];
                yield true;
            }
            case "reset" -> {
                power = 1.0F;
                yield null;
            }
            case "key" -> key;
            case "rebind" -> {
                key.method_1422((class_3675.class_306) args[2]);
                class_304.method_1426();
                yield null;
            }
            case "setCutscenes" -> {
                // Both option setters take their only argument from args[0].
                cutscenes = (Boolean) args[0];
                yield null;
            }
            case "setEveryone" -> {
                everyone = (Boolean) args[0];
                yield null;
            }
            default -> null;
        };
    }

    /**
     * Builds one skill's description map; the two skills differ only in id and title, sharing the
     * five-float power curve and a warnAbove of 1.5. Map.of takes at most ten pairs, exactly the
     * count used here, so one more key would need Map.ofEntries.
     */
    private static Map<String, Object> skill(String id) {
        return Map.of("id", id, "title", "OD · " + id, "tier", "Comet", "color", 0x33AAFF, "cooldown", 60,
                "duration", 20, "defaultKey", 0, "power", new float[] { 0.0F, 2.0F, 0.5F, 1.0F, 1.0F },
                "powerKey", "power", "warnAbove", 1.5F);
    }
}
