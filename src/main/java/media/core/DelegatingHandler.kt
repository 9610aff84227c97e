/*
 * Forwards many unrelated callbacks and helper calls to one held target, whose expected type
 * depends on the method. Player callbacks cast the target to a renderer and post to its
 * dispatcher's handler. Menu callbacks cast it to an ActionMenuView, and web-view callbacks cast
 * it to a WebViewFragment and update its view model. Config-fetch callbacks use a DatabaseHelper
 * for analytics. The integer constructor builds a scratch buffer, a state map or a header
 * name/value list, and only the methods matching that choice work.
 */
package media.core

import android.net.Uri
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.work.impl.WorkDatabase
import app.config.DatabaseHelper
import app.events2.AppEvent
import app.templates.fillKeyTemplate
import app.webview.ViewEventListener
import app.webview.WebViewFragment
import app.webview.state.PageCleared
import app.webview.state.PageRendered
import com.yandex.varioqub.config.FetchError
import com.yandex.varioqub.config.OnFetchCompleteListener
import com.yandex.varioqub.config.Varioqub
import io.appmetrica.analytics.MviTimestamp
import java.io.EOFException
import java.io.IOException
import analytics.EventCategory
import analytics.Platform

class DelegatingHandler : n.i_2, o6.s_2, ViewEventListener, OnFetchCompleteListener {

    /**
     * Set once by whichever constructor ran; every method casts it to its own expected type, so
     * calling a method that doesn't match the target throws ClassCastException.
     */
    val target: Any

    constructor(obj: Any) {
        this.target = obj
    }

    constructor(workDatabase: WorkDatabase) {
        this.target = workDatabase
    }

    // 4: ID3 peek buffer, 5: event states by app id pair, otherwise: header name/value list
    constructor(i: Int) {
        // Any value other than 4 or 5, including 0 or negatives, gives the header list, where 20
        // is only the starting capacity.
        val list: Any
        when (i) {
            4 -> {
                // The size 10 matches the ten header bytes that readId3Metadata peeks for each
                // tag.
                list = u7.x(10)
            }

            5 -> {
                list = HashMap<u5.b_2, u5.s_2>()
            }

            else -> {
                list = ArrayList<String>(20)
            }
        }
        this.target = list
    }

    /**
     * Posts a position event to the dispatcher's handler; when that handler is null the event is
     * dropped.
     */
    override fun a(position: Long) {
        val home = (target as o6.U_2).eventDispatcher
        val eventHandler = home.a
        eventHandler?.post(o6.l_2(home, position, 0))
    }

    override fun b(menu: n.k, item: MenuItem): Boolean {
        val clickListener = (this.target as ActionMenuView).A
        var handled = false
        if (clickListener != null) {
            val toolbar = (clickListener as j.F_2).a as Toolbar
            // The item is offered to the toolbar's own menu first; only if that returns false is
            // the toolbar listener asked. With neither, or with no click listener, the result is
            // false.
            val selected = if (toolbar.G.K(item)) {
                true
            } else {
                val toolbarListener = toolbar.I
                if (toolbarListener != null) {
                    ((toolbarListener as j.F_2).a as j.H_2).b.a.onMenuItemSelected(0, item)
                } else {
                    false
                }
            }
            if (selected) {
                handled = true
            }
        }
        return handled
    }

    override fun onPageCleared() {
        val viewModel = (target as WebViewFragment).viewModel
        viewModel.pageState.value = PageCleared
    }

    override fun d(menu: n.k) {
        val nVar = (this.target as ActionMenuView).v
        nVar?.d(menu)
    }

    /**
     * Sets the flag only when a wakeup listener exists; otherwise nothing happens.
     */
    override fun e() {
        val renderer = target as o6.U_2
        if (renderer.wakeupListener != null) {
            (renderer.wakeupListener as m6.I_2).a.H = true
        }
    }

    /**
     * Passes the name, then the value with the name, to qe.K_2 before appending, whereas
     * addUnchecked appends with no such calls.
     */
    fun addHeader(name: String, value: String) {
        qe.K_2.b(name)
        qe.K_2.c(value, name)
        addUnchecked(name, value)
    }

    fun addHeaderLine(line: String) {
        // E0 returns -1 when there is no separator. In that case a line starting with a colon
        // drops it, so ":x" gives an empty name and value "x", and "plain" gives an empty name and
        // value "plain". An empty line reaching that branch throws on line[0].
        val indexOf = Nd.r_2.E0(line, ':', 1, false, 4)
        if (indexOf != -1) {
            addUnchecked(
                line.substring(0, indexOf),
                line.substring(indexOf + 1)
            )
        } else if (line[0] == ':') {
            addUnchecked("", line.substring(1))
        } else {
            addUnchecked("", line)
        }
    }

    /**
     * Names and values sit interleaved in one list: a name at an even index, its value at the next
     * odd index. getHeader, removeHeader and build all rely on this pairing.
     */
    fun addUnchecked(name: String, value: String) {
        val list = this.target as ArrayList<String>
        list.add(name)
        list.add(Nd.r_2.g1(value).toString())
    }

    /**
     * Posts the buffer event only when the dispatcher's handler is non-null.
     */
    override fun i(bufferSize: Int, durationMs: Long, elapsedMs: Long) {
        val home = (target as o6.U_2).eventDispatcher
        val eventHandler = home.a
        if (eventHandler != null) eventHandler.post(o6.n_2(home, bufferSize, durationMs, elapsedMs, 0))
    }

    @Synchronized
    fun flushEvents(events: u5.r_2?) {
        events ?: return
        // A Throwable from the read is passed to M5.a_2.a instead of propagating. That case, or
        // M5.a_2.b returning true, leaves null, which keys!! then turns into NullPointerException.
        val keys: Set<u5.b_2>? = if (!M5.a_2.b(events)) {
            try {
                events.a.keys
            } catch (th: Throwable) {
                M5.a_2.a(events, th)
                null
            }
        } else {
            null
        }
        for (pair in keys!!) {
            val state = getStateFor(pair)
            if (state != null) {
                val list: List<u5.f_2>? = if (!M5.a_2.b(events)) {
                    try {
                        events.a[pair]
                    } catch (th2: Throwable) {
                        M5.a_2.a(events, th2)
                        null
                    }
                } else {
                    null
                }
                // Throws IllegalStateException when the guarded read gave no event list for this
                // pair.
                checkNotNull(list)
                for (event in list) {
                    state.a(event)
                }
            }
        }
    }

    override fun openUrl(url: String) {
        val viewModel = (target as WebViewFragment).viewModel
        viewModel.openUri(Uri.parse(url))
    }

    override fun onSearchQuery(query: String) {
        (target as WebViewFragment).viewModel.handleSearchQuery(query)
    }

    override fun m() {
        (target as o6.U_2).onPositionDiscontinuity()
    }

    /**
     * Calls e(2) only when a wakeup listener is present.
     */
    override fun n() {
        val renderer = target as o6.U_2
        if (renderer.wakeupListener != null) {
            (renderer.wakeupListener as m6.I_2).a.h.e(2)
        }
    }

    fun addHeaderStrict(name: String, value: String) {
        require(name.length > 0) { "name is empty" }
        var i = 0
        while (i < name.length) {
            val charAt = name[i]
            // Only printable ASCII from '!' to '~' is allowed, so a space, a control character or
            // non-ASCII fails with IllegalArgumentException. For example, "X Y" fails at index 1
            // with 0x20. The value is not checked here.
            require(charAt in '!'..'~') {
                re.c_2.j(
                    "Unexpected char %#04x at %d in header name: %s",
                    charAt.code,
                    i,
                    name
                )
            }
            i++
        }
        addUnchecked(name, value)
    }

    override fun onAudioSinkError(e: Exception) {
        // Logs the error first, then posts it to the handler if one is set.
        u7.b_2.w("YMediaCodecAudioRendere", "Audio sink error", e)
        val listener = (target as o6.U_2).eventDispatcher
        val eventHandler = listener.a
        eventHandler?.post(o6.k(listener, e, 1))
    }

    /**
     * The message and the error argument are not included in the reported event.
     */
    override fun onError(message: String, error: FetchError) {
        val analytics = (target as DatabaseHelper).analytics
        analytics.reportEvent(
            "varioqub_fetch_error",
            "varioqub",
            EventCategory.Error(null),
            "Ошибка получения конфига Varioqub",
            setOf(Platform.ANDROID, Platform.IOS)
        )
    }

    override fun onSkipSilenceEnabledChanged(z: Boolean) {
        val home = (target as o6.U_2).eventDispatcher
        val eventHandler = home.a
        eventHandler?.post(M9.a_2(3, home, z))
    }

    /**
     * Any exception from activation is reported as an event and not rethrown.
     */
    override fun onSuccess() {
        try {
            Varioqub.activateConfig()
        } catch (th: Exception) {
            val analytics = (target as DatabaseHelper).analytics
            analytics.reportEvent(
                "varioqub_activate_error",
                "varioqub",
                EventCategory.Default,
                "Ошибка активации конфига Varioqub",
                setOf(Platform.ANDROID)
            )
        }
    }

    fun build(): qe.x {
        // toTypedArray makes a new array, so later changes to the list don't touch it.
        val array = (target as ArrayList<String>).toTypedArray()
        return qe.x(array)
    }

    fun getHeader(name: String): String? {
        val list = target as ArrayList<String>
        // Scans names from the last pair backwards, ignoring case, so the most recently added
        // duplicate wins. For [A,1,a,2], getHeader("A") checks index 2 first and returns "2". On
        // an empty list the start is -2, the loop doesn't run, and the result is null.
        for (i in list.size - 2 downTo 0 step 2) {
            if (name.equals(list[i], true)) {
                return list[i + 1]
            }
        }
        return null
    }

    @Synchronized
    fun findState(accessTokenAppIdPair: u5.b_2): u5.s_2? {
        // Only looks the state up and never creates one, unlike getStateFor.
        return (target as HashMap<u5.b_2, u5.s_2>)[accessTokenAppIdPair]
    }

    @Synchronized
    fun getEventCount(): Int {
        var count = 0
        for (state in (target as HashMap<u5.b_2, u5.s_2>).values) {
            // Locks each state inside this object's lock while reading its size. A state whose
            // guard is set, or whose read throws, counts as 0.
            val size = synchronized(state) {
                if (!M5.a_2.b(state)) {
                    try {
                        state.a.size
                    } catch (th: Throwable) {
                        M5.a_2.a(state, th)
                        0
                    }
                } else {
                    0
                }
            }
            count += size
        }
        return count
    }

    override fun onRendered() {
        val viewModel = (target as WebViewFragment).viewModel
        // Stops the init timer the services screen started, using the same key built from the
        // service key.
        val key = AppEvent.SERVICE_KEY_INIT.fillKeyTemplate(viewModel.serviceKey)
        viewModel.histogramsManager.stopTimer(key)
        viewModel.mviReporter.onFirstFrameDrawn(viewModel, MviTimestamp.now())
        viewModel.pageState.value = PageRendered
        // fails early if args were never set
        viewModel.args
        viewModel.isLoading.value = false
        // When Nd.r_2.w0 matches the page URL against the fixed survey address, a Unit is sent to
        // surveyEvents.
        if (Nd.r_2.w0(
                viewModel.args.url,
                "https://forms.example/ext/surveys/13696180/",
                false
            )
        ) {
            viewModel.surveyEvents.j(Unit)
        }
    }

    @Synchronized
    fun getStateFor(accessTokenAppIdPair: u5.b_2): u5.s_2? {
        val states = target as HashMap<u5.b_2, u5.s_2>
        // Uses a stored state or tries to build one from identifiers found for the current
        // context. When no identifiers are found it returns null and stores nothing; a new state
        // is stored so later calls and flushEvents reuse it.
        var state = states[accessTokenAppIdPair]
        if (state == null) {
            val context = com.facebook.s_2.b()
            val identifiers = H5.k.a(context)
            state = if (identifiers != null) {
                u5.s_2(identifiers, T5.c_2.u(context))
            } else {
                null
            }
        }
        if (state == null) {
            return null
        }
        states[accessTokenAppIdPair] = state
        return state
    }

    @Synchronized
    fun getKeys(): Set<u5.b_2> {
        // Returns the map's live key view, not a copy, so it changes as states are added and isn't
        // guarded once this call returns.
        return (target as HashMap<u5.b_2, u5.s_2>).keys
    }

    @Throws(IOException::class)
    fun readId3Metadata(
        input: t6.h_2,
        framePredicate: A6.d_2?
    ): J6.c_2? {
        // Loops over consecutive tags: each pass peeks ten header bytes and stops at end of input
        // or on a non-matching header. Only the first tag is parsed into metadata; later ones are
        // skipped. At the end input.f is reset and input.a is called with the summed tag lengths.
        val scratch = target as u7.x
        var metadata: J6.c_2? = null
        var peekedBytes = 0
        while (true) {
            try {
                input.f(scratch.a, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.E(0)
            // "ID3" tag header
            if (scratch.v() != 4801587) {
                break
            }
            scratch.F(3)
            val s = scratch.s()
            // Adds the ten header bytes to the body size, so a 100-byte body gives 110.
            val tagLength = s + 10
            if (metadata == null) {
                // Copies the header from scratch, then reads the s body bytes after it at offset
                // 10, so the parser gets the whole tag.
                val bArr = ByteArray(tagLength)
                System.arraycopy(scratch.a, 0, bArr, 0, 10)
                input.f(bArr, 10, s, false)
                metadata = O6.i_2(framePredicate).V(tagLength, bArr)
            } else {
                input.a(s, false)
            }
            peekedBytes += tagLength
        }
        input.f = 0
        input.a(peekedBytes, false)
        return metadata
    }

    fun removeHeader(name: String) {
        val list = target as ArrayList<String>
        var i = 0
        // Checks names at even indices, ignoring case. On a match, removeAt(i) runs twice because
        // the value shifts into index i. Stepping back 2 makes the following +2 revisit i, now the
        // next pair, so every matching pair is removed.
        while (i < list.size) {
            if (name.equals(list.get(i), true)) {
                list.removeAt(i)
                list.removeAt(i)
                i -= 2
            }
            i += 2
        }
    }
}
