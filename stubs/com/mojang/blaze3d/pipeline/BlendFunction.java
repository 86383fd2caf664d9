// Stand-in for Blaze3D's BlendFunction.
package com.mojang.blaze3d.pipeline;

/** How a pipeline blends. */
public final class BlendFunction {
    public static final BlendFunction TRANSLUCENT = new BlendFunction();
}
