// Stand-in for Minecraft's RenderPipelines (class_10799): no pipeline is compiled.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

/** The GUI's render pipelines. */
public final class class_10799 {
    private class_10799() {}

    /** The textured-GUI snippet. */
    public static final RenderPipeline.Snippet field_56864 = new RenderPipeline.Snippet();

    /** GLOBALS_SNIPPET. */
    public static final RenderPipeline.Snippet field_60126 = new RenderPipeline.Snippet();

    /** GUI_TEXTURED. */
    public static final RenderPipeline field_56883 = method_67887(RenderPipeline.builder(field_56864)
            .withLocation(class_2960.method_60655("minecraft", "pipeline/gui_textured")).build());

    /** register. */
    public static RenderPipeline method_67887(RenderPipeline pipeline) {
        return pipeline;
    }
}
