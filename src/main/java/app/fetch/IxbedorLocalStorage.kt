/*
 * Holds the PreferenceStore it is constructed with as a private field.
 */
package app.fetch

import app.prefs.PreferenceStore

internal class IxbedorLocalStorage(
    private val storage: PreferenceStore,
) {
}
