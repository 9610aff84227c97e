/*
 * Marks a state that failed with a throwable. Equality and hashing delegate to the throwable.
 * Because Throwable keeps Object identity equality, two markers are equal only when they wrap the
 * same throwable instance.
 */
package com.yandex.passport.internal.ui.sloth.almevo

internal class FailedWithException(
    val throwable: Throwable,
) : AlmeVoStateMarker {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedWithException) return false

        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        return throwable.hashCode()
    }

    override fun toString(): String {
        return "FailedWithException(throwable=$throwable)"
    }
}
