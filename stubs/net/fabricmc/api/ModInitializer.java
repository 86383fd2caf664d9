// Stand-in for Fabric Loader's ModInitializer.
package net.fabricmc.api;

/** The {@code main} entry point. */
@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
