package app.launch

import android.os.Build

/**
 * The device's Android version (AppComponent2 index 16); registered as a Koin single through
 * AppDependencies.
 */
class OsVersionProvider {
    val osVersion: String get() = Build.VERSION.RELEASE
}
