// Stand-in for Minecraft's Identifier (class_2960): only what the mod calls.
package net.minecraft;

/** A namespaced id, {@code namespace:path}. */
public record class_2960(String namespace, String path) {

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    /** The path. */
    public String method_12832() {
        return path;
    }

    /** The namespace. */
    public String method_12836() {
        return namespace;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
