package app.coroutines3

import app.logs.ResultTransformer
import java.util.concurrent.CancellationException

object ExceptionUtils {
    val guardA = ResultTransformer()
    val guardB = ResultTransformer()
    val guardC = ResultTransformer()
    val guardD = ResultTransformer()
    val guardE = ResultTransformer()

    // Walks the cause chain past nested cancellations; a self-referencing cause returns the original.
    inline fun Throwable.unwrapCancellation(): Throwable {
        var e: Throwable? = this
        while (e is CancellationException) {
            // The self-cause check stops the walk on a cancellation whose cause is itself, which
            // would otherwise loop forever.
            if (e == e.cause) {
                return this
            }
            e = e.cause
        }
        // A chain made only of cancellations ends in null, so the receiver itself is returned.
        return e ?: this
    }
}
