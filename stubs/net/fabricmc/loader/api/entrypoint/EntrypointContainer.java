// Stand-in for Fabric Loader's EntrypointContainer.
package net.fabricmc.loader.api.entrypoint;

import net.fabricmc.loader.api.ModContainer;

/** An entry point and the mod that declares it. */
public interface EntrypointContainer<T> {
    T getEntrypoint();

    ModContainer getProvider();
}
