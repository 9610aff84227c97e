package app.navigation.keys

/** A navigator key: the screen class name [name] with the [suffix] its host was registered under ("name#key"). */
fun buildScreenKey(name: String?, suffix: Any?): String = name + suffix
