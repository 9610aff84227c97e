/*
 * Abstract continuation interceptor element registered under the ContinuationInterceptor key.
 * Subclasses supply k to run a Runnable for a context. get and minusKey also accept x keys whose
 * base matches this element's key, and the key's function decides the result.
 */
package Sd

import app.setup.SetupLambda
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class y_2 : AbstractCoroutineContextElement(ContinuationInterceptor),
    ContinuationInterceptor {

    companion object {
        @JvmField
        val a: x =
            x(ContinuationInterceptor, SetupLambda(19))
    }

    /**
     * Passes parallelism to Xd.a_2.c before wrapping this interceptor, the parallelism and the
     * name in Xd.g_2.
     */
    open fun B(parallelism: Int, name: String?): y_2 {
        Xd.a_2.c(parallelism)
        return Xd.g_2(this, parallelism, name)
    }

    abstract fun k(context: CoroutineContext, block: Runnable)

    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // A plain key matches only ContinuationInterceptor itself, which returns this element.
        if (key !is x) {
            return if (ContinuationInterceptor === key) this as E else null
        }
        val contextKey = key
        @Suppress("UNCHECKED_CAST")
        return if (
            (this.key === contextKey || contextKey.b === this.key)
        ) {
            // The key's function may still return null, so a matching key can yield nothing.
            contextKey.a(this) as E?
        } else null
    }

    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key !is x) {
            return if (ContinuationInterceptor === key) EmptyCoroutineContext else this
        }
        val contextKey = key
        // The element is removed only when the key matches and its function accepts this element.
        // Otherwise the context is returned unchanged.
        return if (
            (this.key === contextKey || contextKey.b === this.key) && contextKey.a(this) != null
        ) {
            EmptyCoroutineContext
        } else this
    }

    open fun q(context: CoroutineContext, block: Runnable) {
        Xd.a_2.k(this, context, block)
    }

    /**
     * Returns false only for K0_2 instances and true for every other subclass unless overridden.
     */
    open fun r(context: CoroutineContext): Boolean = !(this is K0_2)

/**
 * Renders the simple class name, '@', then whatever E_2.q returns for this instance.
 */
override fun toString(): String =
    StringBuilder()
        .append(javaClass.simpleName)
        .append('@')
        .append(E_2.q(this))
        .toString()
}
