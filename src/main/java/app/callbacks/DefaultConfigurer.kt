/*
 * Builds a Session from a fresh SessionConfig. The client setup is preset before the caller's
 * block runs, so the block can override it.
 */
package app.callbacks

import app.ktor.client.ClientModuleLambda
import app.metrica.ModuleLambda
import app.session2.Session
import app.session2.SessionFactory

public object DefaultConfigurer : SessionFactory {
    override fun create(block: ModuleLambda): Session {
        val builder = SessionConfig()
        builder.clientSetup = ClientModuleLambda(3)
        block.invoke(builder)
        return ConfiguredSession(builder)
    }
}
