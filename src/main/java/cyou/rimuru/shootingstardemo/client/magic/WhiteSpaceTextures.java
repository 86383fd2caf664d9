package cyou.rimuru.shootingstardemo.client.magic;

import com.mojang.blaze3d.textures.GpuTexture;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.class_1044;
import net.minecraft.class_2960;

/**
 * Remembers the GPU textures behind this mod's {@code white_space_} textures,
 * held weakly so that released textures drop out.
 */
public final class WhiteSpaceTextures {
    private WhiteSpaceTextures() {}

    /** The noise texture that {@link WhiteSpaceRenderer#drawNoise} samples. */
    public static final class_2960 NOISE = class_2960.method_60655("shooting_star_demo",
            "textures/gui/white_space_noise.png");

    /**
     * Weak keys let a texture be collected once nothing else holds it. The set is not
     * synchronized.
     */
    private static final Set<GpuTexture> whiteSpaceTextures = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Records the texture's GPU texture when its id is in this mod's namespace
     * and its path starts with {@code white_space_}.
     */
    public static void trackTexture(class_2960 id, class_1044 texture) {
        // Both checks must pass: a "white_space_" path in another namespace is not tracked.
        if (id.method_12836().equals("shooting_star_demo") && id.method_12832().startsWith("white_space_")) {
            whiteSpaceTextures.add(texture.method_68004());
        }
    }

    /** Whether the texture was recorded by {@link #trackTexture}. */
    public static boolean isWhiteSpaceTexture(GpuTexture texture) {
        return whiteSpaceTextures.contains(texture);
    }
}
