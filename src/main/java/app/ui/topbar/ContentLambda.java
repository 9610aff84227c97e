/*
 * Composable callback that renders UiHelpers.BannerContent with the held DeletableViewHolder and
 * callback, passing on the composer it receives. Both mode branches run identical steps, so mode
 * does not change the result.
 */
package app.ui.topbar;

import app.model3.DeletableViewHolder;
import app.ui.support.UiHelpers;

import h0.Composer;
import h0.b_2;

import hc.Unit;

import wc.Function1;
import wc.Function2;

public final class ContentLambda
implements Function2 {
	public final int mode;
	public final DeletableViewHolder state;
	public final Function1 callback;
	public final int flags;

	public ContentLambda(DeletableViewHolder state, Function1 callback, int flags, int mode) {
		this.mode = mode;
		this.state = state;
		this.callback = callback;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		int mode = this.mode;
		int changed = 1;
		Composer composer = (Composer)composerArg;
		DeletableViewHolder state = this.state;
		Function1 callback = this.callback;
		if (mode != 0) {
			((Integer)changedArg).intValue();
			// The incoming changed value is only cast to Integer and is not used; the stored flags
			// with bit 1 set go through b_2.B instead.
			changed = b_2.B(this.flags | changed);
			UiHelpers.BannerContent(state, callback, composer, changed);
			return Unit.a;
		}
		((Integer)changedArg).intValue();
		changed = b_2.B(this.flags | changed);
		UiHelpers.BannerContent(state, callback, composer, changed);
		return Unit.a;
	}
}
