/*
 * Exposes the no-argument LoggingSettings constructor as a zero-arity function: each invoke builds
 * new settings, and the companion holds one shared reference object.
 */
package app.setup

import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to the LoggingSettings constructor.
class ConstructorRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), () -> LoggingSettings {

    override operator fun invoke(): LoggingSettings = LoggingSettings()

    companion object {
        @JvmField
        val instance = ConstructorRef(0, LoggingSettings::class.java, "<init>", "<init>()V", 0)
    }
}
