/*
 * Holds one untyped value in a public mutable field, with no check on what is stored.
 */
package com.yandex.pulse.metrics;

public final class ValueHolder {

	public Object value;
}
