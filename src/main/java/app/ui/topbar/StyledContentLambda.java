/*
 * Composable callback that forwards its stored fields to StringParcels.IconButton, with mode in
 * the first argument position where IconLambda passes a fixed id. The flags passed on are b_2.B of
 * changedFlags with bit 1 set, while defaultFlags goes through unchanged. The incoming changed
 * argument is only cast to Integer, so a non-Integer value throws ClassCastException.
 */
package app.ui.topbar;

import A0.s_2;

import app.model3.SheetMarker;
import app.parcels.StringParcels;

import h0.Composer;
import h0.b_2;

import hc.Unit;

import t0.q_2;

import wc.Function0;
import wc.Function2;

public final class StyledContentLambda
implements Function2 {
	public final int mode;
	public final SheetMarker model;
	public final s_2 style;
	public final boolean enabled;
	public final q_2 modifier;
	public final Function0 onTap;
	public final int changedFlags;
	public final int defaultFlags;

	public StyledContentLambda(int mode, SheetMarker model, s_2 style, boolean enabled, q_2 modifier, Function0 onTap, int changedFlags, int defaultFlags) {
		this.mode = mode;
		this.model = model;
		this.style = style;
		this.enabled = enabled;
		this.modifier = modifier;
		this.onTap = onTap;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer)composerArg;
		((Integer)changedArg).intValue();
		SheetMarker model = this.model;
		s_2 style = this.style;
		StringParcels.IconButton(this.mode, model, style, this.enabled, this.modifier, this.onTap, composer, b_2.B(this.changedFlags | 1), this.defaultFlags);
		return Unit.a;
	}
}
