// Stand-in for Minecraft's Item (class_1792).
package net.minecraft;

/** An item. */
public class class_1792 {

    public class_1792(class_1793 settings) {
    }

    /** Item.Settings. */
    public static class class_1793 {

        /** registryKey. */
        public class_1793 method_63686(class_5321<class_1792> key) {
            return this;
        }
    }
}
