package mvi

/**
 * A bouncer middleware that answers actions with the current state at hand (written from the
 * middlewares that implement it: they override process only).
 */
internal interface StateMiddleware<A, S> {
    fun process(actions: Vd.V_2<A>, state: Vd.W_2<S>): Vd.l_2<A>
}
