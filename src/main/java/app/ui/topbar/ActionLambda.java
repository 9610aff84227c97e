/*
 * With mode zero, invoking calls the held action with "select" and returns Unit; any other mode
 * returns AppUtils.asList of the action without calling it.
 */
package app.ui.topbar;

import app.support.AppUtils;

import hc.Unit;

import wc.Function0;
import wc.Function1;

public final class ActionLambda
implements Function0 {
	public final int mode;
	public final Function1 action;

	public ActionLambda(int mode, Function1 action) {
		this.mode = mode;
		this.action = action;
	}

	@Override
	public final Object invoke() {
		int mode = this.mode;
		Function1 action = this.action;
		if (mode != 0) {
			return AppUtils.asList((Object)action);
		}
		action.invoke("select");
		return Unit.a;
	}
}
