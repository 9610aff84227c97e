/*
 * Delegate contract that adds writing a property's value to reading it.
 */
package app.delegates;

import kotlin.reflect.KProperty;

public interface ReadWriteProperty extends ReadOnlyProperty {

  void setValue(Object thisRef, KProperty property, Object value);
}
