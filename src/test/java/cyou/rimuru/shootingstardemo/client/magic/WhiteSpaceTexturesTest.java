/*
 * Checks that tracking a texture under an id marks its GPU handle as White Space only for the
 * shooting_star_demo namespace with a white_space_ path; the same path in another namespace, or a
 * path without that prefix, is not recorded.
 */
package cyou.rimuru.shootingstardemo.client.magic;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1044;
import net.minecraft.class_2960;

class WhiteSpaceTexturesTest {

    /**
     * Tracks a fresh class_1044 under the given id and returns it, so each check queries
     * method_68004 of its own texture.
     */
    private static class_1044 track(String namespace, String path) {
        class_1044 texture = new class_1044();
        WhiteSpaceTextures.trackTexture(class_2960.method_60655(namespace, path), texture);
        return texture;
    }

    @Test
    void onlyThisModsWhiteSpaceTexturesAreRecorded() {
        assertTrue(WhiteSpaceTextures.isWhiteSpaceTexture(track("shooting_star_demo", "white_space_glow").method_68004()));
        assertFalse(WhiteSpaceTextures.isWhiteSpaceTexture(track("other_demo", "white_space_glow").method_68004()));
        assertFalse(WhiteSpaceTextures.isWhiteSpaceTexture(track("shooting_star_demo", "glow").method_68004()));
    }
}
