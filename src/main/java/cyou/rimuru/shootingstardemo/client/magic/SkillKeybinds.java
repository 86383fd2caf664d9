package cyou.rimuru.shootingstardemo.client.magic;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

import cyou.rimuru.shootingstardemo.magic.Skill;
import cyou.rimuru.shootingstardemo.magic.SkillGroup;

/**
 * The keybindings: the skill menu and cutscene keys in a "general" category,
 * and one vanilla keybinding per skill in its group's own category, in
 * {@link SkillGroup#all()} order. Scripted skills bring their own bindings.
 */
public final class SkillKeybinds {

    private SkillKeybinds() {}

    /** Opens the skill menu. */
    public static class_304 skillMenuKey;

    /** The cutscenes key. */
    public static class_304 cutscenesKey;

    /** Every skill's keybinding, for {@link #getKeyBinding}. */
    private static final Map<Skill, class_304> keyBySkill = new IdentityHashMap<>();

    /** The reverse lookup, for the conflict check. */
    private static final Map<class_304, Skill> skillByKey = new IdentityHashMap<>();

    /** Registers the general keys and one key per skill of every group. */
    public static void registerKeys() {
        // "General": the two keys that belong to no skill.
        class_304.class_11900 general = class_304.class_11900.method_74698(
                class_2960.method_60655("shooting_star_demo", "general"));
        // The last argument is 0 and 1 here and the skill's index below, so keys are numbered
        // within each category.
        skillMenuKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.shooting_star_demo.skill_menu",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_H,
                general,
                0));
        cutscenesKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.shooting_star_demo.cutscenes",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_J,
                general,
                1));

        // One category per skill group, named by the group's id.
        for (SkillGroup group : SkillGroup.all()) {
            // Each group has its own category, so the same index i repeats across groups.
            class_304.class_11900 category = class_304.class_11900.method_74698(group.id);
            for (int i = 0; i < group.skills.size(); i++) {
                Skill skill = group.skills.get(i);
                // A default key of 0 means the skill starts unbound.
                int defaultKey = skill.defaultKey() != 0 ? skill.defaultKey() : class_3675.field_16237.method_1444();
                class_304 binding = KeyBindingHelper.registerKeyBinding(new class_304(
                        group.getKeyTranslationKey(skill), class_3675.class_307.field_1668, defaultKey, category, i));
                // Both maps must be filled together, because getConflicts uses skillByKey to tell
                // skill keys from other keys.
                keyBySkill.put(skill, binding);
                skillByKey.put(binding, skill);
            }
        }
    }

    /**
     * The keybinding of a skill: a scripted skill's own, else the one registered
     * for it; null for a skill without one.
     */
    public static class_304 getKeyBinding(Skill skill) {
        // Scripted skills never enter keyBySkill, so they must be answered here.
        if (skill instanceof ScriptedSkill scripted) {
            return scripted.getKeyBinding();
        }
        return keyBySkill.get(skill);
    }

    /** A compact label for the skill's key; empty when the key is unbound. */
    public static String getShortLabel(Skill skill) {
        return abbreviate(getKeyBinding(skill));
    }

    /**
     * The key's name shortened: up to three characters it stays, a single
     * longer word keeps its first three, several words give one initial each
     * (a word starting with a digit stays whole), at most four characters.
     */
    public static String abbreviate(class_304 key) {
        if (key.method_1415()) {
            return "";
        }
        String name = getKeyText(key).getString();
        if (name.length() <= 3) {
            return name;
        }
        String[] words = name.split(" ");
        if (words.length == 1) {
            // A single word longer than three characters, such as "Space", becomes "Spa".
            return name.substring(0, 3);
        }
        StringBuilder label = new StringBuilder();
        for (String word : words) {
            // Doubled spaces leave empty pieces after the split. Skipping them avoids calling
            // charAt(0) on an empty word.
            if (word.isEmpty()) {
                continue;
            }
            // A word starting with a digit is kept whole.
            label.append(Character.isDigit(word.charAt(0)) ? word : word.substring(0, 1));
        }
        // For example, "Left Shift" gives "LS" and "Mouse Button 4" gives "MB4". A long digit word
        // is cut short, so "Key 12345" gives "K123".
        return label.length() <= 4 ? label.toString() : label.substring(0, 4);
    }

    /**
     * The key's text: a single-character keyboard key in uppercase
     * ("key.keyboard.p" → "P"), any other key its localized name.
     */
    public static class_2561 getKeyText(class_304 key) {
        String name = key.method_1428();
        String prefix = "key.keyboard.";
        // Only names with exactly one character after the prefix are turned into a letter. Longer
        // names such as "key.keyboard.space" use the localized name instead.
        if (name.startsWith(prefix) && name.length() == prefix.length() + 1) {
            // Locale.ROOT keeps the uppercasing the same whatever the user's locale is.
            String letter = name.substring(prefix.length()).toUpperCase(java.util.Locale.ROOT);
            return class_2561.method_43470(letter);
        }
        return key.method_16007();
    }

    /**
     * Binds the skill's key to {@code key} and saves the options; a scripted
     * skill is asked to {@code rebind} itself instead.
     */
    public static void rebind(Skill skill, class_3675.class_306 key) {
        if (skill instanceof ScriptedSkill scripted) {
            scripted.invoke("rebind", key);
            return;
        }

        class_304 binding = keyBySkill.get(skill);
        binding.method_1422(key);
        // Refresh the key lookup and save the options.
        class_304.method_1426();
        class_310.method_1551().field_1690.method_1640();
    }

    /**
     * The other keybindings on the same key as the skill's, ignoring those of
     * category {@code field_63465}. A non-skill binding conflicts unless the
     * skill is scripted or the binding belongs to another demo's skill; another
     * skill's binding conflicts only within the same group. An unbound key has
     * no conflicts.
     */
    public static List<class_304> getConflicts(Skill skill) {
        class_304 binding = getKeyBinding(skill);
        List<class_304> conflicts = new ArrayList<>();
        if (binding.method_1415()) {
            return conflicts;
        }

        // Groups are compared with ==, so the group check below relies on SkillGroup.of returning
        // the same instance.
        SkillGroup group = SkillGroup.of(skill);
        for (class_304 other : class_310.method_1551().field_1690.field_1839) {
            // other != binding is an identity test, so the skill's own binding is never reported
            // against itself.
            if (other != binding
                    && other.method_1435(binding)
                    && other.method_1423() != class_304.class_11900.field_63465) {
                Skill owner = skillByKey.get(other);
                if (owner == null
                        && (skill instanceof ScriptedSkill || WhiteSpaceRegistry.usesKeyBinding(other))) {
                    continue;
                }
                // Here owner is null only for an ordinary binding, which always conflicts. A skill
                // binding conflicts only within the same group, so skills in different groups may
                // share a key.
                if (owner == null || SkillGroup.of(owner) == group) {
                    conflicts.add(other);
                }
            }
        }
        return conflicts;
    }
}
