package D4

/**
 * The result of a command performer: [a_2] holds the value sent back to the page, [b_2] the error.
 */
sealed class c_2<out A, out B>

data class a_2<out A>(val value: A) : c_2<A, Nothing>()

data class b_2<out B>(val value: B) : c_2<Nothing, B>()
