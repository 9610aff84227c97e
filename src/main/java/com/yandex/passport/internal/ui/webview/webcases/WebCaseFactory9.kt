/*
 * Exposes the WebCase9 constructor as a one-argument function object, so callers can build a
 * WebCase9 from WebCaseParams through the shared INSTANCE.
 */
package com.yandex.passport.internal.ui.webview.webcases

import kotlin.jvm.internal.FunctionReferenceImpl

class WebCaseFactory9(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    (Any?) -> Any? {
    companion object {
        val INSTANCE = WebCaseFactory9(
            1,
            WebCase9::class.java,
            "<init>",
            "<init>(Lcom/yandex/passport/internal/ui/webview/webcases/WebCaseParams;)V",
            0
        )
    }

    /**
     * Casts the untyped argument to WebCaseParams, so any other type or null throws.
     */
    override fun invoke(p1: Any?): Any {
        return WebCase9(p1 as WebCaseParams)
    }
}
