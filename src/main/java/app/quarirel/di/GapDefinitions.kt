
package app.quarirel.di

import app.absence.AbsenceType
import app.booking.GapRepository as BookingMarker
import app.booking2.BookingConfig as CancelGapContinuation
import app.booking2.TokenFetcher as FindGapContinuation
import app.booking2.TokenFetcher
import app.booking2.TokenIdSubmitter
import app.booking2.TokenLookup
import app.booking2.TokenPoster
import app.booking2.TokenSubmitter
import app.gap.DateFormatterHolder
import app.gap.GapEditViewModel
import app.gap.GapScreenModel
import app.gap.SelectOfficeViewModel
import app.navigation.Router
import app.gap.features.DateFormatter
import ui.UiResources as GapListContinuation
import app.booking2.TokenLookup as GetGapInfoContinuation
import app.gap.features.SettingsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.share.ToastManager
import app.person.PersonUseCase
import analytics.AnalyticsReporter
import gap.auth.CsrfTokenRepository

/**
 * Cases 7 to 10 of the merged ServiceDefinitions kept apart (its case 24 waits on types that exist
 * nowhere): the absence editor, the office picker, the absence type picker and the booking
 * submitter (quariRelModule); any other kind is case 10.
 */
class GapDefinitions(
    private val definitionIndex: Int,
) : (Any?, Any?) -> Any? {
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (definitionIndex) {
            7 -> {
                p1 as Scope
                p2 as ParametersHolder
                val value = p1.get<AnalyticsReporter>()
                val value2 = p1.get<Router>()
                val value3 = p1.get<ToastManager>()
                val value4 = p1.get<PersonUseCase>()
                val value5 = p1.get<TokenLookup>()
                val value6 = p1.get<TokenFetcher>()
                val value7 = p1.get<TokenPoster>()
                val value8 = p1.get<TokenSubmitter>()
                val value9 = p1.get<TokenIdSubmitter>()
                val value10 = p1.get<DateFormatterHolder>()
                val value11 = p1.get<DateFormatter>()
                val value12 = p1.get<SettingsHolder>()
                val value13 = p1.get<CancelGapContinuation>()
                // Callers must pass at least three parameters in this order. A shorter list throws
                // IndexOutOfBoundsException, and any slot may hold null.
                val values = p2.values
                // Arguments follow the constructor's order, not the order of resolution: value6
                // (TokenFetcher) goes before value5 (TokenLookup).
                return GapEditViewModel(
                    value,
                    value2,
                    value3,
                    value4,
                    value6,
                    value5,
                    value7,
                    value8,
                    value9,
                    value10,
                    value11,
                    value12,
                    value13,
                    values[0] as AbsenceType?,
                    values[1] as Int?,
                    values[2] as String?,
                )
            }

            8 -> {
                p1 as Scope
                p2 as ParametersHolder
                // Parameter 0 must be present: the user's login.
                return SelectOfficeViewModel(
                    p1.get<AnalyticsReporter>(),
                    p1.get<Router>(),
                    p1.get<DateFormatterHolder>(),
                    p1.get<TokenLookup>(),
                    p1.get<GapListContinuation>(),
                    p2.values[0] as String,
                )
            }

            9 -> {
                p1 as Scope
                p2 as ParametersHolder
                return GapScreenModel(
                    p1.get<AnalyticsReporter>(),
                    p1.get<Router>(),
                    p1.get<FindGapContinuation>(),
                    p1.get<GetGapInfoContinuation>(),
                    p2.values[0] as String?,
                )
            }

            else -> {
                p1 as Scope
                p2 as ParametersHolder
                return TokenSubmitter(
                    p1.get<BookingMarker>(),
                    p1.get<CsrfTokenRepository>(),
                )
            }
        }
    }
}
