package app.launch

/**
 * The app's version as AppComponent2 builds it (index 13) from the version name (index 14) and
 * code (index 15); AppDependencies hands it to the Koin start-up module.
 */
class AppVersionProvider(
    val versionName: String,
    val versionCode: Int,
)
