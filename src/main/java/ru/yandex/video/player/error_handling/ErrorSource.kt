package ru.yandex.video.player.error_handling

/**
 * Where a playback error was raised. Only PlayerDelegate carries extra state, whether the player
 * had reached its first ready point.
 */
public sealed class ErrorSource {

    /**
     * The error came from the player.
     */
    public object Player : ErrorSource()

    /**
     * The error came from the player delegate.
     *
     * @param playerWasReadyForFirstPlayback whether the player had been ready for its first playback.
     */
    public class PlayerDelegate(
        public val playerWasReadyForFirstPlayback: Boolean
    ) : ErrorSource()

    /**
     * The error came up while preparing.
     */
    public object Prepare : ErrorSource()

    /**
     * The error came from the error handling strategy itself.
     */
    public object Strategy : ErrorSource()
}
