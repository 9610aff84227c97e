/*
 * Builds a table from ConstraintKind ordinals to case numbers 1 to 20, sized by the number of
 * ConstraintKind constants. Ordinals 0 to 13 map in order to 1 to 14. Ordinals 14 to 19 are
 * shuffled: 16 gets 15, 15 gets 16, 14 gets 17, 19 gets 18, 17 gets 19 and 18 gets 20. Any index
 * left unassigned stays 0.
 */
package app.layout.constraint;

public abstract class OrientationSwitchMap {
    /**
     * Case numbers start at 1, so a 0 entry marks an ordinal that has no case.
     */
    public static final int[] $SwitchMap$app$layout$constraint$ConstraintKind = new int[ConstraintKind.values().length];
    static {
        // Each assignment sits in its own try, so a NoSuchFieldError skips only that entry and the
        // remaining entries are still filled.
        try {
            $SwitchMap$app$layout$constraint$ConstraintKind[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$ConstraintKind[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$ConstraintKind[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$ConstraintKind[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$ConstraintKind[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$ConstraintKind[5] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$ConstraintKind[6] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$ConstraintKind[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$ConstraintKind[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$ConstraintKind[9] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$ConstraintKind[10] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$ConstraintKind[11] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$ConstraintKind[12] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$ConstraintKind[13] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // From here on, case is not ordinal plus 1: ordinal 16 gets case 15, and ordinal 14
            // below gets 17.
            $SwitchMap$app$layout$constraint$ConstraintKind[16] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$ConstraintKind[15] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$ConstraintKind[14] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Ordinal 19 takes 18, while 17 and 18 take 19 and 20. Only each index-value pair
            // matters, not the order of the statements.
            $SwitchMap$app$layout$constraint$ConstraintKind[19] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$ConstraintKind[17] = 19;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$ConstraintKind[18] = 20;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
