package cyou.rimuru.shootingstardemo.client.magic;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.StandInLauncher;

/** The stand-in game, started once for the whole run in a temporary game dir. */
final class Game {
    private Game() {}

    static {
        try {
            System.setProperty("standin.gameDir", Files.createTempDirectory("game").toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        StandInLauncher.start();
    }

    /** This mod's entry point under the key, as the loader made it. */
    static Object entrypoint(String key) {
        return FabricLoader.getInstance().getEntrypointContainers(key, Object.class).stream()
                .filter(c -> c.getProvider().getMetadata().getId().equals("shooting_star_demo"))
                .findFirst().orElseThrow().getEntrypoint();
    }

    /** What the launcher's commands print. */
    static String run(String... commands) {
        return capture(() -> {
            for (String command : commands) {
                StandInLauncher.command(command);
            }
        });
    }

    /** What the action prints. */
    static String capture(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }
}
