package httpclient

import io.ktor.client.HttpClient

/**
 * Holds the default ktor client that app.services.ServiceFactory case 0 builds; nothing in the
 * tree reads it back.
 */
class ClientHandle(val client: HttpClient)
