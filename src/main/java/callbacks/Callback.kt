package callbacks

/** A one-value callback (an interaction's result: VerifySmsRunnable invokes it with the track). */
fun interface Callback<T> {
    fun invoke(value: T)
}
