// Stand-in for Blaze3D's RenderPipeline: keeps its location; shaders are read by no renderer here.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.class_2960;

/** A render pipeline, named by its location. */
public class RenderPipeline {
    private final class_2960 location;

    private RenderPipeline(class_2960 location) {
        this.location = location;
    }

    public static Builder builder(Snippet... snippets) {
        return new Builder();
    }

    public class_2960 getLocation() {
        return location;
    }

    /** Part of a pipeline's setup, shared between pipelines. */
    public record Snippet() {}

    /** Builds a pipeline. */
    public static final class Builder {
        private class_2960 location;

        public Builder withLocation(class_2960 location) {
            this.location = location;
            return this;
        }

        public Builder withVertexShader(class_2960 shader) {
            return this;
        }

        public Builder withFragmentShader(class_2960 shader) {
            return this;
        }

        public Builder withBlend(BlendFunction blend) {
            return this;
        }

        public Builder withVertexFormat(VertexFormat format, VertexFormat.class_5596 mode) {
            return this;
        }

        public RenderPipeline build() {
            return new RenderPipeline(location);
        }
    }
}
