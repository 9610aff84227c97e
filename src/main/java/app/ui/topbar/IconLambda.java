/*
 * Composable callback that draws StringParcels.IconButton with a fixed id, a padded modifier, an
 * s_2 built from the held duration, the held visible flag and a click handler. The handler is a
 * GapActionWrapper around the held action, kept through the composer and rebuilt only by the check
 * below.
 */
package app.ui.topbar;

import A0.s_2;

import app.gap.GapActionWrapper;
import app.parcels.StringParcels;

import h0.Composer;
import h0.k;

import hc.Unit;

import t0.n_2;
import t0.q_2;

import wc.Function0;
import wc.Function2;

public final class IconLambda
implements Function2 {
	public final long duration;
	public final boolean visible;
	public final Function0 action;

	public IconLambda(boolean visible, long duration, Function0 action) {
		this.duration = duration;
		this.visible = visible;
		this.action = action;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer)composerArg;
		// nothing changed and composition may be skipped
		if ((((Number)changedArg).intValue() & 3) == 2 && composer.x()) {
			composer.N();
			return Unit.a;
		}
		q_2 modifier = androidx.compose.foundation.layout.b_2.m(n_2.a, 8, 0.0f, 4, 0.0f, 10);
		s_2 color = new s_2(this.duration);
		composer.U(-1628703633);
		Function0 action = this.action;
		boolean changed = composer.g(action);
		Object remembered = composer.H();
		// recreate the click handler only when the action changed or nothing is remembered yet
		if (changed || remembered == k.a) {
			// The wrapper is created with tag 6 around the current action, so a new action
			// replaces the stored handler.
			remembered = new GapActionWrapper(6, action);
			composer.f0(remembered);
		}
		Function0 onClick = (Function0)remembered;
		composer.p(false);
		StringParcels.IconButton(2131231214, null, color, this.visible, modifier, onClick, composer, 24576, 2);
		return Unit.a;
	}
}
