/*
 * Callback with two modes chosen by kind. Kind 0 adds index as the "ids" query parameter to the
 * HttpRequestBuilder it receives. Any other kind casts its argument to Int and throws
 * IndexOutOfBoundsException.
 */
package app.widgets.guests

import app.ui.support.Callback
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter

class IdsQueryBlock(private val index: Int, private val kind: Int) : Callback {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> (value as HttpRequestBuilder).parameter("ids", index.toString())
            else -> {
                // A non-Int argument fails here with ClassCastException before the
                // IndexOutOfBoundsException is reached.
                value as Int
                throw IndexOutOfBoundsException(
                    com.yandex.passport.internal.features.a_2.j(
                        StringBuilder("Collection doesn't contain element at index "),
                        index,
                        '.'
                    )
                )
            }
        }
        return Unit
    }
}
