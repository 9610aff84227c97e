package app.di3

/**
 * The string joins that the code shares (outlined concatenations): [join] puts its parts together
 * in order, as the web view's console log line is made of its service tag, a space and the message.
 */
object KeyFactory2 {
    @JvmStatic
    fun join(first: String, second: String, third: String): String = first + second + third
}
