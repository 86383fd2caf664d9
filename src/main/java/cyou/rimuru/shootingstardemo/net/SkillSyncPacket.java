package cyou.rimuru.shootingstardemo.net;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * The server's skill cooldowns, sent to the client: the ticks left and the
 * ticks each is counting down from, indexed by {@code SkillGroup.syncIndex}.
 */
public record SkillSyncPacket(int[] cooldowns, int[] maxCooldowns) implements class_8710 {

    /** The payload's id. */
    public static final class_8710.class_9154<SkillSyncPacket> ID =
            new class_8710.class_9154<>(class_2960.method_60655("shooting_star_demo", "skill_sync"));

    /** Writes the two arrays in order and reads them back. */
    public static final class_9139<class_2540, SkillSyncPacket> CODEC =
            class_9139.method_56438(SkillSyncPacket::write, SkillSyncPacket::new);

    private SkillSyncPacket(class_2540 buf) {
        this(buf.method_10787(), buf.method_10787());
    }

    private void write(class_2540 buf) {
        buf.method_10806(cooldowns);
        buf.method_10806(maxCooldowns);
    }

    @Override
    public class_8710.class_9154<SkillSyncPacket> method_56479() {
        return ID;
    }
}
