package callbacks

import com.yandex.passport.internal.core.accounts.AccountOperationCallback
import com.yandex.passport.internal.entities.Uid2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * Lets a thread wait for an account operation of [uid]: the outcome opens [latch], a failure is
 * kept in [error] first.
 */
class CountDownCallback(
    private val latch: CountDownLatch,
    private val error: AtomicReference<Throwable?>,
    private val uid: Uid2,
) : AccountOperationCallback {

    override fun onSuccess() {
        latch.countDown()
    }

    override fun onFailure(e: Exception) {
        error.set(e)
        latch.countDown()
    }
}
