/*
 * Answers operation names sent by the White Space scripts, routing each one to the tuning store,
 * the skill controller, the keybinds or the cutscene settings and handing back its result. Skill
 * operations first resolve a set from the path in args[0] through set, then a skill in it from the
 * id in args[1] through skill; values to write follow at args[2]. The items operation instead
 * walks the item registry and flattens every skill-bearing item into nested maps of plain values.
 */
package cyou.rimuru.shootingstardemo.client.magic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import cyou.rimuru.shootingstardemo.client.cinematic.CutsceneSettings;
import cyou.rimuru.shootingstardemo.magic.ExternalSkill;
import cyou.rimuru.shootingstardemo.magic.Skill;
import cyou.rimuru.shootingstardemo.magic.SkillGroup;
import cyou.rimuru.shootingstardemo.magic.SkillPowerCurve;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3675;
import net.minecraft.class_7923;

/**
 * The Java surface the White Space scripts call, one operation name at a time.
 *
 * <p>Skill operations take the set path and the skill id as their first two
 * arguments; any value follows them.
 */
@Environment(EnvType.CLIENT)
public final class WhiteSpaceLink implements BiFunction<String, Object[], Object> {

    public static final int VERSION = 1;
    public static final int PRIORITY = 10;
    public static final boolean FILMS = true;

    @Override
    public Object apply(String op, Object[] args) {
        // Unknown names fall to the default and return null, just as the operations that only have
        // an effect do, so a caller cannot tell the two apart from the result.
        return switch (op) {
            case "version" -> VERSION;
            case "mod" -> "shooting_star_demo";
            case "priority" -> PRIORITY;
            case "films" -> FILMS;
            case "covered" -> WhiteSpaceCoverage.isCovered();
            case "items" -> items();

            case "power" -> SkillTuningStore.getPower(skill(args));
            case "damage" -> SkillTuningStore.getDamage(skill(args));
            case "speed" -> SkillTuningStore.getSpeed(skill(args));
            // The value is cast straight to the boxed type, so a script must pass exactly a Float
            // here (or an Integer for the damage step); any other number type throws
            // ClassCastException.
            case "setPower" -> SkillTuningStore.setPower(skill(args), (Float) args[2]);
            case "setSpeed" -> SkillTuningStore.setSpeed(skill(args), (Float) args[2]);
            case "setDamageStep" -> SkillTuningStore.setDamageStep(skill(args), (Integer) args[2]);
            case "reset" -> {
                SkillTuningStore.resetSkill(skill(args));
                yield null;
            }
            case "flush" -> {
                SkillTuningStore.saveIfDirty();
                yield null;
            }

            // Only the set path is read. The answer is the selected skill's id, which is the set's
            // first skill until something is selected.
            case "selected" -> SkillController.getSelected(set((String) args[0])).id();
            case "select" -> {
                SkillController.select(skill(args));
                yield null;
            }

            case "remaining" -> SkillController.getRemaining(skill(args));
            case "key" -> SkillKeybinds.getKeyBinding(skill(args));
            case "rebind" -> {
                SkillKeybinds.rebind(skill(args), (class_3675.class_306) args[2]);
                yield null;
            }

            case "cutscenes" -> CutsceneSettings.isCutscenesEnabled();
            case "everyone" -> CutsceneSettings.isEveryone();
            case "setCutscenes" -> {
                // Cutscene settings are not tied to a skill, so their value sits at args[0] rather
                // than after a path and id.
                CutsceneSettings.setCutscenesEnabled((Boolean) args[0]);
                yield null;
            }
            case "setEveryone" -> {
                CutsceneSettings.setEveryone((Boolean) args[0]);
                yield null;
            }
            default -> null;
        };
    }

    /**
     * Every registered skill item with its set, accent and skills, as plain maps
     * for the scripts.
     */
    private static List<Map<String, Object>> items() {
        var out = new ArrayList<Map<String, Object>>();
        for (class_1792 item : class_7923.field_41178) {
            // Registry items that do not implement ExternalSkill are skipped, so an empty list
            // comes back when none do.
            if (!(item instanceof ExternalSkill skillItem)) {
                continue;
            }
            SkillGroup group = skillItem.group;
            Map<String, Object> m = new HashMap<>();
            m.put("item", item);
            m.put("set", group.setId);
            m.put("accent", group.accent);
            var skills = new ArrayList<Map<String, Object>>();
            for (Skill s : group.skills) {
                Map<String, Object> sm = new HashMap<>();
                sm.put("id", s.id());
                sm.put("title", s.title());
                // The key is named tier but holds the skill's set title.
                sm.put("tier", s.setTitle());
                sm.put("color", s.color());
                sm.put("cooldown", s.cooldown());
                sm.put("duration", s.duration());
                sm.put("defaultKey", s.defaultKey());
                SkillPowerCurve p = s.power();
                // A missing curve leaves the power key out of the map entirely; otherwise the
                // array order is min, max, step, scaled as 1 or 0, then the default.
                if (p != null) {
                    sm.put("power", new float[] {
                            p.min(), p.max(), p.step(), p.scaled() ? 1f : 0f, p.defaultValue()});
                }
                sm.put("powerKey", s.powerKey());
                sm.put("warnAbove", s.warnAbove());
                skills.add(sm);
            }
            m.put("skills", skills);
            out.add(m);
        }
        return out;
    }

    private static SkillGroup set(String path) {
        for (SkillGroup g : SkillGroup.all()) {
            // The first set in SkillGroup.all() with a matching path wins; if none matches, the
            // exception escapes through apply to the script.
            if (g.setId.method_12832().equals(path)) {
                return g;
            }
        }
        throw new IllegalArgumentException("no skill set " + path);
    }

    private static Skill skill(Object[] args) {
        for (Skill s : set((String) args[0]).skills) {
            // A null or non-string args[1] never equals a skill id, so it ends in the exception
            // below.
            if (s.id().equals(args[1])) {
                return s;
            }
        }
        throw new IllegalArgumentException("no skill " + args[0] + "." + args[1]);
    }

    static String path(class_2960 id) {
        return id.method_12832();
    }
}
