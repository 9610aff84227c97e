package com.yandex.passport.internal.network.client

import com.yandex.passport.internal.Environment2

/**
 * Picks the backend and the frontend client of an environment; the process builds one of each per
 * environment it knows.
 */
class ClientChooser(
    private val backendClients: Map<Environment2, NetworkClient>,
    private val frontendClients: Map<Environment2, MasterClient>,
) {
    fun getBackendClient(environment: Environment2): NetworkClient = backendClients.getValue(environment)

    fun getFrontendClient(environment: Environment2): MasterClient = frontendClients.getValue(environment)

    /** The backend client, under the names its callers ask for it by. */
    fun chooseClient(environment: Environment2): NetworkClient = getBackendClient(environment)

    fun forEnvironment(environment: Environment2): NetworkClient = getBackendClient(environment)

    fun create(environment: Environment2): NetworkClient = getBackendClient(environment)

    fun getConfig(environment: Environment2): ClientConfig = getBackendClient(environment)

    /** The frontend client, as the authorization URL provider asks for it. */
    fun getEndpoints(environment: Environment2): ClientEndpoints = getFrontendClient(environment)
}
