// Stand-in for Blaze3D's VertexFormat.
package com.mojang.blaze3d.vertex;

/** A vertex layout. */
public class VertexFormat {

    /** DrawMode. */
    public enum class_5596 {
        /** QUADS. */
        field_27382
    }
}
