package cyou.rimuru.shootingstardemo.client.magic;

import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.Locale;

import net.minecraft.class_10799;
import net.minecraft.class_11719;
import net.minecraft.class_2561;
import net.minecraft.class_290;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_5250;

/**
 * Draws the White Space UI pieces — boxes, glows, rules, progress and noise —
 * through the {@code shooting_star_demo:white_space} pipeline, and styles text
 * with the White Space fonts.
 *
 * <p>Each quad carries its kind, flags, packed colour and alpha in the vertex
 * colour; the kind's size rides in the UV.
 */
public final class WhiteSpaceRenderer {

  private WhiteSpaceRenderer() {
  }

  /**
   * Empty, but calling it loads the class, which builds the pipeline and the font layers in their
   * static initialisers.
   */
  public static void init() {
  }

  /**
   * The colours carry no alpha; alpha is passed separately or added with withAlpha.
   */
  public static final int COLOR_WHITE = 0x00FFFFFF;
  public static final int COLOR_SNOW = 0x00FBFBFC;
  public static final int COLOR_MIST = 0x00EEF0F3;
  public static final int COLOR_SILVER = 0x00C9CED6;
  public static final int COLOR_INK = 0x003B4048;
  public static final int COLOR_SLATE = 0x008A9099;
  public static final int COLOR_ASH = 0x00B5BAC2;
  public static final int COLOR_GOLD = 0x00F4B63F;
  public static final int COLOR_CREAM = 0x00FFF4DC;
  public static final int COLOR_NIGHT = 0x001A2230;
  public static final int COLOR_GREEN = 0x002E9E5B;
  public static final int COLOR_RED = 0x00D94848;
  public static final int COLOR_ICE = 0x00F2F8FF;

  public static final int LEVEL_0 = 0;
  public static final int LEVEL_1 = 1;
  public static final int LEVEL_2 = 2;
  public static final int LEVEL_3 = 3;

  public static final int FRAME_0 = 0;
  public static final int FRAME_1 = 1;

  public static final int FRAME_2 = 2;
  public static final int FRAME_3 = 3;
  public static final int FRAME_4 = 4;

  public static final int STYLE_1 = 1;
  public static final int STYLE_2 = 2;
  /** Side of the texture quad. */
  public static final int TEXTURE_SIZE = 64;

  /** Font sizes, in tenths, one per text layer. */
  private static final int[] steps = { 10, 15, 20, 25, 30, 40, 50 };
  /**
   * One font per entry in steps, named by the step in tenths, so "white_space_text_25" is size
   * 2.5. A new step needs a font of each kind.
   */
  private static final class_11719[] textLayers = createLayers("text");
  private static final class_11719[] captionLayers = createLayers("caption");
  private static final class_11719[] titleLayers = createLayers("title");
  /** Index into {@link #steps} used by the global text styles. */
  private static int currentLevel = 2;

  private static class_11719[] createLayers(String prefix) {
    var out = new class_11719[steps.length];
    for (int i = 0; i < steps.length; i++)
      out[i] = new class_11719.class_11721(class_2960.method_60655("shooting_star_demo",
          "white_space_" + prefix + "_" + steps[i]));
    return out;
  }

  // --- Texture ----------------------------------------------------------------

  private static final class_2960 TEXTURE = WhiteSpaceTextures.NOISE;

  private static final RenderPipeline PIPELINE = class_10799.method_67887(
      RenderPipeline.builder(class_10799.field_56864, class_10799.field_60126)
          .withLocation(class_2960.method_60655("shooting_star_demo", "pipeline/white_space"))
          .withVertexShader(class_2960.method_60655("shooting_star_demo", "core/white_space"))
          .withFragmentShader(class_2960.method_60655("shooting_star_demo", "core/white_space"))
          .withBlend(BlendFunction.TRANSLUCENT)
          .withVertexFormat(class_290.field_1575, VertexFormat.class_5596.field_27382)
          .build());

  // --- Kind (low bits of the top byte; flags sit above it) ---------------------

  private static final int KIND_BOX = 0;
  private static final int KIND_GLOW = 1;
  private static final int KIND_RULE = 2;
  private static final int KIND_PROGRESS = 3;
  private static final int KIND_SWEEP = 4;
  private static final int KIND_TEXTURE = 5;
  private static final int KIND_DOT = 6;
  private static final int KIND_PANEL = 7;

  // --- Flags ------------------------------------------------------------------

  public static final int FLAG_MIRROR = 4;

  // --- Public API ---------------------------------------------------------------

  public static final int FLAG_LOW = 1 << 0;
  public static final int FLAG_MID = 1 << 1;
  public static final int FLAG_HIGH = 1 << 2;

  /** Sets the global text level to the step closest to {@code level}. */
  public static void setLevel(float level) {
    currentLevel = closestLevel(level);
  }

  private static int closestLevel(float level) {
    // Ties keep the lower step because the comparison is strict, so 1.75 picks 1.5 over 2.0.
    // Values below 1.0 pick the first step and values above 5.0 pick the last.
    int closest = 0;

    for (int i = 1; i < steps.length; i++)
      if (Math.abs(steps[i] / 10.0f - level) < Math.abs(steps[closest] / 10.0f - level))
        closest = i;

    return closest;
  }

  /** Caption at the step closest to {@code level}, overriding the global. */
  public static class_5250 captionAt(class_2561 component, float level) {
    var cl = closestLevel(level);
    return component.method_27661().method_27694(s -> s.method_27704(captionLayers[cl]));
  }

  /** Text at the global level. */
  public static class_5250 text(class_2561 component) {
    return component.method_27661().method_27694(s -> s.method_27704(textLayers[currentLevel]));
  }

  public static class_5250 text(String string) {
    return text(class_2561.method_43470(string));
  }

  /** Caption text at the global level. */
  public static class_5250 caption(class_2561 component) {
    return component.method_27661().method_27694(s -> s.method_27704(captionLayers[currentLevel]));
  }

  public static class_5250 caption(String string) {
    return caption(class_2561.method_43470(string));
  }

  /** Title text at the global level. */
  public static class_5250 title(String string) {
    return class_2561.method_43470(string).method_27694(s -> s.method_27704(titleLayers[currentLevel]));
  }

  /** Uppercase, one space between letters and two for a space. */
  public static String spaceOut(String input) {
    var upper = input.toUpperCase(Locale.ROOT);
    var out = new StringBuilder();

    for (int i = 0; i < upper.length(); i++) {
      char ch = upper.charAt(i);
      // The separator is also added after a space, so "AB C" gives "A B    C": four spaces between
      // words and none at the end.
      out.append(ch == ' ' ? "  " : String.valueOf(ch));
      if (i < upper.length() - 1) out.append(' ');
    }
    return out.toString();
  }

  public static int withAlpha(float alpha, int color) {
    // Any alpha already in color is replaced. Alpha 0.5 gives 128 because Math.round rounds 127.5
    // up.
    int a = class_3532.method_15340(Math.round(alpha * 255), 0, 255);
    return (a << 24) | (color & 0x00FFFFFF);
  }

  /** Linear blend between two 0x00RRGGBB colours, t clamped to 0–1. */
  public static int lerpColor(int colorA, int colorB, float t) {
    t = class_3532.method_15363(t, 0, 1);
    // The inputs' top bytes are ignored and the result has alpha 0. A blend halfway from white to
    // black gives 128 per channel.
    int r = Math.round(class_3532.method_16439(t, (colorA >> 16) & 0xFF, (colorB >> 16) & 0xFF)) << 16;
    int g = Math.round(class_3532.method_16439(t, (colorA >> 8) & 0xFF, (colorB >> 8) & 0xFF)) << 8;

    int b = Math.round(class_3532.method_16439(t, colorA & 0xFF, colorB & 0xFF));
    return r | g | b;
  }

  /** Solid body — width/height are the visible dimensions. */
  public static void drawBox(class_332 ctx, int x, int y, int width, int height, int color, float alpha,
      int strength, boolean mirror) {

    int rgb565 = packColor(color);
    int a = alphaByte(alpha);
    // Only the low two bits of strength are kept; FLAG_MIRROR sits in bit 2 above them.
    int flags = (strength & 0x3) | (mirror ? FLAG_MIRROR : 0);

    // drawQuad keeps only the low byte of each colour argument, so rgb565 >> 8 sends its high byte
    // and rgb565 its low byte.
    drawQuad(ctx, KIND_BOX, flags, x, y, width, height, rgb565 >> 8, rgb565, a);
  }

  /** Glow around a box, padded by 8 on each side, or 16 when mirrored. */
  public static void drawGlow(class_332 ctx, int x, int y, int width, int height, int color, float alpha,
      int strength, boolean mirror) {

    // The quad grows by the thickness on every side, so a 100 by 20 box glows over 116 by 36, or
    // 132 by 52 when mirrored.
    int thickness = mirror ? 16 : 8;
    int rgb565 = packColor(color);
    int a = alphaByte(alpha);
    int flags = (strength & 0x3) | (mirror ? FLAG_MIRROR : 0);

    drawQuad(ctx, KIND_GLOW, flags, x - thickness, y - thickness, width + 2 * thickness, height + 2 * thickness, rgb565 >> 8, rgb565, a);
  }

  /** Rule quad, {@code length} on each side. */
  public static void drawRule(class_332 ctx, int x, int y, int length, int color, float alpha, int flags) {
    int rgb565 = packColor(color);
    int a = alphaByte(alpha);

    drawQuad(ctx, KIND_RULE, flags, x, y, length, length, rgb565 >> 8, rgb565, a);
  }

  /** Progress quad; the progress is quantised to eight steps. */
  public static void drawProgress(class_332 ctx, int x, int y, int length, int color, float alpha, float progress) {
    if (progress <= 0)
      return;

    int rgb565 = packColor(color);
    int a = alphaByte(alpha);
    // The eight steps ride in the flag bits as 0 to 7, so 0.5 gives 3.
    int trim = stepIndex(progress);

    drawQuad(ctx, KIND_PROGRESS, trim, x, y, length, length, rgb565 >> 8, rgb565, a);
  }

  /** Full-screen sweep; the progress rides in the colour as 16 bits. */
  public static void drawSweep(class_332 ctx, int width, int height, float progress, float toneBrightness) {
    // Progress is split into two bytes, and the alpha byte carries toneBrightness. Progress 0.5
    // gives 32768, sent as 0x80 and 0x00.
    int progressBits = Math.round(class_3532.method_15363(progress, 0, 1) * 65535);

    drawQuad(ctx, KIND_SWEEP, 0, 0, 0, width, height, progressBits >> 8, progressBits, alphaByte(toneBrightness));
  }

  /** The texture quad at the origin, tinted and faded. */
  public static void drawTexture(class_332 ctx, int color, float alpha, int flags) {
    int rgb565 = packColor(color);
    int a = alphaByte(alpha);

    drawQuad(ctx, KIND_TEXTURE, flags, 0, 0, TEXTURE_SIZE, TEXTURE_SIZE, rgb565 >> 8, rgb565, a);
  }

  /**
   * Noise quad. The offsets ride in the UV, the phase and contrast in the
   * colour bytes.
   */
  public static void drawNoise(class_332 ctx, float offsetX, float offsetY, float phase, float contrast, float alpha,
      boolean mirrorX) {
    // Offsets outside 0 to 1 are clamped, so they do not wrap.
    int ox = class_3532.method_15340(Math.round(offsetX * 2047), 0, 2047);
    int oy = class_3532.method_15340(Math.round(offsetY * 2047), 0, 2047);

    int phaseByte = class_3532
        .method_15340(Math.round(class_3532.method_15341(phase / 6.2831855f + 0.5f, 1.0f) * 255), 0, 255);
    // Contrast 0.8 gives 0 and 1.3 gives 255, linear in between and clamped outside.
    int contrastByte = class_3532.method_15340(Math.round((contrast - 0.8f) / 0.5f * 255), 0, 255);
    int a = alphaByte(alpha);
    // This path skips drawQuad, so it applies its own check for full transparency.
    if (a <= 0)
      return;

    // u and v carry the offsets, not a texture position: ox 1000 gives u = 128 × 1000.25 = 128032.
    float u = 128f * (ox + 0.25f);
    float v = 128f * (oy + 0.25f);
    // This is the same top-byte layout as drawQuad, with the flags fixed at 4 and mirroring in bit
    // 0. With mirrorX set it is 0x80 | 0x50 | 5 = 0xD5.
    int topByte = 0x80 | ((4 | (mirrorX ? 1 : 0)) << 4) | KIND_TEXTURE;

    ctx.method_25291(PIPELINE, WhiteSpaceTextures.NOISE, 0, 0, u, v, TEXTURE_SIZE, TEXTURE_SIZE, 128, 128,
        (topByte << 24) | (phaseByte << 16) | (contrastByte << 8) | a);
  }

  /** Dot centred on x, y. */
  public static void drawDot(class_332 ctx, int x, int y, int color, float alpha, float progress) {
    if (progress <= 0)
      return;
    int rgb565 = packColor(color);
    int a = alphaByte(alpha);
    int flash = stepIndex(progress);

    // A fixed 24 by 24 quad, with its corner 12 up and 12 left of the centre.
    drawQuad(ctx, KIND_DOT, flash, x - 12, y - 12, 24, 24, rgb565 >> 8, rgb565, a);
  }

  /** Panel strip, 6 high and centred on y, blending from white into the colour. */
  public static void drawPanel(class_332 ctx, int x, int y, int side, int color, float alpha, float progress) {
    drawPanel(ctx, x, y, side, color, alpha, progress, 0);
  }

  public static void drawPanel(class_332 ctx, int x, int y, int side, int color, float alpha, float progress,
      int flags) {
    // Unlike drawQuad, which would still emit a panel at alpha 0, this returns early.
    if (progress <= 0 || alpha <= 0)
      return;
    // Progress above 1 is clamped inside lerpColor, so it gives exactly the colour.
    int hot = lerpColor(COLOR_WHITE, color, progress);
    int rgb565 = packColor(hot);
    int a = alphaByte(alpha);

    drawQuad(ctx, KIND_PANEL, flags, x, y - 3, side, 6, rgb565 >> 8, rgb565, a);
  }

  // --- Internal --------------------------------------------------------------

  /** Packs 0x00RRGGBB into RGB565. */
  private static int packColor(int rgb) {
    // Keeps the top 5, 6 and 5 bits of red, green and blue: COLOR_GOLD 0xF4B63F packs to 0xF5A7.
    int r = (rgb >> 19) & 0x1F;
    int g = (rgb >> 10) & 0x3F;
    int b = (rgb >> 3) & 0x1F;
    return (r << 11) | (g << 5) | b;
  }

  private static int alphaByte(float alpha) {
    return class_3532.method_15340(Math.round(alpha * 255), 0, 255);
  }

  private static int stepIndex(float progress) {
    // Rounds to eighths and shifts down by one: 1.0 gives 7, 0.5 gives 3, and anything under
    // 0.0625 gives 0. Values above 1 stay at 7.
    return class_3532.method_15340(Math.round(progress * 8) - 1, 0, 7);
  }

  /**
   * Emits one textured quad; kind, flags, colour and alpha are packed into the
   * vertex colour. Skips empty quads, and transparent ones except for the kinds
   * that use the alpha byte for something else.
   */
  private static void drawQuad(class_332 ctx, int kind, int flags, int x,
      int y, int width, int height, int colorHi, int colorLo, int alpha) {

    if (width <= 0 || height <= 0)
      return;

    if (kind != KIND_SWEEP && kind != KIND_PROGRESS && kind != KIND_DOT && kind != KIND_PANEL && alpha <= 0)
      return;

    // The UV carries the kind's size: a width of 10 gives u0 = 2 × 10 × 10.25 = 205 and u1 = 20.
    float u0 = 2.0f * width * (width + 0.25f);
    float v0 = 2.0f * height * (height + 0.25f);
    int u1 = 2 * width;
    int v1 = 2 * height;
    // The top byte is 0x80, three flag bits at bits 4 to 6, and the kind in the low four bits;
    // higher flag bits are dropped. A box with flags 5 gets 0xD0.
    int argb = (0x80 | ((flags & 0x7) << 4) | kind) << 24 | (colorHi & 0xFF) << 16 | (colorLo & 0xFF) << 8
        | (alpha & 0xFF);

    ctx.method_25291(PIPELINE, TEXTURE, x, y, u0, v0, width, height, u1, v1, argb);

  }
}
