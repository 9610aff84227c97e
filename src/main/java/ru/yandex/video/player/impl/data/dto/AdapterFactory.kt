/*
 * Gson factory that handles three kinds of type: enums through EnumTypeAdapter, DelegateObject
 * through ObjectTypeAdapterWrapper around Gson's Object adapter, and maps with String keys and Any
 * values. Such maps are read as Map<String, DelegateObject>, so each value goes through that
 * wrapper. Every other type gets null, which lets Gson try its next factory.
 */
package ru.yandex.video.player.impl.data.dto

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.`$Gson$Types` as GsonTypes
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

internal class AdapterFactory : TypeAdapterFactory {

    /**
     * True when this type equals the given one, or when it is a wildcard whose first upper bound
     * equals it, so that "? extends Object" counts as Object.
     */
    private fun Type.isType(type: Type): Boolean {
        if (this == type) return true
        val wildcardType = this as? WildcardType
        val first = wildcardType?.upperBounds?.first()
        return first == type
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType

        val de: TypeAdapter<*>? = if (Enum::class.java.isAssignableFrom(rawType) && rawType != Enum::class.java) {
            // An enum constant with its own body has an anonymous subclass as its class, and
            // isEnum is false for that class, so its superclass, the declared enum, is used.
            val x = rawType?.takeIf { !rawType.isEnum }?.superclass ?: rawType
            EnumTypeAdapter(x)
        } else if (DelegateObject::class.java == rawType) {
            ObjectTypeAdapterWrapper(gson.getAdapter(TypeToken.get(Any::class.java)))
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            (GsonTypes.getMapKeyAndValueTypes(type.type, GsonTypes.getRawType(type.type)))
                ?.let {
                    it.first().takeIf { f -> f.isType(String::class.java) }?.let { _ ->
                        it.last().takeIf { l -> l.isType(Any::class.java) }
                    }
                }?.let { gson.getDelegateAdapter(this, object : TypeToken<Map<String, DelegateObject>>() {}) }
        } else {
            null
        }
        return de as? TypeAdapter<T>
    }
}
