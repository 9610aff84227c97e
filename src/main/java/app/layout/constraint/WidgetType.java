/*
 * Twelve widget kinds: chains, alignments, barrier, layer, flows, grid, row, column and flow.
 */
package app.layout.constraint;

public enum WidgetType {
    HORIZONTAL_CHAIN,
    VERTICAL_CHAIN,
    ALIGN_HORIZONTALLY,
    ALIGN_VERTICALLY,
    BARRIER,
    LAYER,
    HORIZONTAL_FLOW,
    VERTICAL_FLOW,
    GRID,
    ROW,
    COLUMN,
    FLOW;

    WidgetType() {
    }
}
