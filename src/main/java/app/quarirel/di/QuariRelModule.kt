package app.quarirel.di

import app.booking.GapRepository
import app.booking2.TokenFetcher
import app.booking2.TokenIdSubmitter
import app.booking2.TokenLookup
import app.booking2.TokenPoster
import app.booking2.TokenSubmitter
import app.di.DefinitionFunction
import app.gap.GapEditViewModel
import app.gap.GapScreenModel
import app.gap.SelectOfficeViewModel
import app.gap.features.DateFormatter
import app.locale.LanguageInfo
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The absences (gaps): the repository over the gap API (DefinitionFunction case 28), the calls
 * the screens make through it (cases 25-27, ServiceDefinitions case 10), and the screens' view
 * models with the parameters their screens pass (ServiceDefinitions cases 7-9).
 */
val quariRelModule = module {
    single { DefinitionFunction(28)(this, it) as GapRepository }
    single { DefinitionFunction(25)(this, it) as TokenIdSubmitter }
    single { DefinitionFunction(26)(this, it) as TokenPoster }
    single { DefinitionFunction(27)(this, it) as TokenFetcher }
    single { GapDefinitions(10)(this, it) as TokenSubmitter }
    single { TokenLookup(get()) }
    single { DateFormatter(LanguageInfo()) }
    viewModel { GapDefinitions(7)(this, it) as GapEditViewModel }
    viewModel { GapDefinitions(8)(this, it) as SelectOfficeViewModel }
    viewModel { GapDefinitions(9)(this, it) as GapScreenModel }
}
