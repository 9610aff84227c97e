/*
 * Creates sessions: sets the default connection and request setups (ClientModuleLambda 0 and 1)
 * before running the caller's block, so the block can override them, then wraps the configured
 * object in AppMetricaReporter.
 */
package app.ktor.client

import app.metrica.ModuleLambda
import app.session2.Session
import app.session2.SessionFactory

object ClientBuilder : SessionFactory {
    override fun create(block: ModuleLambda): Session {
        val g = GetGapInfoContinuation().apply {
            connectionSetup = ClientModuleLambda(0)
            requestSetup = ClientModuleLambda(1)
        }
        block.invoke(g)
        return AppMetricaReporter(g)
    }
}
