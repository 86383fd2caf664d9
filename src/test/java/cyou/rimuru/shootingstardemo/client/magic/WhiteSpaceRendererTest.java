/*
 * Checks the White Space drawing helpers by capturing what they draw as text. Game.capture turns
 * each quad into one line: pipeline and texture, position, UV, drawn and outer size, then a packed
 * eight-digit hex word. The tests compare those lines to show how colour, alpha, flags and
 * progress are packed, that invisible or empty draws produce no line, and how the noise quad is
 * packed. They also check which White Space font each text style picks at a given level.
 */
package cyou.rimuru.shootingstardemo.client.magic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.class_11719;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

class WhiteSpaceRendererTest {
    static {
        Game.run();
    }

    /**
     * Every captured quad line starts with this pipeline and noise texture, so each expected line
     * only adds position, UV, sizes and the colour word.
     */
    private static final String QUAD = "texture shooting_star_demo:pipeline/white_space "
            + "shooting_star_demo:textures/gui/white_space_noise.png ";

    /**
     * Each draw gets a fresh class_332, so no state carries from one captured draw to the next.
     */
    private static String draw(java.util.function.Consumer<class_332> drawing) {
        return Game.capture(() -> drawing.accept(new class_332()));
    }

    @Test
    void quadsCarryKindFlagsColourAndAlpha() {
        // Gold packs to RGB565 0xF5A7; strength 1 and the mirror flag give flags 5, the top byte 0xD0.
        assertEquals(QUAD + "10 20 uv 205.0 34.0 10x4 of 20x8 d0f5a780\n",
                draw(g -> WhiteSpaceRenderer.drawBox(g, 10, 20, 10, 4, WhiteSpaceRenderer.COLOR_GOLD, 0.5F, 1, true)));
        // A mirrored glow grows by 16 each side.
        assertEquals(QUAD + "-6 4 uv 3549.0 2610.0 42x36 of 84x72 d1f5a7ff\n",
                draw(g -> WhiteSpaceRenderer.drawGlow(g, 10, 20, 10, 4, WhiteSpaceRenderer.COLOR_GOLD, 1.0F, 1, true)));
        // Progress rides in the flag bits; a sweep carries its progress in the colour bytes.
        assertEquals(QUAD + "0 0 uv 9.0 9.0 2x2 of 4x4 b3ffff00\n",
                draw(g -> WhiteSpaceRenderer.drawProgress(g, 0, 0, 2, WhiteSpaceRenderer.COLOR_WHITE, 0.0F, 0.5F)));
        assertEquals(QUAD + "0 0 uv 9.0 9.0 2x2 of 4x4 848000ff\n",
                draw(g -> WhiteSpaceRenderer.drawSweep(g, 2, 2, 0.5F, 1.0F)));
        // drawTexture fills a 64x64 quad at the origin, reported, like the quads above, with an
        // outer size twice the drawn size.
        assertEquals(QUAD + "0 0 uv 8224.0 8224.0 64x64 of 128x128 85ffff80\n",
                draw(g -> WhiteSpaceRenderer.drawTexture(g, WhiteSpaceRenderer.COLOR_WHITE, 0.5F, 0)));
        // The dot is centred on its point: the 24x24 quad starts at -12 -12 around 0 0.
        assertEquals(QUAD + "-12 -12 uv 1164.0 1164.0 24x24 of 48x48 f6ffffff\n",
                draw(g -> WhiteSpaceRenderer.drawDot(g, 0, 0, WhiteSpaceRenderer.COLOR_WHITE, 1.0F, 1.0F)));
        // A last argument as small as 0.0001 still draws a quad; its 6-high quad starts at 7,
        // which centres it on the given 10.
        assertEquals(QUAD + "5 7 uv 2.5 75.0 1x6 of 2x12 87ffffff\n",
                draw(g -> WhiteSpaceRenderer.drawPanel(g, 5, 10, 1, WhiteSpaceRenderer.COLOR_RED, 1.0F, 0.0001F)));

        // Nothing for no progress, a transparent box or an empty quad.
        assertEquals("", draw(g -> WhiteSpaceRenderer.drawProgress(g, 0, 0, 2, 0, 1.0F, 0.0F)));
        assertEquals("", draw(g -> WhiteSpaceRenderer.drawBox(g, 0, 0, 2, 2, 0, 0.0F, 0, false)));
        assertEquals("", draw(g -> WhiteSpaceRenderer.drawRule(g, 0, 0, 0, 0, 1.0F, 0)));
    }

    @Test
    void noiseSamplesTheNoiseTexture() {
        // Offsets in the UV, phase and contrast in the colour, mirroring in the flags.
        assertEquals(QUAD + "0 0 uv 128032.0 32.0 64x64 of 128x128 d580ff80\n",
                draw(g -> WhiteSpaceRenderer.drawNoise(g, 1000 / 2047F, 0.0F, 0.0F, 1.3F, 0.5F, true)));
        assertEquals("", draw(g -> WhiteSpaceRenderer.drawNoise(g, 0, 0, 0, 1, 0.0F, false)));
    }

    @Test
    void textIsStyledWithTheWhiteSpaceFonts() {
        // The level is static state shared by every caller, so it must be set before the fonts are
        // read; at 1.75 text and title pick their 15 fonts, while captionAt with 9.0 picks
        // caption_50.
        WhiteSpaceRenderer.setLevel(1.75F);
        assertEquals(font("text_15"), WhiteSpaceRenderer.text("a").method_10866().font());
        assertEquals(font("title_15"), WhiteSpaceRenderer.title("a").method_10866().font());
        assertEquals(font("caption_50"), WhiteSpaceRenderer.captionAt(class_2561.method_43470("a"), 9.0F)
                .method_10866().font());
        WhiteSpaceRenderer.setLevel(2.0F);
        assertEquals(font("caption_20"), WhiteSpaceRenderer.caption("a").method_10866().font());
        // spaceOut upper-cases the text, puts one space between the letters of a word, and turns
        // the gap between words into four spaces.
        assertEquals("A B    C", WhiteSpaceRenderer.spaceOut("ab c"));
    }

    /**
     * Builds the expected font value: a class_11719.class_11721 holding the shooting_star_demo id
     * made of white_space_ followed by the name.
     */
    private static class_11719 font(String name) {
        return new class_11719.class_11721(class_2960.method_60655("shooting_star_demo", "white_space_" + name));
    }
}
