// Stand-in for Fabric Loader's ClientModInitializer.
package net.fabricmc.api;

/** The {@code client} entry point. */
@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
