/*
 * Calls onChange only when the watched key's stored value differs from the last value seen, then
 * records it, so a write of an equal value or a change to another key is ignored.
 */
package app.preferences

import android.content.SharedPreferences
import kotlin.jvm.internal.Ref

class PreferenceListener(
    val key: String,
    val old: SharedPrefsStore,
    val lastValue: Ref.ObjectRef<Any?>,
    val onChange: () -> Unit,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == this@PreferenceListener.key) {
            val currentValue = old.sharedPreferences.all.get(this@PreferenceListener.key)
            if (lastValue.element != currentValue) {
                onChange()
                lastValue.element = currentValue
            }
        }
    }
}
