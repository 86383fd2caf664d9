// Stand-in for Minecraft's VertexFormats (class_290).
package net.minecraft;

import com.mojang.blaze3d.vertex.VertexFormat;

/** The vertex formats. */
public final class class_290 {
    private class_290() {}

    /** POSITION_TEXTURE_COLOR. */
    public static final VertexFormat field_1575 = new VertexFormat();
}
