package app.ui.topbar;

import app.model3.ViewMode;

/**
 * Maps ViewMode ordinals 0 and 1 to case labels 1 and 2; other ordinals stay 0.
 */
public abstract class SwitchMapHolder {
	// maps each ViewMode ordinal to its switch case label
	public static final int[] $SwitchMap$app$model3$ViewMode;

	static {
		int[] map = new int[ViewMode.values().length];
		// NoSuchFieldError is swallowed so a missing constant leaves its slot at 0 instead of
		// failing class init.
		try {
			map[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[1] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$app$model3$ViewMode = map;
	}
}
