// Stand-in for Blaze3D's GpuTexture.
package com.mojang.blaze3d.textures;

/** A texture on the GPU. */
public class GpuTexture {
}
