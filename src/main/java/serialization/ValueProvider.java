package serialization;

import Dc.y_2;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class ValueProvider
implements Function0 {
	public final int kind;
	public final List items;

	/**
	 * The list is stored as given, not copied, so later changes to it are seen by invoke.
	 */
	public ValueProvider(List list, int kind) {
		this.kind = kind;
		this.items = list;
	}

	@Override
	public final Object invoke() {
		// every kind reads the first entry of the list
		return ((y_2)this.items.get(0)).f();
	}
}
