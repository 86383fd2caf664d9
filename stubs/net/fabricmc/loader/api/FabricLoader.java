// Stand-in for Fabric Loader: reads every fabric.mod.json on the class path and creates its entry points.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.entrypoint.EntrypointContainer;

/**
 * The loader. Its game dir is the {@code standin.gameDir} system property,
 * {@code run} by default.
 */
public final class FabricLoader {
    private static FabricLoader instance;

    /**
     * This stub takes the game dir from the standin.gameDir property, run by default, unlike
     * Fabric Loader, which uses the game's own dir.
     */
    private final Path gameDir = Path.of(System.getProperty("standin.gameDir", "run"));
    private final List<JsonObject> mods = new ArrayList<>();
    /** One instance per entry point class, shared between the keys that name it. */
    private final Map<String, Object> entrypoints = new HashMap<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {
        if (instance == null) {
            instance = new FabricLoader();
        }
        return instance;
    }

    /** Runs every mod's {@code main} entry points, then its {@code client} ones, as the game starts. */
    public void launch() {
        for (EntrypointContainer<ModInitializer> container : getEntrypointContainers("main", ModInitializer.class)) {
            container.getEntrypoint().onInitialize();
        }
        for (EntrypointContainer<ClientModInitializer> container
                : getEntrypointContainers("client", ClientModInitializer.class)) {
            container.getEntrypoint().onInitializeClient();
        }
    }

    public <T> List<EntrypointContainer<T>> getEntrypointContainers(String key, Class<T> type) {
        List<EntrypointContainer<T>> containers = new ArrayList<>();
        for (JsonObject mod : mods) {
            String id = mod.get("id").getAsString();
            JsonObject declared = mod.getAsJsonObject("entrypoints");
            if (declared == null || !declared.has(key)) {
                continue;
            }
            for (JsonElement entry : declared.getAsJsonArray(key)) {
                // Each entry is read as a bare class name and built with its no-argument
                // constructor; unlike Fabric Loader, this stub reads no adapter objects or
                // Class::member references.
                T entrypoint = type.cast(entrypoints.computeIfAbsent(entry.getAsString(), FabricLoader::create));
                ModContainer provider = () -> () -> id;
                containers.add(new EntrypointContainer<>() {
                    @Override
                    public T getEntrypoint() {
                        return entrypoint;
                    }

                    @Override
                    public ModContainer getProvider() {
                        return provider;
                    }
                });
            }
        }
        return containers;
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create entry point " + className, e);
        }
    }

    public Path getGameDir() {
        return gameDir;
    }

    /** The config dir in the game dir, made if missing. */
    public Path getConfigDir() {
        try {
            return Files.createDirectories(gameDir.resolve("config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
