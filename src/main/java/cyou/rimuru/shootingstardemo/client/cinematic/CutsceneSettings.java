package cyou.rimuru.shootingstardemo.client.cinematic;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Properties;

import cyou.rimuru.shootingstardemo.ShootingStarDemo;

/**
 * The cutscene options, kept in {@link CinematicPaths#CONFIG_FILE}: whether
 * cutscenes play (on by default) and whether everyone sees them (off by
 * default).
 */
public final class CutsceneSettings {
    private CutsceneSettings() {}

    private static final Properties properties = new Properties();
    private static boolean loaded;

    /** Whether cutscenes play. */
    public static boolean isCutscenesEnabled() {
        return Boolean.parseBoolean(load().getProperty("cutscenes", "true"));
    }

    /** Whether everyone sees the cutscenes. */
    public static boolean isEveryone() {
        return Boolean.parseBoolean(load().getProperty("everyone", "false"));
    }

    /** Turns cutscenes on or off, and saves. */
    public static void setCutscenesEnabled(boolean enabled) {
        set("cutscenes", enabled);
    }

    /** Shows the cutscenes to everyone or not, and saves. */
    public static void setEveryone(boolean everyone) {
        set("everyone", everyone);
    }

    private static void set(String key, boolean value) {
        load().setProperty(key, Boolean.toString(value));
        try (OutputStream stream = Files.newOutputStream(CinematicPaths.CONFIG_FILE)) {
            properties.store(stream, "The Shooting Star (Demo): cutscenes");
        } catch (IOException e) {
            ShootingStarDemo.LOGGER.warn("Could not write {}", CinematicPaths.CONFIG_FILE, e);
        }
    }

    private static Properties load() {
        // Read once; a missing file leaves the defaults.
        if (!loaded) {
            loaded = true;
            if (Files.exists(CinematicPaths.CONFIG_FILE)) {
                try (InputStream stream = Files.newInputStream(CinematicPaths.CONFIG_FILE)) {
                    properties.load(stream);
                } catch (IOException e) {
                    ShootingStarDemo.LOGGER.warn("Could not read {}", CinematicPaths.CONFIG_FILE, e);
                }
            }
        }
        return properties;
    }
}
