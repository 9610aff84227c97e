/*
 * Component type that also exposes the full module context.
 */
package app.di4;

import components.Component;

public interface ModuleComponent extends Component, ModuleContext {
}
