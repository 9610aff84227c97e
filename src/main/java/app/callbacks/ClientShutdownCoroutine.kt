package app.callbacks

import kotlinx.coroutines.Job

suspend fun shutdownClients(vm: StoreLifecycleTask) {
    try {
        // Wait for the engine job to finish before releasing the clients.
        vm.context[Job]!!.join()
    } finally {
        // Every client's pooled connections are evicted and its executor shut down, so none can be
        // reused afterwards.
        for ((_, client) in vm.clients) {
            client.connectionPool.evictAll()
            client.dispatcher.executorService.shutdown()
        }
    }
}
