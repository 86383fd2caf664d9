package cyou.rimuru.shootingstardemo.magic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_2960;

/**
 * A set of skills held by one skill item, with its accent colour. The mod's
 * own sets are registered and listed by {@link #all()}; another demo's set is
 * made with {@link #create} and stays out of that list.
 */
public final class SkillGroup {

    /** The registered sets, in registration order. */
    private static final List<SkillGroup> registered = new ArrayList<>();

    /** The set's id, naming its key category. */
    public final class_2960 id;

    /** The set's id as White Space names it. */
    public final class_2960 setId;

    /** The accent colour, {@code 0xRRGGBB}. */
    public final int accent;

    /** The skills, in menu order. */
    public final List<Skill> skills;

    private SkillGroup(class_2960 setId, int accent, List<Skill> skills) {
        this.id = setId;
        this.setId = setId;
        this.accent = accent;
        this.skills = skills;
    }

    /** A set for another demo's item, not registered. */
    public static SkillGroup create(class_2960 setId, int accent, List<Skill> skills) {
        return new SkillGroup(setId, accent, List.copyOf(skills));
    }

    /** A set of this mod's, added to {@link #all()}. */
    public static SkillGroup register(class_2960 setId, int accent, List<Skill> skills) {
        SkillGroup group = create(setId, accent, skills);
        registered.add(group);
        return group;
    }

    /** The registered sets, in registration order. */
    public static List<SkillGroup> all() {
        return Collections.unmodifiableList(registered);
    }

    /** The registered set holding the skill; null for a skill in none, such as a scripted one. */
    public static SkillGroup of(Skill skill) {
        for (SkillGroup group : registered) {
            if (group.skills.contains(skill)) {
                return group;
            }
        }
        return null;
    }

    /** The skill's place across all registered sets, the index into the synced cooldowns; -1 for none. */
    public static int syncIndex(Skill skill) {
        int offset = 0;
        for (SkillGroup group : registered) {
            int index = group.skills.indexOf(skill);
            if (index >= 0) {
                return offset + index;
            }
            offset += group.skills.size();
        }
        return -1;
    }

    /** The GUI sprite of the skill's icon, {@code <namespace>:skill/<set>/<skill>}. */
    public class_2960 getIconTexture(Skill skill) {
        return class_2960.method_60655(setId.method_12836(), "skill/" + setId.method_12832() + "/" + skill.id());
    }

    /** The translation key of the skill's key binding, {@code key.<namespace>.<skill>}. */
    public String getKeyTranslationKey(Skill skill) {
        return "key." + id.method_12836() + "." + skill.id();
    }
}
