package ru.yandex.video.player.error_handling

/**
 * Outcome of handling one playback error. Only Handled names a rule and a decision, and the other
 * results carry at most a message.
 */
public sealed class ErrorHandlingResult {

    /**
     * The error was ignored.
     */
    public data class Ignored(
        val message: String
    ) : ErrorHandlingResult()

    /**
     * The error was handled by a rule with the given decision.
     */
    public data class Handled(
        val decision: ErrorHandlingDecision,
        internal val rule: ErrorHandlingRule
    ) : ErrorHandlingResult()

    /**
     * The error was handled by an [external handler][ExternalErrorHandler].
     */
    public object HandledByExternalErrorHandler : ErrorHandlingResult()

    /**
     * The error was handled by the strategy itself.
     */
    public object HandledByStrategy : ErrorHandlingResult()

    /**
     * The error was not handled.
     */
    public object NotHandled : ErrorHandlingResult()
}
