// Stand-in for Minecraft's AbstractTexture (class_1044).
package net.minecraft;

import com.mojang.blaze3d.textures.GpuTexture;

/** A texture, backed by one GPU texture. */
public class class_1044 {
    private final GpuTexture glTexture = new GpuTexture();

    /** getGlTexture. */
    public GpuTexture method_68004() {
        return glTexture;
    }
}
