// Stand-in for Minecraft's PlayerEntity (class_1657): its hands, place and world; prints its messages.
package net.minecraft;

/** The player. */
public class class_1657 {
    private final class_1937 world;
    class_1799 mainHand = class_1799.field_8037;

    public class_1657(class_1937 world) {
        this.world = world;
    }

    /** getEntityWorld. */
    public class_1937 method_73183() {
        return world;
    }

    /** getX. */
    public double method_23317() {
        return 0.5;
    }

    /** getY. */
    public double method_23318() {
        return 64.0;
    }

    /** getZ. */
    public double method_23321() {
        return 0.5;
    }

    /** sendMessage: on the action bar when {@code overlay}, else in chat. */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "action bar: " : "chat: ") + message.getString());
    }

    /** isSpectator. */
    public boolean method_7325() {
        return false;
    }

    /** getMainHandStack. */
    public class_1799 method_6047() {
        return mainHand;
    }

    /** getOffHandStack. */
    public class_1799 method_6079() {
        return class_1799.field_8037;
    }
}
