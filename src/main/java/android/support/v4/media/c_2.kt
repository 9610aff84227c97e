package android.support.v4.media

/**
 * Static helpers merged into one class by the code shrinker. Only the member the SDK's build uses
 * is here: [z], the text of an enum stored as an int code (0 = none).
 */
object c_2 {
    /** The code as written by the shrinker's unboxed-enum formatter: "null" for 0, else the number. */
    @JvmStatic
    fun z(code: Int): String = if (code == 0) "null" else code.toString()
}
