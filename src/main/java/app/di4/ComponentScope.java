/*
 * Marker scope type used as the policy a module context reports.
 */
package app.di4;

import components.Scope;

public interface ComponentScope extends Scope {
}
