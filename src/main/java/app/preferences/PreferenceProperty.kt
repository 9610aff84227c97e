/*
 * Backs a delegated property with a SharedPrefsStore, choosing by valueType: 0 stores a Boolean,
 * and 1 goes through the String read and write paths. The one-argument constructor fixes the key
 * to showVPNWarning with valueType 0; the two-argument one uses valueType 1. Because kind is 0,
 * readString on a Bundle requires the key to be present.
 */
package app.preferences

internal class PreferenceProperty private constructor(
    val old: SharedPrefsStore,
    key: String?,
    val valueType: Int
) : BundleProperty(key = key, kind = 0) {
    constructor(old: SharedPrefsStore) : this(old, "showVPNWarning", valueType = 0)

    constructor(
        old: SharedPrefsStore,
        key: String?
    ) : this(old, key, 1)

    override fun readValue(key: String): Any? {
        return when (valueType) {
            // An absent Boolean key reads as true, so the flag stays on until it is explicitly
            // stored as false.
            0 -> old.sharedPreferences.getBoolean(key, true)
            // The stored value is read as a String; the other branches never match.
            else -> when (String::class) {
                Int::class -> if (old.sharedPreferences.contains(key)) old.sharedPreferences.getInt(key, 0) else null
                Long::class -> old.getLong(key)
                String::class -> old.getString(key)
                Float::class -> if (old.sharedPreferences.contains(key)) old.sharedPreferences.getFloat(key, 0.0f) else null
                Double::class -> if (old.sharedPreferences.contains(key)) {
                    Double.fromBits(old.sharedPreferences.getLong(key, 0.0.toRawBits()))
                } else {
                    null
                }
                Boolean::class -> if (old.sharedPreferences.contains(key)) old.sharedPreferences.getBoolean(key, false) else null
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }

    override fun writeValue(value: Any?, key: String) {
        when (valueType) {
            // A value that is not a Boolean throws ClassCastException here.
            0 -> old.setBoolean(key, value as Boolean)
            else -> when {
                // Writing null removes the key, so the next String read returns null rather than
                // an empty string.
                value == null -> old.remove(key)
                String::class == Int::class -> old.sharedPreferences.edit().putInt(key, value as Int).apply {
                    if (old.commitNow) commit() else apply()
                }
                String::class == Long::class -> old.setLong(key, value as Long)
                String::class == String::class -> old.setString(key, value as String)
                String::class == Float::class -> old.sharedPreferences.edit().putFloat(key, value as Float).apply {
                    if (old.commitNow) commit() else apply()
                }
                String::class == Double::class -> old.sharedPreferences.edit().putLong(key, (value as Double).toRawBits()).apply {
                    if (old.commitNow) commit() else apply()
                }
                String::class == Boolean::class -> old.setBoolean(key, value as Boolean)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }
}
