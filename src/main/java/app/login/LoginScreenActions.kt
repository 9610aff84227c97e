package app.login

import app.ui2.StoreLifecycleTask

/** What the login screen's content reads and calls on its view model. */
interface LoginScreenActions {
    /** The message shown over the screen, or null. */
    fun getScreenState(): StoreLifecycleTask?

    fun onLoginClick()

    fun openWelcomePage()

    fun isLoggingIn(): Boolean
}
