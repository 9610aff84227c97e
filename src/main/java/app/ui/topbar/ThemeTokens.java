/*
 * Two shared b_2 constants, built with HeaderText.Title and HeaderText.Subtitle respectively.
 */
package app.ui.topbar;

import app.collections.b_2;

public abstract class ThemeTokens {
	public static final b_2 primaryStyle = new b_2(101090857, HeaderText.Title, false);
	public static final b_2 secondaryStyle = new b_2(1355637390, HeaderText.Subtitle, false);
}
