package cyou.rimuru.shootingstardemo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import cyou.rimuru.shootingstardemo.net.SkillSyncPacket;
import cyou.rimuru.shootingstardemo.registry.WhiteSpaceRegistry;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

/**
 * The main entry point: registers the skill item, the select sound and the
 * cooldown sync.
 */
public final class ShootingStarDemo implements ModInitializer {

    /** The mod's log. */
    public static final Logger LOGGER = LoggerFactory.getLogger("shooting_star_demo");

    @Override
    public void onInitialize() {
        WhiteSpaceRegistry.init();
        PayloadTypeRegistry.playS2C().register(SkillSyncPacket.ID, SkillSyncPacket.CODEC);
    }
}
