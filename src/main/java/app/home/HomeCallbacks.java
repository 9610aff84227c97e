/*
 * Joins HomeScreenHost and OverlayHost into one type without adding members.
 */
package app.home;

import app.navigation.HomeScreenHost;

import app.overlay.OverlayHost;

public interface HomeCallbacks extends HomeScreenHost, OverlayHost {
}
