package app.share

import resources.StringResourceRef

/** A toast the activity shows; duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). */
sealed class ToastMessage(private val length: Int) {
    fun duration(): Int = length
}

/** A toast of a string resource id. */
class ToastResource(val resId: Int, length: Int) : ToastMessage(length)

/** A toast of a string resource reference. */
class ToastStringResource(val ref: StringResourceRef, length: Int) : ToastMessage(length)

/** The name senders of a resource-id toast use. */
typealias ToastEvent = ToastResource
