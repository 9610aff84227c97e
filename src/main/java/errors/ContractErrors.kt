package errors

/**
 * The errors of the SDK's result contracts (written from its caller, AutoLoginContract case 1,
 * which takes no input): an input the contract does not take.
 */
object ContractErrors {
    fun unsupportedInput(input: Any?): Throwable = IllegalArgumentException("Unsupported input: $input")
}
