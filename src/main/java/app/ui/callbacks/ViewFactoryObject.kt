package app.ui.callbacks

import android.content.Context
import android.view.View
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header

/**
 * The view toolkit's generic view builder, createView(context, defStyleAttr, defStyleRes): the
 * factories of the screens are its inlined copies (function references name this class as owner).
 * Without a style the class's (Context) constructor is used, else its styled one.
 */
object ViewFactory {

    inline fun <reified V : View> createView(context: Context, defStyleAttr: Int, defStyleRes: Int): V =
        if (defStyleAttr == 0 && defStyleRes == 0) ViewFactoryHelper.createView(context, V::class.java)
        else ViewFactoryHelper.createView(V::class.java, context, defStyleAttr, defStyleRes)

    /** Sets one request header (ObjectFactory kind 1: the employees look-up's content type). */
    fun addHeader(requestBuilder: HttpRequestBuilder, requestHeaderName: String, headerValue: String) =
        requestBuilder.header(requestHeaderName, headerValue)
}
