package cyou.rimuru.shootingstardemo.client.magic;

import java.util.function.BiFunction;

import cyou.rimuru.shootingstardemo.magic.Skill;
import cyou.rimuru.shootingstardemo.magic.SkillPowerCurve;
import net.minecraft.class_304;

/**
 * A skill whose data comes from a script, and whose live state is asked of the
 * script's handler.
 */
public record ScriptedSkill(
        BiFunction<String, Object[], Object> handler,
        String mod,
        String id,
        String setTitle,
        String title,
        int color,
        int cooldown,
        int duration,
        int defaultKey,
        SkillPowerCurve power,
        String powerKey,
        float warnAbove
) implements Skill {

    /** The handler's call shape, with {@code mod} and {@code id} already filled. */
    Object invoke(String op, Object... args) {
        // The handler receives [mod, id, args...], which is the layout of WhiteSpaceLink's skill
        // operations: two identifying slots, then any values.
        Object[] full = new Object[2 + args.length];
        full[0] = mod;
        full[1] = id;
        System.arraycopy(args, 0, full, 2, args.length);
        return handler.apply(op, full);
    }

    /** Asks the handler for a number, as a float. */
    float invokeFloat(String op) {
        // The handler must answer with a Number; null throws NullPointerException, and any other
        // type throws ClassCastException.
        return ((Number) invoke(op)).floatValue();
    }

    /** The key binding, held by the script. */
    class_304 getKeyBinding() {
        // The handler must answer with a class_304 or null, or the cast throws.
        return (class_304) invoke("key");
    }
}
