package cyou.rimuru.shootingstardemo.client.magic;

import cyou.rimuru.shootingstardemo.ShootingStarDemo;
import cyou.rimuru.shootingstardemo.client.cinematic.CinematicPaths;
import cyou.rimuru.shootingstardemo.magic.Skill;
import cyou.rimuru.shootingstardemo.magic.SkillGroup;
import cyou.rimuru.shootingstardemo.magic.SkillPowerCurve;
import cyou.rimuru.shootingstardemo.magic.SkillStats;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The tuned skill parameters: each skill's <b>power</b>, <b>damage</b> and
 * <b>speed</b> (see {@link SkillStats}), starting at the skill's defaults and
 * kept in {@code shooting_star_demo_skills.properties} next to the cinematic
 * settings file. Scripted skills keep their own.
 *
 * <p>Power and damage may be read as {@code infinite}; damage is also written
 * that way.
 */
public final class SkillTuningStore {
    private SkillTuningStore() {}

    /**
     * The file sits in the same directory as the cinematic config file.
     */
    private static final Path savePath = CinematicPaths.CONFIG_FILE.resolveSibling("shooting_star_demo_skills.properties");

    /** Per skill: power, damage and speed. */
    private static final Map<Skill, float[]> statsCache = new HashMap<>();
    private static boolean loaded;

    /** Whether anything changed since the last {@link #save}. */
    private static boolean dirty;

    /** The skill's effective power, damage and speed. */
    public static SkillStats getStats(Skill skill) {
        if (skill instanceof ScriptedSkill scripted) {
            return new SkillStats(
                    scripted.invokeFloat("power"),
                    scripted.invokeFloat("damage"),
                    scripted.invokeFloat("speed"));
        }
        float[] stats = statsOf(skill);
        return new SkillStats(stats[0], stats[1], stats[2]);
    }

    /** The skill's effective power. */
    public static float getPower(Skill skill) {
        if (skill instanceof ScriptedSkill scripted) {
            return scripted.invokeFloat("power");
        }
        return statsOf(skill)[0];
    }

    /** Whether a skill with a power curve has its power above its warning threshold. */
    public static boolean isOverCap(Skill skill) {
        // The 0.0001 slack stops a power that equals the threshold, up to float rounding, from
        // counting as over it. A skill without a curve is never over.
        return skill.power() != null
                && getPower(skill) > skill.warnAbove() + 0.0001F;
    }

    /** The skill's effective damage (may be {@code Infinity}). */
    public static float getDamage(Skill skill) {
        if (skill instanceof ScriptedSkill scripted) {
            return scripted.invokeFloat("damage");
        }
        return statsOf(skill)[1];
    }

    /** The skill's effective speed. */
    public static float getSpeed(Skill skill) {
        if (skill instanceof ScriptedSkill scripted) {
            return scripted.invokeFloat("speed");
        }
        return statsOf(skill)[2];
    }

    /**
     * Sets the skill's speed, quantized by {@link SkillStats#SPEED_CURVE}.
     * Returns whether the value changed.
     */
    public static boolean setSpeed(Skill skill, float speed) {
        if (skill instanceof ScriptedSkill scripted) {
            return (boolean) scripted.invoke("setSpeed", speed);
        }
        float quantized = SkillStats.SPEED_CURVE.quantize(speed);
        float[] stats = statsOf(skill);
        // The comparison is made after quantizing. A request that snaps to the stored value
        // changes nothing and leaves dirty untouched.
        if (quantized == stats[2]) {
            return false;
        }

        stats[2] = quantized;
        dirty = true;
        return true;
    }

    /**
     * Sets the skill's power, quantized by its {@link SkillPowerCurve}. Returns
     * whether the value changed; a skill without a curve is not changed.
     */
    public static boolean setPower(Skill skill, float power) {
        if (skill instanceof ScriptedSkill scripted) {
            return (boolean) scripted.invoke("setPower", power);
        }
        SkillPowerCurve curve = skill.power();
        if (curve == null) {
            return false;
        }

        float quantized = curve.quantize(power);
        float[] stats = statsOf(skill);
        if (quantized == stats[0]) {
            return false;
        }

        stats[0] = quantized;
        dirty = true;
        return true;
    }

    /**
     * Sets the skill's damage to the damage step with the given index, clamped
     * to the available steps. Returns whether the value changed.
     */
    public static boolean setDamageStep(Skill skill, int index) {
        if (skill instanceof ScriptedSkill scripted) {
            return (boolean) scripted.invoke("setDamageStep", index);
        }
        // An out-of-range index is clamped: -3 picks the first step, and any index past the end
        // picks the last.
        float damage = SkillStats.DAMAGE_STEPS[Math.max(0, Math.min(SkillStats.DAMAGE_STEPS.length - 1, index))];
        float[] stats = statsOf(skill);
        if (damage == stats[1]) {
            return false;
        }

        stats[1] = damage;
        dirty = true;
        return true;
    }

    /** Resets the skill's power, damage and speed to its defaults and saves. */
    public static void resetSkill(Skill skill) {
        if (skill instanceof ScriptedSkill scripted) {
            scripted.invoke("reset");
            return;
        }

        SkillStats defaults = SkillStats.defaults(skill);
        float[] stats = statsOf(skill);
        stats[0] = defaults.power();
        stats[1] = defaults.damage();
        stats[2] = defaults.speed();
        dirty = true;
        // Unlike the setters, a reset saves straight away.
        saveIfDirty();
    }

    /**
     * Asks the other demos to flush their settings, then writes this file if
     * anything changed. The file is always written as a whole.
     */
    public static void saveIfDirty() {
        // This runs even when this file has nothing to write, so the other demos flush on every
        // call.
        WhiteSpaceRegistry.flushOthers();
        if (dirty) {
            // dirty is cleared before writing. A failed write is only logged and is not retried
            // until another change sets dirty again.
            dirty = false;
            save();
        }
    }

    /** The skill's stored stats, its defaults if none are stored yet. */
    private static float[] statsOf(Skill skill) {
        load();
        // Defaults enter the cache on first read, so the next save writes them to the file too.
        return statsCache.computeIfAbsent(skill, s -> {
            SkillStats defaults = SkillStats.defaults(s);
            return new float[]{ defaults.power(), defaults.damage(), defaults.speed() };
        });
    }

    /** The properties key prefix: the group id's path, a dot and the skill id. */
    private static String keyPrefix(Skill skill) {
        // For example, group path "fire" and skill id "bolt" give "fire.bolt".
        return SkillGroup.of(skill).id.method_12832() + "." + skill.id();
    }

    private static void load() {
        if (loaded) {
            return;
        }

        // The flag is set before reading, so a missing or unreadable file is never tried again.
        // Skills then start from their defaults.
        loaded = true;
        if (!Files.exists(savePath)) {
            return;
        }

        Properties properties = new Properties();
        try (InputStream stream = Files.newInputStream(savePath)) {
            properties.load(stream);
        } catch (IOException e) {
            ShootingStarDemo.LOGGER.warn("Could not read {}", savePath, e);
            return;
        }

        for (SkillGroup group : SkillGroup.all()) {
            for (Skill skill : group.skills) {
                SkillPowerCurve curve = skill.power();
                SkillStats defaults = SkillStats.defaults(skill);
                // The power entry's suffix comes from the skill's power key, while damage and
                // speed use fixed suffixes, such as "fire.bolt.damage".
                float rawPower = parseOr(properties.getProperty(keyPrefix(skill) + "." + skill.powerKey()), defaults.power());
                float rawDamage = parseOr(properties.getProperty(keyPrefix(skill) + ".damage"), defaults.damage());
                float rawSpeed = parseOr(properties.getProperty(keyPrefix(skill) + ".speed"), defaults.speed());
                // Stored values are snapped again: power and speed by their
                // curves, damage to the nearest step. A skill without a power curve keeps its
                // default power.
                statsCache.put(skill, new float[]{
                        curve != null ? curve.quantize(rawPower) : defaults.power(),
                        SkillStats.DAMAGE_STEPS[SkillStats.damageStepIndex(rawDamage)],
                        SkillStats.SPEED_CURVE.quantize(rawSpeed)
                });
            }
        }
    }

    /** A number from the text, {@code infinite} as infinity; missing, {@code NaN} or garbage give the fallback. */
    private static float parseOr(String text, float fallback) {
        if (text == null) {
            return fallback;
        }

        // Case and surrounding spaces are ignored, so " Infinite " also gives infinity.
        if (text.trim().equalsIgnoreCase("infinite")) {
            return Float.POSITIVE_INFINITY;
        }

        try {
            float value = Float.parseFloat(text.trim());
            // Float.parseFloat accepts "NaN" and "Infinity". NaN is turned into the fallback here,
            // while "Infinity" passes through.
            return Float.isNaN(value) ? fallback : value;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static void save() {
        Properties properties = new Properties();
        for (var entry : statsCache.entrySet()) {
            properties.setProperty(keyPrefix(entry.getKey()) + "." + entry.getKey().powerKey(),
                    String.format(java.util.Locale.ROOT, "%s", entry.getValue()[0]));
            float damage = entry.getValue()[1];
            // Only damage is written as "infinite". An infinite power or speed is written as
            // "Infinity", which Float.parseFloat also reads.
            properties.setProperty(keyPrefix(entry.getKey()) + ".damage", damage == Float.POSITIVE_INFINITY
                    ? "infinite" : String.format(java.util.Locale.ROOT, "%s", damage));
            properties.setProperty(keyPrefix(entry.getKey()) + ".speed",
                    String.format(java.util.Locale.ROOT, "%s", entry.getValue()[2]));
        }

        // The whole file is rewritten from the cache, so entries for skills not in the cache are
        // dropped.
        try (OutputStream stream = Files.newOutputStream(savePath)) {
            properties.store(stream, "The Shooting Star (Demo): each skill's power and damage, as set in White Space");
        } catch (IOException e) {
            ShootingStarDemo.LOGGER.warn("Could not write {}", savePath, e);
        }
    }
}
