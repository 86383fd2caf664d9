package cyou.rimuru.shootingstardemo.client.magic;

import java.util.IdentityHashMap;
import java.util.Map;

import cyou.rimuru.shootingstardemo.magic.Skill;
import cyou.rimuru.shootingstardemo.magic.SkillGroup;
import cyou.rimuru.shootingstardemo.net.SkillSyncPacket;
import cyou.rimuru.shootingstardemo.registry.WhiteSpaceRegistry;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3419;

/**
 * Client-side skill state: which skill is selected per set and the mirrored
 * cooldowns.
 */
public final class SkillController {

    private SkillController() {}

    /** Selected skill per set, client-local. */
    private static final Map<SkillGroup, Skill> selections = new IdentityHashMap<>();

    // The two arrays both come off the cooldown sync, so they are filed together.
    /** Mirrored remaining cooldowns, indexed by {@link SkillGroup#syncIndex}. */
    private static int[] remainingCooldowns = new int[0];

    /** The durations those cooldowns are counting down from, sent beside them. */
    private static int[] maxCooldowns = new int[0];

    public static Skill getSelected(SkillGroup group) {
        // A scripted set answers for its own selection; an id not in the list
        // falls back to the script's first skill.
        if (group.skills.getFirst() instanceof ScriptedSkill st) {
            Object id = st.invoke("selected");
            for (Skill s : group.skills) {
                if (s.id().equals(id)) {
                    return s;
                }
            }
            return st;
        }
        // Selections are keyed by group identity, and a set with none recorded reports its first
        // skill.
        return selections.getOrDefault(group, group.skills.getFirst());
    }

    /** Ticks since the last selection, saturating. */
    private static int ticksSinceSelect = Integer.MAX_VALUE / 2;

    public static void select(Skill skill) {
        if (skill instanceof ScriptedSkill st) {
            // A scripted skill keeps its selection in the script.
            st.invoke("select");
            return;
        }
        // Only non-scripted skills reach here, so the selection map never holds a scripted skill.
        SkillGroup group = SkillGroup.of(skill);
        selections.put(group, skill);
        // Restarts the count that getTicksSinceSelect reports.
        ticksSinceSelect = 0;

        class_1657 player = class_310.method_1551().field_1724;
        // With no player, the selection is still recorded; only the sound and message are skipped.
        // The pitch is 0.9 plus 0.05 per index, so the third skill, at index 2, plays at 1.0.
        if (player != null) {
            // Pitched by where along the set the pick sits.
            player.method_73183().method_8486(player.method_23317(), player.method_23318(),
                    player.method_23321(), WhiteSpaceRegistry.SKILL_SELECT, class_3419.field_15248, 0.8f,
                    0.9f + group.skills.indexOf(skill) * 0.05f, false);
            player.method_7353(class_2561.method_43470("✦ " + skill.title()).method_54663(skill.color()), true);
        }
    }

    /** The skill after the selected one in the set, wrapping end to end. */
    public static Skill cycle(SkillGroup group) {
        // A selected skill not found in the list gives indexOf -1, so the cycle lands on index 0.
        return group.skills.get(
                (group.skills.indexOf(getSelected(group)) + 1) % group.skills.size());
    }

    public static int getRemaining(Skill skill) {
        if (skill instanceof ScriptedSkill st) {
            // The handler must answer with a Number; null throws NullPointerException.
            return ((Number) st.invoke("remaining")).intValue();
        }
        int idx = SkillGroup.syncIndex(skill);
        // An index past the mirrored array, as before the first sync, reads as ready with 0
        // remaining.
        return idx < remainingCooldowns.length ? remainingCooldowns[idx] : 0;
    }

    /** Fraction of the cooldown still to run. */
    public static float getProgress(Skill skill) {
        if (skill instanceof ScriptedSkill st) {
            int max = st.cooldown();
            // The divisor is clamped to 1, so a cooldown of 0 does not divide by zero; 30
            // remaining of 60 gives 0.5.
            return Math.min(1f, (float) getRemaining(st) / Math.max(1, max));
        }
        int idx = SkillGroup.syncIndex(skill);
        if (idx >= remainingCooldowns.length) {
            return 0f;
        }
        // applySync keeps maxCooldowns the same length as remainingCooldowns and every entry at
        // least 1. A remaining value above its max is capped at 1.
        return Math.min(1f, (float) remainingCooldowns[idx] / maxCooldowns[idx]);
    }

    /**
     * How long {@link #getProgress} is counting down from, as last synced, or the
     * skill's own cooldown before any sync.
     */
    public static int getMaxCooldown(Skill skill) {
        if (skill instanceof ScriptedSkill st) {
            return st.cooldown();
        }
        int idx = SkillGroup.syncIndex(skill);
        return idx < maxCooldowns.length ? maxCooldowns[idx] : skill.cooldown();
    }

    public static int getTicksSinceSelect() {
        return ticksSinceSelect;
    }

    public static void applySync(SkillSyncPacket packet) {
        // Cloned so that the countdown in tick never writes into the packet's array.
        remainingCooldowns = packet.cooldowns().clone();
        // Sized from the cooldowns rather than from the packet's max array, so a missing max
        // becomes 1 and any extra entries are dropped.
        maxCooldowns = new int[remainingCooldowns.length];
        for (int i = 0; i < maxCooldowns.length; i++) {
            // Clamped because the progress divides by it.
            maxCooldowns[i] = Math.max(1, i < packet.maxCooldowns().length ? packet.maxCooldowns()[i] : 1);
        }
    }

    public static void tick() {
        // Counts down locally between syncs, one per tick, and stops at 0.
        for (int i = 0; i < remainingCooldowns.length; i++) {
            if (remainingCooldowns[i] > 0) {
                remainingCooldowns[i]--;
            }
        }
        // Saturates rather than overflowing.
        if (ticksSinceSelect < Integer.MAX_VALUE / 2) {
            ticksSinceSelect++;
        }
    }

}
