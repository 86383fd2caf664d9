// Stand-in for Minecraft's SimpleOption (class_7172): one value.
package net.minecraft;

/** An option's value. */
public final class class_7172<T> {
    private final T value;

    class_7172(T value) {
        this.value = value;
    }

    /** getValue. */
    public T method_41753() {
        return value;
    }
}
