// Stand-in for the game itself: starts the loader, makes the client with a player, and plays typed commands.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Reads one command a line from standard input:
 * {@code hold <item id>|none}, {@code press <key translation key>},
 * {@code tick [n]}, {@code sync <cooldowns> <max cooldowns>} (comma lists,
 * sent as the mod's skill sync) and {@code hud}.
 */
public final class StandInLauncher {
    private StandInLauncher() {}

    private static boolean started;

    public static void main(String[] args) throws IOException {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            if (!line.isBlank()) {
                command(line.trim());
            }
        }
    }

    /** Starts the game once: the loader runs the entry points, then the player joins a world. */
    public static synchronized void start() {
        if (!started) {
            started = true;
            class_310 client = class_310.method_1551();
            FabricLoader.getInstance().launch();
            client.field_1724 = new class_1657(new class_1937());
        }
    }

    /** Plays one command. */
    public static void command(String line) {
        String[] words = line.split("\\s+");
        class_310 client = class_310.method_1551();
        switch (words[0]) {
            case "hold" -> {
                String[] id = words[1].split(":", 2);
                class_1792 item = id.length < 2 ? null : class_7923.field_41178.entries.get(class_2960.method_60655(id[0], id[1]));
                if (item == null && !words[1].equals("none")) {
                    System.out.println("no item " + words[1]);
                } else {
                    client.field_1724.mainHand = item == null ? class_1799.field_8037 : new class_1799(item);
                }
            }
            case "press" -> class_304.method_1420(class_3675.method_15981(words[1]));
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                }
            }
            case "sync" -> {
                class_9129 buf = new class_9129();
                buf.method_10806(ints(words[1])).method_10806(ints(words[2]));
                ClientPlayNetworking.receive(class_2960.method_60655("shooting_star_demo", "skill_sync"), buf);
            }
            case "hud" -> HudElementRegistry.render(new class_332(), ignoreFreeze -> 0.0F);
            default -> System.out.println("unknown command: " + line);
        }
    }

    private static int[] ints(String list) {
        return Arrays.stream(list.split(",")).mapToInt(Integer::parseInt).toArray();
    }
}
