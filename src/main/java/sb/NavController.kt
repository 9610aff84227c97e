package sb

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModelStore
import java.util.UUID

// A small backstack navigation library under the short names that the app's code uses: a
// controller holds a backstack of entries (an id and a destination each) and the action that made
// it; setting a new backstack recomposes whatever reads it.

/** The id of a backstack entry. */
class C_2(val a: String = UUID.randomUUID().toString()) {
    override fun equals(other: Any?) = other is C_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = a
}

/** A backstack entry: its id [a] and its destination [b]. */
class t_2<out T>(val a: C_2, val b: T) {
    val id: C_2 get() = a
    val destination: T get() = b
    val key: T get() = b
}

/** What made the current backstack. */
abstract class NavAction

/** The backstack as first built. */
class l_2 private constructor() : NavAction() {
    companion object {
        @JvmField
        val a = l_2()
    }
}

/** Entries were pushed or moved forward. */
class m_2 private constructor() : NavAction() {
    companion object {
        @JvmField
        val a = m_2()
    }
}

/** Entries were popped. */
class n_2 private constructor() : NavAction() {
    companion object {
        @JvmField
        val a = n_2()
    }
}

/** The backstack: entries [a], last one on top, and the action [b] that made it. */
class q_2<out T>(val a: List<t_2<T>>, val b: NavAction) {
    val entries: List<t_2<T>> get() = a
    val backStack: List<t_2<T>> get() = a
    val action: NavAction get() = b
}

/** Holds a backstack; [b] replaces it. */
class NavController<out T>(initialEntries: List<t_2<T>>, initialAction: NavAction) {

    private var current by mutableStateOf(q_2(initialEntries, initialAction))

    /** The view models of the entries, by entry id, where the host that draws them keeps them apart. */
    val stores = HashMap<C_2, ViewModelStore>()

    /** The current backstack (the name the calendar web view reads). */
    val state: q_2<T> get() = current

    /** The current backstack. */
    fun a(): q_2<T> = current

    val backstack: q_2<T> get() = a()

    /** Replaces the backstack with entries, made by action. */
    fun b(entries: List<t_2<@UnsafeVariance T>>, action: NavAction) {
        current = q_2(entries, action)
    }

    /** The destination on top, or null when the backstack is empty. */
    fun currentValue(): T? = current.a.lastOrNull()?.b

    /** The entries, root first (the name the main screen's tab switch reads). */
    val stack: List<t_2<T>> get() = current.a

    /** Pops every entry but the first, back to the stack's root. */
    fun closeAllScreen() {
        if (current.a.size > 1) current = q_2(current.a.take(1), n_2.a)
    }
}

typealias s_2 = NavController<Any?>

/** Pushes destination on top. */
fun <T> NavController<T>.navigateTo(destination: T) {
    b(a().a + t_2(C_2(), destination), m_2.a)
}

/** Pops the top entry; false when the backstack is empty. */
fun NavController<*>.popLast(): Boolean {
    val entries = a().a
    if (entries.isEmpty()) return false
    b(entries.dropLast(1), n_2.a)
    return true
}
