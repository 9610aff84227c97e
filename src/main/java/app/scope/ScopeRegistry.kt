/*
 * Registers the root scope qualifier in a concurrent set and creates the root ProcessInfo once,
 * while the registry is being constructed.
 */
package app.scope

import app.core4.Koin
import app.process.ProcessInfo
import app.qualifier.ScopeQualifier
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(_koin: Koin) {

    companion object {
        val ROOT_QUALIFIER = ScopeQualifier("_root_")
    }

    /**
     * A concurrent set, so several threads can add qualifiers; the root is added before
     * construction finishes.
     */
    val scopes: MutableSet<ScopeQualifier> = Collections.newSetFromMap<ScopeQualifier>(ConcurrentHashMap())
    val rootScope: ProcessInfo = run {
        val scopeInstances = ConcurrentHashMap<String, ProcessInfo>()
        val process = ProcessInfo(ROOT_QUALIFIER, _koin)

        scopes.add(ROOT_QUALIFIER)
        scopeInstances["_root_"] = process

        process
    }

}
