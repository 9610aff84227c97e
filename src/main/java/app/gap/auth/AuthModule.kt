package app.gap.auth

import gap.auth.CsrfTokenFetcher
import gap.auth.CsrfTokenRepository
import org.koin.dsl.module

/**
 * The csrf token the gap API's writes carry, as ModuleLambda case 28 registers it: two singles,
 * the repository (ServiceDefinitions case 25) over the fetcher (the fallback case).
 */
val authModule = module {
    single { CsrfDefinitions(25)(this, it) as CsrfTokenRepository }
    single { CsrfDefinitions(26)(this, it) as CsrfTokenFetcher }
}
