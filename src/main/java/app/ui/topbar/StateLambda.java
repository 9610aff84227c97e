/*
 * Composable callback that renders UiHelpers.BannerContent for the held state and content. Unlike
 * ContentLambda it reads the changed argument and can return early at the skip check. Both mode
 * branches are identical, so mode does not change behaviour.
 */
package app.ui.topbar;

import app.model3.DeletableViewHolder;
import app.ui.support.UiHelpers;

import h0.Composer;

import hc.Unit;

import wc.Function1;
import wc.Function2;

public final class StateLambda
implements Function2 {
	public final int mode;
	public final DeletableViewHolder state;
	public final Function1 content;

	public StateLambda(DeletableViewHolder state, Function1 content, int mode) {
		this.mode = mode;
		this.state = state;
		this.content = content;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		int mode = this.mode;
		Composer composer = (Composer)composerArg;
		DeletableViewHolder state = this.state;
		Function1 content = this.content;
		if (mode != 0) {
			int changed = ((Number)changedArg).intValue();
			// nothing changed and composition may be skipped
			if ((changed & 3) == 2 && composer.x()) {
				composer.N();
				return Unit.a;
			}
			// Zero is passed as the flags argument whatever the incoming changed value was.
			UiHelpers.BannerContent(state, content, composer, 0);
			return Unit.a;
		}
		int changed = ((Number)changedArg).intValue();
		if ((changed & 3) == 2 && composer.x()) {
			composer.N();
			return Unit.a;
		}
		UiHelpers.BannerContent(state, content, composer, 0);
		return Unit.a;
	}
}
