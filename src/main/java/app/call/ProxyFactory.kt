package app.call

/**
 * Each invoke builds a new HandlerConfig with InitialHandler(2, null) as its handler.
 */
object ProxyFactory : Function0<HandlerConfig> {
    override fun invoke(): HandlerConfig {
        return HandlerConfig().apply {
            handler = InitialHandler(2, null)
        }
    }
}
