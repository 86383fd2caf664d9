package cyou.rimuru.shootingstardemo.magic;

import net.minecraft.class_1657;
import net.minecraft.class_1792;

/**
 * The skill item: holding it brings up its set's skills on the HUD.
 */
public class ExternalSkill extends class_1792 {

    /** The set this item holds. */
    public final SkillGroup group;

    /** An item holding {@code group}. */
    public ExternalSkill(class_1792.class_1793 settings, SkillGroup group) {
        super(settings);
        this.group = group;
    }

    /** The skill item in the player's main hand, else in the off hand; null for none or no player. */
    public static ExternalSkill of(class_1657 player) {
        if (player == null) {
            return null;
        }
        if (player.method_6047().method_7909() instanceof ExternalSkill skill) {
            return skill;
        }
        return player.method_6079().method_7909() instanceof ExternalSkill skill ? skill : null;
    }
}
