/*
 * Adapts one upstream flow for a downstream collector using a mode fixed at construction by
 * caseIndex. Each value is cast, converted or type-tested, then either forwarded to downstream or
 * dropped. Modes 0 and 1 build CornerRadii from packed geometry. Mode 2 and the fallback read a
 * key set from StoredValues. Mode 5 unwraps a PreferenceState, mode 28 maps NetworkSecurityState
 * to a Boolean, and the other modes only filter. No state is kept between emissions, and each cast
 * assumes upstream carries only that mode's type.
 */
package app.bouncer.filter

import com.yandex.passport.internal.ui.bouncer.model.AccountSelected
import com.yandex.passport.internal.ui.bouncer.model.CancelAction
import com.yandex.passport.internal.ui.bouncer.model.ChallengeFinished
import com.yandex.passport.internal.ui.bouncer.model.ChallengeRequired
import com.yandex.passport.internal.ui.bouncer.model.CheckConnection
import com.yandex.passport.internal.ui.bouncer.model.ChildSelected
import com.yandex.passport.internal.ui.bouncer.model.ClientTokenRequired
import com.yandex.passport.internal.ui.bouncer.model.DeleteAccountAction
import com.yandex.passport.internal.ui.bouncer.model.DeletedAccountAuth2
import com.yandex.passport.internal.ui.bouncer.model.FinishRegistration
import com.yandex.passport.internal.ui.bouncer.model.LoadAccounts
import com.yandex.passport.internal.ui.bouncer.model.ProcessEventAction
import com.yandex.passport.internal.ui.bouncer.model.ProcessFallbackResultAction
import com.yandex.passport.internal.ui.bouncer.model.Relogin2
import com.yandex.passport.internal.ui.bouncer.model.Route
import com.yandex.passport.internal.ui.bouncer.model.SetCurrentAccount
import com.yandex.passport.internal.ui.bouncer.model.ShowMansion
import com.yandex.passport.internal.ui.bouncer.model.SortAccounts
import com.yandex.passport.internal.ui.bouncer.model.StartSloth
import com.yandex.passport.internal.ui.bouncer.model.VerifyResult
import com.yandex.passport.internal.ui.challenge.Result
import com.yandex.passport.internal.ui.challenge.delete.DeleteResult
import corners.CornerRadii
import corners.CornerRadius
import corners.CornerRadiusDefaults
import geometry.PackedOffset
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import app.coroutines.OnboardingImageCache
import preferences.StoredValues
import app.notifications.PushNotificationsDiskDataSource
import app.obroto.NetworkSecurityState
import store.Available
import store.ErrorState
import store.Initial
import store.Loading
import store.PreferenceState
import units.PackedCorners

/**
 * Collector that applies one of several mapping or filtering steps, selected by [caseIndex],
 * before passing values on to [downstream].
 */
class ModelFilterCollector(
    val downstream: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    /**
     * Suspends until downstream.emit returns, so downstream backpressure reaches the upstream
     * directly. A failed cast or a thrown state error propagates out of this call into the flow.
     */
    override suspend fun emit(value: Any?) {
        // Any caseIndex outside 0 to 28, including negative values, falls through to the else
        // branch.
        when (caseIndex) {
            0 -> {
                val offset = value as PackedOffset
                downstream.emit(
                    when (offset.packed) {
                        // Packed value of an unspecified offset
                        9205357640488583168L -> CornerRadii.Unspecified
                        else -> when {
                            // Both coordinates must be at least 0.5, and NaN fails both
                            // comparisons. For example, x=3.6, y=2.4 gives CornerRadius(4) and
                            // CornerRadius(2). With x=3.6, y=0.4 the result is null, and the elvis
                            // return ends emit without emitting.
                            offset.x >= 0.5f && offset.y >= 0.5f -> CornerRadii(
                                topStart = when {
                                    // Only positive infinity reaches this check as non-finite,
                                    // because NaN was already rejected above. It becomes NoRadius
                                    // rather than being rounded.
                                    offset.x.isFinite() -> CornerRadius(offset.x.roundToInt())
                                    else -> CornerRadiusDefaults.NoRadius
                                },
                                topEnd = when {
                                    // Same rule as topStart, applied independently to y.
                                    offset.y.isFinite() -> CornerRadius(offset.y.roundToInt())
                                    else -> CornerRadiusDefaults.NoRadius
                                },
                            )
                            else -> null
                        }
                    } ?: return
                )
            }

            1 -> {
                val corners = value as PackedCorners
                downstream.emit(
                    when {
                        // The return leaves emit without emitting, so corners that are none are
                        // dropped rather than turned into an all-NoRadius value.
                        corners.isNone -> return
                        else -> CornerRadii(
                            topStart = when {
                                // The start and end sides are decided separately. A start present
                                // with no end yields CornerRadius(startValue) paired with
                                // NoRadius.
                                corners.hasStart -> CornerRadius(corners.startValue)
                                else -> CornerRadiusDefaults.NoRadius
                            },
                            topEnd = when {
                                corners.hasEnd -> CornerRadius(corners.endValue)
                                else -> CornerRadiusDefaults.NoRadius
                            },
                        )
                    }
                )
            }

            2 -> {
                // A missing key becomes an empty set, so downstream always receives a non-null
                // value in this mode.
                val key = (value as StoredValues).get(OnboardingImageCache.imageKeysKey)
                downstream.emit(when (key) {
                    null -> emptySet<Any?>()
                    else -> key
                })
            }

            // Drops nulls and forwards every other value unchanged.
            3 -> if (value != null) { downstream.emit(value) }

            // Only false passes and true is dropped; a null value fails the cast.
            4 -> if (!(value as Boolean)) { downstream.emit(value) }

            // Only Available produces an emitted value. ErrorState rethrows its stored cause into
            // the flow, and Initial and Loading throw IllegalStateException. The upstream is
            // therefore expected to deliver neither of those two states here.
            5 -> downstream.emit((value as PreferenceState).let {
                when (it) {
                    is ErrorState -> throw it.cause
                    is Available -> it.value
                    is Initial -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    is Loading -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            })

            // Modes 6 through 27 forward a value unchanged only when it is an instance of the
            // named type, subtypes included; null never passes.
            6 -> if (value is ChallengeFinished) { downstream.emit(value) }

            7 -> if (value is ChallengeRequired) { downstream.emit(value) }

            8 -> if (value is CheckConnection) { downstream.emit(value) }

            9 -> if (value is DeleteAccountAction) { downstream.emit(value) }

            10 -> if (value is DeletedAccountAuth2) { downstream.emit(value) }

            11 -> if (value is FinishRegistration) { downstream.emit(value) }

            12 -> if (value is ClientTokenRequired) { downstream.emit(value) }

            13 -> if (value is LoadAccounts) { downstream.emit(value) }

            14 -> if (value is ProcessEventAction) { downstream.emit(value) }

            15 -> if (value is ProcessFallbackResultAction) { downstream.emit(value) }

            16 -> if (value is Relogin2) { downstream.emit(value) }

            17 -> if (value is CancelAction) { downstream.emit(value) }

            18 -> if (value is Route) { downstream.emit(value) }

            19 -> if (value is AccountSelected) { downstream.emit(value) }

            20 -> if (value is ChildSelected) { downstream.emit(value) }

            21 -> if (value is SetCurrentAccount) { downstream.emit(value) }

            22 -> if (value is ShowMansion) { downstream.emit(value) }

            23 -> if (value is SortAccounts) { downstream.emit(value) }

            24 -> if (value is StartSloth) { downstream.emit(value) }

            25 -> if (value is VerifyResult) { downstream.emit(value) }

            // Result here is the imported challenge type, not kotlin.Result, since the import
            // shadows it.
            26 -> if (value is Result) { downstream.emit(value) }

            27 -> if (value is DeleteResult) { downstream.emit(value) }

            // Unlike the filter modes, every input produces an emission: true for any state other
            // than Unsecure, false for Unsecure.
            28 -> downstream.emit((value as NetworkSecurityState) != NetworkSecurityState.Unsecure)

            else -> {
                // Behaves like mode 2 but reads PushNotificationsDiskDataSource.storedKeysKey,
                // again substituting an empty set when the key is absent.
                val key = (value as StoredValues).get(PushNotificationsDiskDataSource.storedKeysKey)
                downstream.emit(when (key) {
                    null -> emptySet<Any?>()
                    else -> key
                })
            }
        }
    }
}
