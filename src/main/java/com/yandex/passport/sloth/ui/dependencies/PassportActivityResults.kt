package com.yandex.passport.sloth.ui.dependencies

import adapters.ResultContractAdapter
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope as w_2
import com.yandex.passport.internal.autologin.AutoLoginContract
import com.yandex.passport.internal.impl.AutoLoginResultCallback
import com.yandex.passport.internal.impl.DependencyEventHandler
import com.yandex.passport.internal.impl.ResultForwarderB as DualResultForwarder
import com.yandex.passport.internal.impl.ResultForwarderC as FallbackResultForwarder
import com.yandex.passport.internal.impl.IntentFactory
import com.yandex.passport.api.PassportApi as LimitedPassportApi
import com.yandex.passport.internal.impl.PassportApiImpl
import com.yandex.passport.internal.impl.PassportResultContract
import com.yandex.passport.internal.impl.ResultContracts
import com.yandex.passport.internal.impl.ResultForwarder
import com.yandex.passport.internal.impl.ResultMapper
import com.yandex.passport.internal.impl.WrappedResultContract
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.yandex.team.app.clean.app.AppActivity
import util.AutoLoginState
import util.ResultEmitter

/**
 * The app's activity-result registrations for the SDK's screens (built with AppActivity): the login
 * launcher and the flows the results arrive in.
 */
class PassportActivityResults {
    @JvmField val lifecycleScope: w_2
    /** The raw results (v_2) of the login, bind, auth and logout screens, as the screens hand them back. */
    @JvmField val screenResults: MutableSharedFlow<Any?>
    /** Boolean results (DependencyEventHandler kind 0). */
    @JvmField val flagResults: MutableSharedFlow<Any?>
    /** Boolean results of the adapter's contract (kind 1). */
    @JvmField val adapterFlagResults: MutableSharedFlow<Any?>
    /** Chosen accounts (kind 2). */
    @JvmField val passportAccountResults: MutableSharedFlow<Any?>
    /** PassportResults (kinds 3 and 4). */
    @JvmField val passportResults: MutableSharedFlow<Any?>
    /** Credential manager's credentials (kind 5). */
    @JvmField val credentialResults: MutableSharedFlow<Any?>
    /** Auth SDK's login results (kind 6). */
    @JvmField val authSdkResults: MutableSharedFlow<Any?>
    @JvmField val loginLauncher: ActivityResultLauncher<*>

    /**
     * Every result contract is registered while this constructor runs. AndroidX requires
     * registerForActivityResult to be called before the activity is started, so this constructor
     * has to run during activity creation.
     */
    constructor(
        contracts: ResultContracts,
        intentFactory: IntentFactory,
        activity: AppActivity,
        lifecycleScope: w_2,
        limitedApi: LimitedPassportApi,
        passportApi: PassportApiImpl,
        context: Context
    ) {
        this.lifecycleScope = lifecycleScope
        // With replay = 1, a collector that subscribes late still gets the latest result; each new
        // emission replaces the cached one.
        val loginResults = MutableSharedFlow<Any?>(replay = 1)
        val accountResults = MutableSharedFlow<Any?>(replay = 1)
        val logoutResults = MutableSharedFlow<Any?>(replay = 1)
        val authResults = MutableSharedFlow<Any?>(replay = 1)
        val bindResults = MutableSharedFlow<Any?>(replay = 1)
        screenResults = MutableSharedFlow<Any?>(replay = 1)
        // screenResults is shared by the login, bind, auth and logout forwarders, so a result from
        // any of them arrives in one flow. Account and phone results have their own raw flows.
        val accountCancelResults = MutableSharedFlow<Any?>(replay = 1)
        val autoLoginResults = MutableSharedFlow<Any?>(replay = 1)
        val tokenResults = MutableSharedFlow<Any?>(replay = 1)
        flagResults = MutableSharedFlow<Any?>(replay = 1)
        adapterFlagResults = MutableSharedFlow<Any?>(replay = 1)
        val trackResults = MutableSharedFlow<Any?>(replay = 1)
        val phoneResults = MutableSharedFlow<Any?>(replay = 1)
        val phoneCancelResults = MutableSharedFlow<Any?>(replay = 1)
        passportAccountResults = MutableSharedFlow<Any?>(replay = 1)
        passportResults = MutableSharedFlow<Any?>(replay = 1)
        credentialResults = MutableSharedFlow<Any?>(replay = 1)
        authSdkResults = MutableSharedFlow<Any?>(replay = 1)
        val factory = contracts.intentFactory
        // Only the launcher from this registration is stored; the other registrations keep no
        // launcher in this class.
        loginLauncher = activity.registerForActivityResult(
            PassportResultContract(factory, 1),
            ResultForwarder(screenResults, this, loginResults, 0)
        )

        // Both auto-login callbacks, variants 0 and 1, share this state and emit into
        // autoLoginResults.
        val autoLoginState = AutoLoginState()
        autoLoginState.passportApi = passportApi
        autoLoginState.lifecycleScope = lifecycleScope
        autoLoginState.results = autoLoginResults
        activity.registerForActivityResult(AutoLoginContract(intentFactory, 0), AutoLoginResultCallback(0, autoLoginState))
        activity.registerForActivityResult(AutoLoginContract(1), AutoLoginResultCallback(1, autoLoginState))

        activity.registerForActivityResult(
            PassportResultContract(factory, 9),
            FallbackResultForwarder(accountCancelResults, this, accountResults, 0)
        )
        val resultMapper = ResultMapper(1)
        activity.registerForActivityResult(WrappedResultContract(resultMapper, factory), ResultEmitter(18, tokenResults, this))
        activity.registerForActivityResult(PassportResultContract(factory, 6), DependencyEventHandler(this, 0))
        activity.registerForActivityResult(ResultContractAdapter(1, contracts), DependencyEventHandler(this, 1))
        activity.registerForActivityResult(
            PassportResultContract(factory, 3),
            DualResultForwarder(screenResults, this, bindResults, 0)
        )
        activity.registerForActivityResult(
            PassportResultContract(factory, 0),
            ResultForwarder(screenResults, this, authResults, 1)
        )
        activity.registerForActivityResult(PassportResultContract(factory, contracts), ResultEmitter(18, trackResults, this))
        activity.registerForActivityResult(
            PassportResultContract(factory, 2),
            FallbackResultForwarder(screenResults, this, logoutResults, 1)
        )
        activity.registerForActivityResult(
            PassportResultContract(factory, 4),
            DualResultForwarder(phoneCancelResults, this, phoneResults, 1)
        )
        activity.registerForActivityResult(PassportResultContract(factory, 10), DependencyEventHandler(this, 2))
        activity.registerForActivityResult(PassportResultContract(factory, 7), DependencyEventHandler(this, 3))
        activity.registerForActivityResult(PassportResultContract(factory, 8), DependencyEventHandler(this, 4))
        activity.registerForActivityResult(AutoLoginContract(3), DependencyEventHandler(this, 5))
        activity.registerForActivityResult(AutoLoginContract(factory, 2), DependencyEventHandler(this, 6))
    }
}
