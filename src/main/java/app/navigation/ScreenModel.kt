/*
 * Base view model that owns one navigation stack and shares it with the Navigator under "qualified
 * class name#key". Once created it stores the stack in navigator.screens and announces it on
 * openedScreens, so Navigator calls waiting for it resume; onCleared removes the entry again.
 */
package app.navigation

import kotlin.reflect.KClass
import sb.NavController
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public abstract class ScreenModel(
    val navigator: Navigator,
    data: List<Any?>,
    private val key: String,
) : ViewModel(), HomeScreenHost {

    /**
     * One entry per element of data, in list order.
     */
    protected val controller =
        NavController(data.map { sb.t_2(sb.C_2(), it) }, sb.l_2.a)

    /** The stack, as the screens read which entry is selected. */
    val selectedState: NavController<Any?> get() = controller

    val loadingState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Starts the stack with the given SessionLogger as its only entry.
     */
    constructor(
        navigator: Navigator,
        controller: SessionLogger,
        key: String,
    ) : this(
        navigator = navigator,
        data = listOf(controller),
        key = key
    )

    abstract fun screenClass(): KClass<*>

    init {
        // Registers the controller so that the navigator can find it by its key
        viewModelScope.launch(Dispatchers.Main) {
            val mainKey = screenClass().qualifiedName
            val screenKey = "$mainKey#$key"
            val screen = navigator.screens[screenKey]
            // A second model with the same class and key throws rather than replacing the first.
            if (screen != null) {
                throw IllegalStateException("Screen $screenKey is already added")
            } else {
                navigator.screens[screenKey] = controller
            }
            // Emitted after storing; openedScreens has no replay, so later lookups depend on the
            // map entry.
            navigator.openedScreens.tryEmit(Pair(screenKey, controller))
        }
    }

    override fun onCleared() {
        val mainKey = screenClass().qualifiedName
        val screenKey = "$mainKey#$key"
        navigator.screens.remove(screenKey)
    }
}
