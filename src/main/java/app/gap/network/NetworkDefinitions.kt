@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gap.network

import Ab.a
import Ab.b
import wb.a
import wb.b
import wb.c
import app.setup2.ConfigurationAction
import app.callbacks.JsonConverterRegistration
import app.gap.network.ApiConfig
import app.logs.ResultTransformer
import app.metrica.HttpCache
import kotlinx.serialization.json.Json
import app.launch.EmptyFooter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Cases 11, 12, 14, 15, 16 and 18 of the merged ServiceDefinitions kept apart (its case 24 waits on
 * types that exist nowhere): the app's Json, the clients, the hosts, the engine and the result
 * transformer (gapNetworkModule); any other kind is case 18.
 */
class NetworkDefinitions(
    private val definitionIndex: Int,
) : (Any?, Any?) -> Any? {
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (definitionIndex) {
            11 -> {
                p1 as Scope
                p2 as ParametersHolder
                return Json(
                    Json.Default,
                    ConfigurationAction(16),
                )
            }

            12 -> {
                p1 as Scope
                p2 as ParametersHolder
                val engine = p1.get<zb.c_2>()
                // Branch 11 provides this Json binding, so both must be registered in the same
                // graph.
                val json = p1.get<Json>()
                val config = wb.d_2()
                config.b(Fb.h_2.c, JsonConverterRegistration(json))
                return wb.c_2(engine, config, false)
            }

            14 -> {
                p1 as Scope
                p2 as ParametersHolder
                return ApiConfig()
            }

            15 -> {
                p1 as Scope
                p2 as ParametersHolder
                p1.get<EmptyFooter>()
                val config = Ab.j_2()
                config.b = Ab.i_2(1)
                config.a = ConfigurationAction(17)
                return Ab.e_2(config)
            }

            16 -> {
                p1 as Scope
                p2 as ParametersHolder
                // Fails if no client is bound under the "baseClient" qualifier.
                val baseClient = p1.get<wb.c_2>(StringQualifier("baseClient"))
                // Copies the base client's configuration and installs extra plugins on top
                val config = wb.d_2()
                config.c(baseClient.b)
                config.b(Hb.o_2.c, ConfigurationAction(18))
                config.b(Db.j_2.b, ConfigurationAction(19))
                config.b(Db.b0_2.c, ConfigurationAction(20))
                // Passes baseClient.a and baseClient.c through unchanged, so only the configuration
                // differs from the base client.
                return wb.c_2(baseClient.a, config, baseClient.c)
            }

            else -> {
                p1 as Scope
                p2 as ParametersHolder
                p1.get<HttpCache>()
                return ResultTransformer()
            }
        }
    }
}
