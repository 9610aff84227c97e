package app.debugmenu

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Cases 27, 28 and the last of the merged com.yandex.passport.internal.database.ReceiverActionFunction
 * kept apart (the rest of that switch waits on other parts): the debug reset rows that ask for a
 * confirmation first, each showing its dialog.
 */
class ResetDialogAction(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val actionId: Int,
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), () -> Any? {

    override fun invoke(): Any {
        val unit = Unit
        when (actionId) {
            27 -> {
                (receiver as DebugResetViewModel).layoutDialogShown.value = true
                return unit
            }
            28 -> {
                (receiver as DebugResetViewModel).assessmentDialogShown.value = true
                return unit
            }
            else -> {
                (receiver as DebugResetViewModel).onboardingDialogShown.value = true
                return unit
            }
        }
    }
}
