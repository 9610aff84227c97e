/*
 * Runs one of seven composable render calls chosen by arity, passing the stored f$0 cast to the
 * type that branch expects, the composer, and a value derived from f$1. The constructor takes the
 * object first, then f$1, then arity last, so swapping the two ints picks another branch without
 * any error.
 */
package app.filters.ui;

import h0.b_2;
import h0.o_2;

import hc.C_2;

import app.debugmenu.SettingsScreen;

import listitems.CheckedTextItem;
import listitems.CopyableItem;

import va.CredentialsKt2;

import w1.ContentSlot;

import w5.ContextUtils;

import wc.n_2;

import vpn.warning.VpnWarningViewModel;

import app.core4.ViewExtensions;

import yc.EntryPoints;

import app.effects.EffectHelpers;

public final class DelegatingLambda implements n_2 {
    /**
     * Arity 0 treats f$0 as a CopyableItem, 1 as a CheckedTextItem, 2 as a SettingsScreen, 3 as a
     * Marker, 4 as a Marker2, 5 as a ContentSlot, and any other value as a VpnWarningViewModel; a
     * wrong pairing fails at the cast with ClassCastException.
     */
    public final int arity;
    public final Object f$0;
    public final int f$1;

    public DelegatingLambda(Object obj, int i, int i2) {
        this.arity = i2;
        this.f$0 = obj;
        this.f$1 = i;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int changed;
        o_2 composer2 = (o_2) composer;
        ((Number) flags).intValue();
        switch (this.arity) {
            // Every branch sets the lowest bit of f$1 before b_2.B, so for f$1 = 4 the value
            // entering b_2.B is 5.
            case 0:
                // CopyableItem rendering
                changed = b_2.B(this.f$1 | 1);
                CredentialsKt2.copyableItem((CopyableItem) this.f$0, composer2, changed);
                return C_2.a;
            case 1:
                // CheckedTextItem rendering
                changed = b_2.B(this.f$1 | 1);
                CredentialsKt2.checkedTextItem((CheckedTextItem) this.f$0, composer2, changed);
                return C_2.a;
            case 2:
                // SettingsScreen
                changed = b_2.B(this.f$1 | 1);
                ContextUtils.settingsScreen((SettingsScreen) this.f$0, composer2, changed);
                return C_2.a;
            case 3:
                // Marker rendering
                changed = b_2.B(this.f$1 | 1);
                ViewExtensions.renderMarker((Marker) this.f$0, composer2, changed);
                return C_2.a;
            case 4:
                // Marker2 rendering
                changed = b_2.B(this.f$1 | 1);
                EntryPoints.renderMarker2((Marker2) this.f$0, composer2, changed);
                return C_2.a;
            // Only this branch calls a method on f$0 itself, passing the computed value first and
            // the composer second.
            case 5:
                // ContentSlot rendering
                changed = b_2.B(this.f$1 | 1);
                ((ContentSlot) this.f$0).render(changed, composer2);
                return C_2.a;
            default:
                // VpnWarningViewModel content
                changed = b_2.B(this.f$1 | 1);
                EffectHelpers.renderContent((VpnWarningViewModel) this.f$0, composer2, changed);
                return C_2.a;
        }
    }
}
