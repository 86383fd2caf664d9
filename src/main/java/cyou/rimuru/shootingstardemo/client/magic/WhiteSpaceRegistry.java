package cyou.rimuru.shootingstardemo.client.magic;

import cyou.rimuru.shootingstardemo.ShootingStarDemo;
import cyou.rimuru.shootingstardemo.magic.Skill;
import cyou.rimuru.shootingstardemo.magic.SkillGroup;
import cyou.rimuru.shootingstardemo.magic.SkillPowerCurve;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.entrypoint.EntrypointContainer;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_304;

/**
 * Talks to other demos through the {@value #ENTRYPOINT_KEY} entry point. Each
 * registers a {@code BiFunction<String, Object[], Object>} that answers named
 * queries ({@code apply(query, args)}) with plain values: strings, numbers,
 * lists and maps. When this demo hosts White Space, the other demos' items
 * are listed in its menu; a demo speaking another version is left out.
 */
public final class WhiteSpaceRegistry {
    private WhiteSpaceRegistry() {}

    /** The entry point other demos register. */
    private static final String ENTRYPOINT_KEY = "rimuru_white_space";

    /**
     * Whether this demo hosts White Space: no other provider reports a priority
     * above 10, or 10 with a mod id that sorts before this one's.
     */
    public static boolean isPrimaryDemo() {
        if (primaryCache == null) {
            boolean primary = true;
            for (BiFunction<String, Object[], Object> provider : getProviders()) {
                // These answers are expected to be a Number and a String. Any other answer throws
                // here, outside the try in getItems.
                int priority = ((Number) provider.apply("priority", new Object[]{})).intValue();
                String mod = (String) provider.apply("mod", new Object[]{});
                if (priority > WhiteSpaceLink.PRIORITY
                        || priority == WhiteSpaceLink.PRIORITY && mod.compareTo("shooting_star_demo") < 0) {
                    primary = false;
                }
            }
            // The result is computed once. Later answers from the providers do not change it.
            primaryCache = primary;
        }
        return primaryCache;
    }

    /** A set submitted by another demo, for the menu to list alongside its own. */
    public record WhiteSpaceItem(
            BiFunction<String, Object[], Object> provider,
            class_1792 item, SkillGroup set, boolean films) { }

    /** The other demos' items, loaded once. */
    private static List<WhiteSpaceItem> items;

    /** The other mods' providers, found once. */
    private static List<BiFunction<String, Object[], Object>> providers;

    /** The cached result of {@link #isPrimaryDemo}. */
    private static Boolean primaryCache;

    /**
     * The other demos' items, loaded once; empty unless this demo is the
     * primary one. A provider that fails is logged and skipped.
     */
    public static List<WhiteSpaceItem> getItems() {
        if (items == null) {
            // The list is assigned before loading so loadItems can append to it. A non-primary
            // demo also caches this empty list.
            items = new ArrayList<>();
            if (isPrimaryDemo()) {
                for (BiFunction<String, Object[], Object> provider : getProviders()) {
                    try {
                        // Items a provider added before it failed stay in the list.
                        loadItems(provider);
                    } catch (RuntimeException e) {
                        // One defective foreign demo must not cost the others' items.
                        ShootingStarDemo.LOGGER.warn("Could not list another demo's items in White Space", e);
                    }
                }
            }
        }
        return items;
    }

    /** Passes the cutscenes and everyone options on to every other demo. */
    public static void pushOptions(boolean cutscenes, boolean everyone) {
        // This goes to every provider, including those left out of the menu because of their
        // version.
        for (BiFunction<String, Object[], Object> provider : getProviders()) {
            provider.apply("setCutscenes", new Object[]{ cutscenes });
            provider.apply("setEveryone", new Object[]{ everyone });
        }
    }

    /** Whether any other demo answers {@code covered} with true. */
    public static boolean isCovered() {
        for (BiFunction<String, Object[], Object> provider : getProviders()) {
            // Only Boolean.TRUE counts, so null or any other answer means not covered. The loop
            // stops at the first true.
            if (Boolean.TRUE.equals(provider.apply("covered", new Object[]{}))) {
                return true;
            }
        }
        return false;
    }

    /** Asks the provider of every listed item to {@code flush}. */
    public static void flushOthers() {
        // The asking is done once per listed item. A provider with three items flushes three
        // times, and a non-primary demo asks no one.
        for (WhiteSpaceItem item : getItems()) {
            item.provider().apply("flush", new Object[]{});
        }
    }

    /** Whether the key is the binding of a skill in another demo's items. */
    public static boolean usesKeyBinding(class_304 key) {
        for (WhiteSpaceItem item : getItems()) {
            for (Skill skill : item.set().skills) {
                // The cast holds because loadItems builds every skill of a listed set as a
                // ScriptedSkill.
                if (((ScriptedSkill) skill).getKeyBinding() == key) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void loadItems(BiFunction<String, Object[], Object> provider) {
        Object version = provider.apply("version", new Object[]{});
        // Only version 1 is accepted, and a missing or non-numeric answer is refused. intValue
        // truncates, so 1.5 counts as 1.
        if (!(version instanceof Number number) || number.intValue() != WhiteSpaceLink.VERSION) {
            ShootingStarDemo.LOGGER.warn("Another demo's White Space speaks version {}, this one {}: "
                    + "its items stay in its own menu", version, WhiteSpaceLink.VERSION);
            return;
        }
        boolean films = Boolean.TRUE.equals(provider.apply("films", new Object[]{}));
        @SuppressWarnings("unchecked")
        List<Map<?, ?>> foreignItems = (List<Map<?, ?>>) provider.apply("items", new Object[]{});
        for (Map<?, ?> foreignItem : foreignItems) {
            // Each map must hold these keys with exactly these boxed types. A wrong type throws,
            // and getItems then skips the rest of this provider.
            class_2960 setId = (class_2960) foreignItem.get("set");
            List<Skill> skills = new ArrayList<>();
            @SuppressWarnings("unchecked")
            List<Map<?, ?>> foreignSkills = (List<Map<?, ?>>) foreignItem.get("skills");
            for (Map<?, ?> foreignSkill : foreignSkills) {
                float[] curve = (float[]) foreignSkill.get("power");
                SkillPowerCurve powerCurve = curve == null ? null : new SkillPowerCurve(
                        curve[0], curve[1], curve[2], curve[3] > 0.5f, curve[4]);
                skills.add(new ScriptedSkill(
                        provider, setId.method_12832(), (String) foreignSkill.get("id"), (String) foreignSkill.get("tier"),
                        (String) foreignSkill.get("title"), (Integer) foreignSkill.get("color"),
                        (Integer) foreignSkill.get("cooldown"), (Integer) foreignSkill.get("duration"),
                        (Integer) foreignSkill.get("defaultKey"), powerCurve,
                        (String) foreignSkill.get("powerKey"),
                        (Float) foreignSkill.get("warnAbove")));
            }
            items.add(new WhiteSpaceItem(
                    provider, (class_1792) foreignItem.get("item"),
                    SkillGroup.create(setId, (Integer) foreignItem.get("accent"), skills), films));
        }
    }

    private static List<BiFunction<String, Object[], Object>> getProviders() {
        if (providers == null) {
            List<BiFunction<String, Object[], Object>> found = new ArrayList<>();
            for (EntrypointContainer<Object> container : FabricLoader.getInstance()
                    .getEntrypointContainers(ENTRYPOINT_KEY, Object.class)) {
                // Skipping this mod's own entry point keeps it from ever being its own provider.
                if (container.getProvider().getMetadata().getId().equals("shooting_star_demo")) {
                    continue; // Only other mods' entry points count.
                }
                // Entry points that are not a BiFunction are ignored. The type arguments cannot be
                // checked at run time, so the cast below is unchecked.
                if (container.getEntrypoint() instanceof BiFunction<?, ?, ?> provider) {
                    @SuppressWarnings("unchecked")
                    BiFunction<String, Object[], Object> typed = (BiFunction<String, Object[], Object>) provider;
                    found.add(typed);
                }
            }
            providers = found;
        }
        return providers;
    }
}
