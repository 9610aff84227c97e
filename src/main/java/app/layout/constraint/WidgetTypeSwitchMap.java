/*
 * Maps each WidgetType ordinal to a case number. It indexes by ordinal(), so reordering the enum
 * keeps the entries correct. VERTICAL_FLOW gets 6 and HORIZONTAL_FLOW gets 7, the reverse of their
 * declared order. LAYER and FLOW get no entry, so with the current order the table reads 1, 2, 3,
 * 4, 5, 0, 7, 6, 8, 9, 10, 0.
 */
package app.layout.constraint;

public abstract class WidgetTypeSwitchMap {
    public static final int[] $SwitchMap$app$layout$constraint$WidgetType = new int[WidgetType.values().length];

    static {
        // A NoSuchFieldError, raised if a named constant is missing from the WidgetType loaded at
        // run time, skips just that entry.
        try {
            $SwitchMap$app$layout$constraint$WidgetType[WidgetType.HORIZONTAL_CHAIN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$WidgetType[WidgetType.VERTICAL_CHAIN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$WidgetType[WidgetType.ALIGN_HORIZONTALLY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$WidgetType[WidgetType.ALIGN_VERTICALLY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$WidgetType[WidgetType.BARRIER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$WidgetType[WidgetType.VERTICAL_FLOW.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$WidgetType[WidgetType.HORIZONTAL_FLOW.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$WidgetType[WidgetType.GRID.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$WidgetType[WidgetType.ROW.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$layout$constraint$WidgetType[WidgetType.COLUMN.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
