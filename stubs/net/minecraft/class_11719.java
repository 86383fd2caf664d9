// Stand-in for Minecraft's StyleSpriteSource (class_11719): where a text's glyphs come from.
package net.minecraft;

/** A glyph source. */
public interface class_11719 {

    /** A font, by id. */
    record class_11721(class_2960 id) implements class_11719 {}
}
