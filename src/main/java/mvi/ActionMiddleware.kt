package mvi

/**
 * A bouncer middleware that turns the stream of actions into further actions (written from the
 * middlewares that implement it: they override process only).
 */
internal interface ActionMiddleware<A> {
    fun process(actions: Vd.V_2<A>): Vd.i_2<A>
}
