package T5

/**
 * Precondition failures of decoded code: fail throws IllegalStateException with the message.
 */
object StringParcels {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
