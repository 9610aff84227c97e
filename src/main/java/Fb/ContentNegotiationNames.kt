// ktor's content negotiation plugin under the decompiled name the app's network definitions use.
package Fb

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

object h_2 {
    @JvmField val c = ContentNegotiation
}
