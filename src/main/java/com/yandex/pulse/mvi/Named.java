/*
 * Gives a source a name; it is used as the registry key and as the report source.
 */
package com.yandex.pulse.mvi;

public interface Named {
    String getName();
}
