/*
 * One checked-change listener serves two unrelated targets, chosen by kind. With kind 0, the
 * target is a GimapFormFragment, and its submit button is re-enabled or disabled from isFormValid
 * on every change. With any other kind, the target is a Chip: its selection group is updated, and
 * the event is then forwarded to the OnCheckedChangeListener read from the chip, if there is one.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.widget.CompoundButton;

import checkable.CheckedStateListener;
import checkable.SelectionGroup;
import chipgroup.ChipCheckListener;

import com.google.android.material.chip.Chip;

public final class GimapCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public GimapCheckedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (this.kind != 0) {
            Chip chip = (Chip) this.target;
            CheckedStateListener stateListener = chip.j;
            // When the chip yields no state listener, the group step is skipped, but forwarding
            // below still happens.
            if (stateListener != null) {
                SelectionGroup group = (SelectionGroup) ((ChipCheckListener) stateListener).group;
                // The new state chooses between check and uncheck, and the group is notified only
                // when that call returns true.
                if (isChecked ? group.check(chip) : group.uncheck(chip, group.selectionRequired)) {
                    group.notifyChanged();
                }
            }
            CompoundButton.OnCheckedChangeListener listener = chip.i;
            if (listener != null) {
                listener.onCheckedChanged(button, isChecked);
            }
        } else {
            GimapFormFragment target = (GimapFormFragment) this.target;
            target.submitButton.setEnabled(target.isFormValid());
        }
    }
}
