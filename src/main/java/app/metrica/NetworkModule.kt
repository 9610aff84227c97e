/*
 * Holds one HttpCache under the name appLogDiskDataSource and adds no behavior.
 */
package app.metrica

class NetworkModule(val appLogDiskDataSource: HttpCache)
