/*
 * One composable callback type serving two call sites. The StyledRenderer constructor sets kind 1
 * and invoke calls SerializersKt.Render, while the DeletableViewHolder constructor sets kind 0 and
 * invoke calls UrlCommand.Content. Both pass the stored token and b_2.B of the stored flags with
 * bit 1 set; the incoming changed value is only cast.
 */
package app.ui.topbar;

import app.commands.UrlCommand;
import app.model3.DeletableViewHolder;
import app.render.SerializersKt;
import app.ui.compose2.StyledRenderer;

import h0.Composer;
import h0.b_2;

import hc.Unit;

import t0.q_2;

import wc.Function1;
import wc.Function2;

public final class PairedLambda
implements Function2 {
	public final int kind;
	/**
	 * first and second hold different types per kind and are cast back in invoke, so kind must
	 * match what they hold or the casts throw ClassCastException.
	 */
	public final Object first;
	public final Object second;
	public final long token;
	public final int flags;

	public PairedLambda(StyledRenderer styledRenderer, q_2 modifier, long token, int flags) {
		this.kind = 1;
		this.first = styledRenderer;
		this.second = modifier;
		this.token = token;
		this.flags = flags;
	}

	public PairedLambda(DeletableViewHolder state, long token, Function1 callback, int flags) {
		this.kind = 0;
		this.first = state;
		this.token = token;
		this.second = callback;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		int kind = this.kind;
		Composer composer = (Composer)composerArg;
		int flags = this.flags;
		if (kind != 0) {
			((Integer)changedArg).intValue();
			int changed = b_2.B(flags | 1);
			SerializersKt.Render((StyledRenderer)this.first, (q_2)this.second, this.token, composer, changed);
			return Unit.a;
		}
		((Integer)changedArg).intValue();
		int changed = b_2.B(flags | 1);
		UrlCommand.Content((DeletableViewHolder)this.first, this.token, (Function1)this.second, composer, changed);
		return Unit.a;
	}
}
