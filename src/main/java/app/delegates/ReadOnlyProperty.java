/*
 * Delegate contract for reading a property's value for a given receiver.
 */
package app.delegates;

import kotlin.reflect.KProperty;

public interface ReadOnlyProperty {
  Object getValue(Object thisRef, KProperty property);
}
