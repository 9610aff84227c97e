/*
 * Fixed set of five size choices, also usable as icon and background choices, whose toSize picks a
 * Size2 by the kind number.
 */
package com.yandex.passport.sloth.ui.dependencies;

public final class SizeSpec implements IconSpec, BackgroundSpec, SizeProvider {
    public static final SizeSpec fixed2;
    public static final SizeSpec fixed3;
    public static final SizeSpec fixed4;
    public static final SizeSpec fixed50;
    public static final SizeSpec matchParent;

    /**
     * Set by the static instances to the values 0 through 4; toSize reads nothing else.
     */
    public final int kind;

    static {
        SizeSpec sizeSpec = new SizeSpec(0);
        fixed50 = sizeSpec;
        SizeSpec sizeSpec2 = new SizeSpec(1);
        matchParent = sizeSpec2;
        SizeSpec sizeSpec3 = new SizeSpec(2);
        fixed2 = sizeSpec3;
        SizeSpec sizeSpec4 = new SizeSpec(3);
        fixed3 = sizeSpec4;
        SizeSpec sizeSpec5 = new SizeSpec(4);
        fixed4 = sizeSpec5;
    }

    public SizeSpec(int i) {
        this.kind = i;
    }

    /**
     * Kind 2 (fixed2) gives C4.c_2.a(50) for both sides, kind 3 (fixed3) gives (-1, -1), and kinds
     * 0, 1 and 4 (fixed50, matchParent, fixed4) fall through to the default (-2, -2).
     */
    public Size2 toSize() {
        switch (this.kind) {
            case 2:
                return new Size2(C4.c_2.a(50), C4.c_2.a(50));
            case 3:
                return new Size2(-1, -1);
            default:
                return new Size2(-2, -2);
        }
    }
}
