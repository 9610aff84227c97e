// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.exceptions

import app.call.CallContext
import app.flow.Pipeline
import app.request.RequestBuilder
import app.response.Response
import app.setup.ContextHookScope
import app.setup.SendSmsCodeEntryContinuation
import app.setup.SubjectHookScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

/**
 * Several pipeline interceptor bodies sharing one suspend-lambda class; [caseIndex] selects the body.
 */
internal class ExceptionHandlerLambda(
    private val handler: Function3<Any?, Any?, Continuation<Any?>, Any?>,
    completion: Continuation<Any?>?,
    private val caseIndex: Int
) : SuspendLambda(3, completion), Function3<Any?, Any?, Continuation<Any?>, Any?> {
    /**
     * invoke never runs a body on this instance. Each call builds a fresh instance with the same
     * handler and caseIndex and the caller's continuation as completion. It stores the pipeline in
     * that copy and starts it at label 0 by calling invokeSuspend with a successful Unit. So one
     * registered instance can be invoked many times, because all per-call state lives in the
     * copies. The subject argument is not passed on; each body reads what it needs from the
     * pipeline instead.
     */
    override fun invoke(
        pipeline: Any?,
        subject: Any?,
        continuation: Continuation<Any?>
    ): Any? {
        when (caseIndex) {
            0 -> {
                return ExceptionHandlerLambda(handler, continuation, 0)
                    .apply { this.pipeline = pipeline as Pipeline<*, *> }
                    .invokeSuspend(Result.success(Unit))
            }

            1 -> {
                return ExceptionHandlerLambda(handler, continuation, 1)
                    .apply { this.pipeline = pipeline as Pipeline<*, *> }
                    .invokeSuspend(Result.success(Unit))
            }

            2 -> {
                return ExceptionHandlerLambda(handler, continuation, 2)
                    .apply { this.pipeline = pipeline as Pipeline<*, *> }
                    .invokeSuspend(Result.success(Unit))
            }

            3 -> {
                return ExceptionHandlerLambda(handler, continuation, 3)
                    .apply { this.pipeline = pipeline as Pipeline<*, *> }
                    .invokeSuspend(Result.success(Unit))
            }

            4 -> {
                return ExceptionHandlerLambda(handler, continuation, 4)
                    .apply { this.pipeline = pipeline as Pipeline<*, *> }
                    .invokeSuspend(Result.success(Unit))
            }

            5 -> {
                return ExceptionHandlerLambda(handler, continuation, 5)
                    .apply { this.pipeline = pipeline as Pipeline<*, *> }
                    .invokeSuspend(Result.success(Unit))
            }

            else -> {
                // Any caseIndex outside 0 to 5 becomes 6 in the copy, which invokeSuspend handles
                // in its else branch, just as it handles any other unmatched value.
                return ExceptionHandlerLambda(handler, continuation, 6)
                    .apply { this.pipeline = pipeline as Pipeline<*, *> }
                    .invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Resume point of the state machine: 0 means not yet started, 1 means waiting on proceed or on
     * the handler, and 2 (cases 0 and 1 only) means waiting on the exception handler. Any other
     * value at resume time reaches the error branch.
     */
    private var label: Int = 0

    /**
     * Set by invoke before the first invokeSuspend call; cases 0 and 1 clear it before calling the
     * handler, so the pipeline is not held while the handler runs.
     */
    private var pipeline: Pipeline<*, *>? = null

    /**
     * Every resumption re-enters here with the outcome of the last suspension in result, and
     * result.getOrThrow rethrows a failure from it. Returning COROUTINE_SUSPENDED gives control
     * back; the body continues later through this method, at the branch chosen by label.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            // Runs the rest of the pipeline and, only if that throws, passes the response's
            // request and the exception to handler. A Throwable returned by handler is rethrown,
            // while null means the exception counts as handled.
            0 -> {
                val handled: Any?
                if (label == 2) {
                    // Resumed after a suspended handler call: its return value becomes the handled
                    // result, or its failure is rethrown here.
                    handled = result.getOrThrow()
                } else {
                    val current: Pipeline<*, *>
                    // An exception from proceed arrives on one of two paths: thrown while starting
                    // it (label 0) or delivered as a failed result on resume (label 1). Both paths
                    // yield the same e and reach the same handler call.
                    val e: Throwable = when (label) {
                        0 -> {
                            result.getOrThrow()
                            current = pipeline!!
                            try {
                                label = 1
                                // label is set to 1 before proceed starts, so that if proceed
                                // suspends, the resume lands in the label 1 branch with proceed's
                                // outcome.
                                if ((current::proceed).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                // proceed finished without throwing, so the handler is never
                                // called and the step ends normally.
                                return Unit
                            } catch (e: Throwable) {
                                e
                            }
                        }

                        1 -> {
                            current = pipeline!!
                            try {
                                result.getOrThrow()
                                return Unit
                            } catch (e: Throwable) {
                                e
                            }
                        }

                        else -> error("call to \'resume\' before \'invoke\' with coroutine")
                    }

                    // The pipeline subject must be a Response at this point; any other type fails
                    // the cast with ClassCastException before the handler runs.
                    val request = (current.subject as Response).request
                    pipeline = null
                    // label 2 is set before calling handler, so a suspended handler resumes at the
                    // top of this case and takes its value from result.
                    label = 2
                    handled = handler(request, e, this)
                    if (handled === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                (handled as Throwable?)?.let { throw it }
                // Reached only when handled is null. A non-null value must be a Throwable, because
                // any other type fails the cast on the line above.
                return Unit
            }

            // Same flow as case 0, but the subject must be a RequestBuilder, and it is wrapped in
            // a RequestView before the handler sees it.
            1 -> {
                val handled: Any?
                if (label == 2) {
                    handled = result.getOrThrow()
                } else {
                    val current: Pipeline<*, *>
                    val e: Throwable = when (label) {
                        0 -> {
                            result.getOrThrow()
                            current = pipeline!!
                            try {
                                label = 1
                                if ((current::proceed).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                return Unit
                            } catch (e: Throwable) {
                                e
                            }
                        }

                        1 -> {
                            current = pipeline!!
                            try {
                                result.getOrThrow()
                                return Unit
                            } catch (e: Throwable) {
                                e
                            }
                        }

                        else -> error("call to \'resume\' before \'invoke\' with coroutine")
                    }

                    val builder = current.subject as RequestBuilder
                    // Read for its class initialization before the request is wrapped.
                    ExceptionHandlerDefaults.value
                    val request = RequestView(builder)
                    pipeline = null
                    label = 2
                    handled = handler(request, e, this)
                    if (handled === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                (handled as Throwable?)?.let { throw it }
                return Unit
            }

            // Gives handler the subject and a reference to proceed, so the handler decides whether
            // and when the rest of the pipeline runs. This case never calls proceed itself.
            2 -> {

                when (label) {

                    0 -> {
                        result.getOrThrow()
                        val current = pipeline!!
                        val subject = current.subject
                        val proceed = current::proceed
                        label = 1
                        if (handler(subject, proceed, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }

                        return Unit
                    }

                    // Resumed after the handler suspended; only a failure is passed on, and any
                    // returned value is dropped.
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> error("call to \'resume\' before \'invoke\' with coroutine")
                }
            }

            // Wraps the pipeline in SendSmsCodeEntryContinuation and passes it to handler along
            // with the current subject.
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val current = pipeline!!
                        val v = SendSmsCodeEntryContinuation(current)
                        label = 1
                        if (handler(
                                v,
                                current.subject,
                                this
                            ) === COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                        return Unit
                    }

                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> error("call to \'resume\' before \'invoke\' with coroutine")
                }
            }

            // Passes handler a SubjectHookScope over the pipeline together with the result of
            // current.value(), not the subject.
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val current = pipeline!!
                        val v = SubjectHookScope(current)
                        val value = current.value()
                        label = 1
                        if (handler(v, value, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return Unit
                    }

                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> error("call to \'resume\' before \'invoke\' with coroutine")
                }
            }

            // Passes handler a ContextHookScope over the pipeline together with the current
            // subject.
            5 -> {

                when (label) {

                    0 -> {
                        result.getOrThrow()
                        val current = pipeline!!
                        val v = ContextHookScope(current)
                        label = 1
                        if (handler(v, current.subject, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return Unit
                    }

                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> error("call to \'resume\' before \'invoke\' with coroutine")
                }
            }

            else -> {

                // Handles caseIndex 6 and any other unmatched value: passes handler a CallContext
                // over the pipeline and the result of current.value().
                when (label) {

                    0 -> {
                        result.getOrThrow()
                        val current = pipeline!!
                        val callContext = CallContext(current)
                        val value = current.value()
                        label = 1
                        if (handler(callContext, value, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return Unit
                    }

                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> error("call to \'resume\' before \'invoke\' with coroutine")
                }
            }
        }
    }
}
