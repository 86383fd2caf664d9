// Stand-in for Minecraft's DrawContext (class_332): prints each draw call on a 480 by 270 scaled window.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

/** Draws the GUI by printing what it is asked to draw. */
public class class_332 {

    private static void print(String format, Object... args) {
        System.out.println(String.format(java.util.Locale.ROOT, format, args));
    }

    /** fill. */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        print("fill %d %d %d %d %08x", x1, y1, x2, y2, color);
    }

    /** drawStrokedRectangle. */
    public void method_73198(int x, int y, int width, int height, int color) {
        print("stroke %d %d %dx%d %08x", x, y, width, height, color);
    }

    /** drawGuiTexture. */
    public void method_52707(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height, int color) {
        print("sprite %s %s %d %d %dx%d %08x", pipeline.getLocation(), sprite, x, y, width, height, color);
    }

    /** drawText. */
    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        print("text \"%s\" %d %d %08x%s", text, x, y, color, shadow ? " shadow" : "");
    }

    /** drawTexture. */
    public void method_25291(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width,
            int height, int textureWidth, int textureHeight, int color) {
        print("texture %s %s %d %d uv %s %s %dx%d of %dx%d %08x", pipeline.getLocation(), texture, x, y, u, v,
                width, height, textureWidth, textureHeight, color);
    }

    /** getScaledWindowWidth. */
    public int method_51421() {
        // Fixed in this stub; in the game the scaled width and height follow the window's size and
        // GUI scale.
        return 480;
    }

    /** getScaledWindowHeight. */
    public int method_51443() {
        return 270;
    }
}
