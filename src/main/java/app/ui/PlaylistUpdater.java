/*
 * Holds the configuration of an editable field and pushes edits through its source. submitPlaylist
 * takes the given list, puts a new i1.h_2 in front of it, hands the result to the source's
 * editProcessor and passes the returned i1.v_2 to onUpdate. The holder is always set to
 * ContentHelper.defaultMapping, and no constructor parameter supplies it.
 */
package app.ui;

import i1.p_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PlaylistUpdater {
    public final EditSource source;
    public final p_2 config;
    public final a0.t0_2 fieldState;
    public final a0.x0_2 scroll;
    public final wc.k onUpdate;
    public final boolean enabled, active;

    public final InputOptions options;
    public final i1.v_2 layout;
    public final SelectionController selection;
    public final int flags;
    public final InputMapping holder;

    public PlaylistUpdater(EditSource source, a0.t0_2 fieldState, i1.v_2 layout, boolean enabled,
                           boolean active, a0.x0_2 scroll, p_2 config,
                           SelectionController selection, InputOptions options, ValueChangeCallback onUpdate, int flags) {
        DefaultInputMapping defaultHolder = ContentHelper.defaultMapping;

        this.source = source;
        this.fieldState = fieldState;
        this.layout = layout;
        this.enabled = enabled;
        this.active = active;
        this.scroll = scroll;
        this.config = config;
        this.selection = selection;
        this.options = options;
        this.holder = defaultHolder;
        this.onUpdate = onUpdate;
        this.flags = flags;
    }

    public final void submitPlaylist(List list) {
        ArrayList items = ic.n_2.m1((Collection) list);
        // The new element goes first, so it comes before every caller item in what editProcessor.n
        // receives.
        items.add(0, new i1.h_2());

        i1.v_2 newPlaylist = this.source.editProcessor.n(items);
        this.onUpdate.invoke(newPlaylist);
    }
}
