/*
 * GapAction carrying a raw ArrayList of gaps, kept by reference rather than copied.
 */
package app.norvalio;

import java.util.ArrayList;

public final class GapListUpdate extends GapAction {
    public final ArrayList gaps;

    public GapListUpdate(ArrayList gaps) {
        this.gaps = gaps;
    }
}
