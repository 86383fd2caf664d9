// Stand-in for Minecraft's World (class_1937): prints the sounds it is asked to play.
package net.minecraft;

/** The world the player stands in. */
public class class_1937 {

    /** playSoundClient. */
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume,
            float pitch, boolean useDistance) {
        System.out.println(String.format(java.util.Locale.ROOT, "sound %s at %.1f %.1f %.1f volume %.2f pitch %.2f",
                sound.id(), x, y, z, volume, pitch));
    }
}
