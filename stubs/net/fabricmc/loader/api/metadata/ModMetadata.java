// Stand-in for Fabric Loader's ModMetadata.
package net.fabricmc.loader.api.metadata;

/** What a mod's fabric.mod.json says of it. */
public interface ModMetadata {
    String getId();
}
