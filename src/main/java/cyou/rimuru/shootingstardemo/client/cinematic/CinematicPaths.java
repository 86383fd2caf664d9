package cyou.rimuru.shootingstardemo.client.cinematic;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Where the cinematic settings live.
 */
public final class CinematicPaths {
    private CinematicPaths() {}

    /** The cinematic settings file, in the loader's config directory. */
    public static final Path CONFIG_FILE =
            FabricLoader.getInstance().getConfigDir().resolve("shooting_star_demo_cinematic.properties");
}
