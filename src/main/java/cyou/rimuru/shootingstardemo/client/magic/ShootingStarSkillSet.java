package cyou.rimuru.shootingstardemo.client.magic;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cyou.rimuru.shootingstardemo.magic.Skill;
import cyou.rimuru.shootingstardemo.magic.SkillGroup;
import cyou.rimuru.shootingstardemo.registry.SkillSets;

/**
 * Extra entries listed in the shooting star set, each threaded in beside the
 * skill it follows.
 */
public enum ShootingStarSkillSet implements Skill {

    /**
     * The last argument is the id of the skill this entry is listed after.
     */
    MERIDIAN("meridian", "SS-02 · Meridian",
            0xFFB347, 40000, "the_shooting_star"),
    SECRET("secret", "SS-06 · Secret",
            0xB8BCC8, 50000, "tesseract");

    private final String id;
    private final String title;
    private final int color;
    private final int cost;

    /** The skill this entry is listed after. */
    private final String skillId;

    ShootingStarSkillSet(String id, String title, int color, int cost, String skillId) {
        this.id = id;
        this.title = title;
        this.color = color;
        this.cost = cost;
        this.skillId = skillId;
    }

    @Override public String id() { return id; }
    @Override public String setTitle() { return "The Shooting Star"; }
    @Override public String title() { return title; }
    @Override public int color() { return color; }
    /**
     * These entries have no cooldown, duration or default key.
     */
    @Override public int cooldown() { return 0; }
    @Override public int duration() { return 0; }
    @Override public int defaultKey() { return 0; }

    /** The cost with thousands separators. */
    String formatCost() {
        // Locale.ROOT keeps the comma grouping whatever the user's locale is, so 40000 gives
        // "40,000".
        return String.format(Locale.ROOT, "%,d", cost);
    }

    /**
     * The set's skills with each entry threaded in beside the one it follows.
     * Other sets are returned as they are.
     */
    static List<Skill> listSkills(SkillGroup set) {
        // This is a reference comparison. Other sets get their own list back, not a copy.
        if (set != SkillSets.SHOOTING_STAR) {
            return set.skills;
        }
        // A copy, so the set's own list is left untouched.
        List<Skill> listed = new ArrayList<>(set.skills);
        // Entries are inserted in declaration order, so an entry that followed another entry would
        // find it already placed.
        for (ShootingStarSkillSet skill : values()) {
            // After the last skill with the followed id, or at the front.
            int after = 0;
            for (int i = 0; i < listed.size(); i++) {
                if (listed.get(i).id().equals(skill.skillId)) {
                    // The scan keeps going so that the last match wins; if "tesseract" sits at
                    // index 4, SECRET goes in at 5.
                    after = i + 1;
                }
            }
            listed.add(after, skill);
        }
        return listed;
    }

    /** The entry with this id, or null. */
    static ShootingStarSkillSet fromId(String id) {
        for (ShootingStarSkillSet s : values()) {
            // Callers must handle null for an id that is not an entry.
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

}
