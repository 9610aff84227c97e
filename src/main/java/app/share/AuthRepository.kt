package app.share

import kotlinx.coroutines.flow.MutableStateFlow

/** The window's soft input mode (16 adjust-resize, 32 adjust-pan), applied by the activity. */
class AuthRepository {
    val state = MutableStateFlow(16)
}
