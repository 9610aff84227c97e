/*
 * Each instance is a bound function reference whose `invoke` switches on the constructor's `kind`,
 * casts the bound receiver to the type that kind expects and performs one action on it. Most
 * branches call one method or property and fall through to return Unit, while kinds 5, 7 and 21
 * onward return a value instead. If the receiver does not match the type its kind expects, the
 * cast throws ClassCastException. Kinds 12, 17 and 18 hand off to separate action classes, which
 * get the same kind and receiver.
 */
package app.calendar.widget

import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import app.analytics.AnalyticsSource
import app.analytics.Platform
import app.banner.TrayViewModel
import app.home.MainViewModel
import app.login.LoginController
import app.search.SearchViewModel
import app.search2.FailedSearchState
import app.search2.LoadedSearchState
import app.setup2.JoinFlowViewModel
import app.timezone.TimezoneManager
import com.yandex.passport.internal.database.c_2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import trip.TripDocumentsViewModel

/** Bound function references; [kind] selects which referenced function runs on the bound receiver. */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * The branch depends on `kind` alone; the arity, name and signature passed to the superclass
     * play no part in choosing it.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (this.receiver as TrayViewModel).router.close()
            }
            // The loading flag is set to true synchronously before `load` is started, so it is
            // already raised when `invoke` returns; `load` itself runs as a coroutine in
            // `viewModelScope`, which is cancelled together with the view model.
            1 -> {
                val trayViewModel = receiver as TrayViewModel
                trayViewModel.loading.value = true
                trayViewModel.viewModelScope.launch {
                    trayViewModel.load()
                }
            }
            2 -> {
                (this.receiver as LoginController).onPrimaryAction()
            }
            3 -> {
                (this.receiver as LoginController).onSecondaryAction()
            }
            4 -> {
                (this.receiver as TripDocumentsViewModel).onBackClick.invoke()
            }
            // Returns null below API 29, and also when the lookup on the view yields null; on API
            // 30 and above the first call runs before that lookup and its result is discarded.
            5 -> {
                val view = receiver as View
                var viewCompat = null as W0.a_2?
                if (Build.VERSION.SDK_INT >= 30) {
                    J1.a_2.g(view)
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    I1.b_2.a(view)?.let {
                        viewCompat = W0.a_2(it, view)
                    }
                }
                return viewCompat
            }
            // `hasFocus` is true when the view or any of its descendants holds focus, so either
            // case leads to `clearFocus` on the view.
            6 -> {
                val composeView = receiver as T0.v_2
                if (composeView.isFocused || composeView.hasFocus()) {
                    composeView.clearFocus()
                } else if (composeView.hasFocus()) {
                    composeView.findFocus()?.clearFocus()
                    composeView.clearFocus()
                }
            }
            7 -> {
                return (this.receiver as T0.v_2).B()
            }
            // Tears the Room database down in a fixed order: it cancels its coroutine scope so no
            // new work starts, then detaches the multi-instance invalidation client, then closes
            // `connectionManager.f`.
            8 -> {
                val roomDatabase = receiver as RoomDatabase

                roomDatabase.coroutineScope.cancel()

                val client = roomDatabase.invalidationTracker.i
                // `compareAndSet` from false to true lets only the first caller run the detach
                // block, so a repeated close neither unregisters nor unbinds twice.
                if (client != null && client.e.compareAndSet(false, true)) {
                    val tracker = client.b
                    val observer = client.i
                    // The removal runs under the tracker's lock, and `finally` releases the lock
                    // even if `remove` throws.
                    tracker.e.lock()
                    val wrapper = try {
                        tracker.d.remove(observer)
                    } finally {
                        tracker.e.unlock()
                    }

                    // Triggers are synced only when an observer was actually removed and the check
                    // on its table ids returns true; `runBlocking` makes close wait for
                    // `syncTriggers` to finish before unbinding.
                    if (wrapper != null) {
                        val implementation = tracker.c
                        val tableIds = wrapper.b
                        if (implementation.h.C(tableIds)) {
                            runBlocking {
                                tracker.c.syncTriggers()
                            }
                        }
                    }
                    // A RemoteException from the remote call is logged and swallowed, so the
                    // service is still unbound below.
                    try {
                        val service = client.g
                        if (service != null) {
                            service.v(client.j, client.f)
                        }
                    } catch (e: RemoteException) {
                        Log.w("ROOM", "Cannot unregister multi-instance invalidation callback", e)
                    }

                    val serviceConnection = client.k
                    client.c.unbindService(serviceConnection)
                }

                // Runs whether or not an invalidation client existed.
                roomDatabase.connectionManager.f.close()
            }
            9 -> {
                val joinFlowViewModel = receiver as JoinFlowViewModel
                // Does nothing when `joinCode` is null or empty; otherwise the code is appended to
                // a fixed join address and passed to the router with false as the second argument.
                if (!joinFlowViewModel.joinCode.isNullOrEmpty()) {
                    joinFlowViewModel.router.openUri(Uri.parse("https://q.example/#/join/${joinFlowViewModel.joinCode}"), false)
                }
            }
            // Calls `b` and then `i` on the same receiver, in that order.
            10 -> {
                val selection = receiver as a0.X_2
                selection.b()
                selection.i()
            }
            11 -> {
                (this.receiver as a0.X_2).k()
            }
            // Delegates to SearchNextPageAction, built with this kind and receiver.
            12 -> SearchNextPageAction(kind, receiver).invoke()
            // Kinds 13, 15 and 19 all make the same `startOnboarding` call, and kinds 14, 16 and
            // 20 the same `resetFlags` call.
            13 -> {
                (this.receiver as MainViewModel).startOnboarding()
            }
            14 -> {
                (this.receiver as MainViewModel).resetFlags()
            }
            15 -> {
                (this.receiver as MainViewModel).startOnboarding()
            }
            16 -> {
                (this.receiver as MainViewModel).resetFlags()
            }
            // Both kinds go to TimezoneAlertAction, which receives the kind, 17 or 18, unchanged.
            17, 18 -> TimezoneAlertAction(kind, receiver).invoke()
            19 -> {
                (this.receiver as MainViewModel).startOnboarding()
            }
            20 -> {
                (this.receiver as MainViewModel).resetFlags()
            }
            // Odd kinds from 21 to 27 return `readableDatabase`, and even kinds from 22 to 28
            // return `writableDatabase`.
            21 -> {
                return (this.receiver as c_2).readableDatabase
            }
            22 -> {
                return (this.receiver as c_2).writableDatabase
            }
            23 -> {
                return (this.receiver as c_2).readableDatabase
            }
            24 -> {
                return (this.receiver as c_2).writableDatabase
            }
            25 -> {
                return (this.receiver as c_2).readableDatabase
            }
            26 -> {
                return (this.receiver as c_2).writableDatabase
            }
            27 -> {
                return (this.receiver as c_2).readableDatabase
            }
            28 -> {
                return (this.receiver as c_2).writableDatabase
            }
            else -> {
                // Any kind outside 0 to 28, negative ones included, lands here and needs a
                // receiver of type c_2.
                return (this.receiver as c_2).readableDatabase
            }
        }
        // Only branches that do not return on their own reach this line, so those actions yield
        // Unit.
        return Unit
    }
}
