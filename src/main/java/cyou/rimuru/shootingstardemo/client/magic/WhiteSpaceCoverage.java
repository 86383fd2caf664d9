package cyou.rimuru.shootingstardemo.client.magic;

/**
 * Whether this demo's White Space is hosted by another demo.
 */
public final class WhiteSpaceCoverage {
    private WhiteSpaceCoverage() {}

    /** True when another demo hosts White Space, so this one's items show in that demo's menu. */
    public static boolean isCovered() {
        return !WhiteSpaceRegistry.isPrimaryDemo();
    }
}
