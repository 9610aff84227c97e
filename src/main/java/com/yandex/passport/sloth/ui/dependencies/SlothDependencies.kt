package com.yandex.passport.sloth.ui.dependencies

import adapters.ResultContractAdapter
import android.app.Activity
import android.content.Context
import androidx.lifecycle.w_2
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineScopeProvider
import com.yandex.passport.internal.autologin.AutoLoginContract
import com.yandex.passport.internal.autologin.AutoLoginResultCallback
import com.yandex.passport.internal.impl.DependencyEventHandler
import com.yandex.passport.internal.impl.DualResultForwarder
import com.yandex.passport.internal.impl.FallbackResultForwarder
import com.yandex.passport.internal.impl.IntentFactory
import com.yandex.passport.internal.impl.LimitedPassportApi
import com.yandex.passport.internal.impl.PassportApiImpl
import com.yandex.passport.internal.impl.PassportResultContract
import com.yandex.passport.internal.impl.ResultContracts
import com.yandex.passport.internal.impl.ResultForwarder
import com.yandex.passport.internal.impl.ResultMapper
import com.yandex.passport.internal.impl.WrappedResultContract
import com.yandex.passport.internal.ui.bouncer.model.ConnectivityStateHolder
import com.yandex.passport.internal.ui.sloth.DebugInformationDelegate
import com.yandex.passport.internal.ui.sloth.SlothWebViewSettings
import com.yandex.passport.sloth.ui.string.SlothStringProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.yandex.team.app.clean.app.AppActivity
import util.AutoLoginState
import util.ResultEmitter
import xd.E_2
import xd.t_2

/**
 * The three constructors fill the same nine fields with different kinds of values, so what each
 * Any field holds depends on which constructor built the instance.
 */
class SlothDependencies {
    @JvmField val activity: Any
    @JvmField val stringRepository: Any
    @JvmField val wishConsumer: Any
    @JvmField val orientationLocker: Any
    @JvmField val debugInformationDelegate: Any
    @JvmField val slothNetworkStatus: Any
    @JvmField val slothUiSettings: Any?
    @JvmField val applicationDetailsProvider: Any
    @JvmField val slothWebViewSettings: Any

    constructor(
        activity: Activity,
        stringRepository: SlothStringProvider,
        wishConsumer: ProgressListener,
        orientationLocker: ClientInfoProvider,
        coroutineScopes: CoroutineScopeProvider,
        debugInformationDelegate: DebugInformationDelegate,
        slothNetworkStatus: ConnectivityStateHolder,
        slothUiSettings: SlothUiSettings,
        applicationDetailsProvider: ApplicationDetailsProvider,
        slothWebViewSettings: SlothWebViewSettings
    ) {
        this.activity = activity
        this.stringRepository = stringRepository
        this.wishConsumer = wishConsumer
        this.orientationLocker = orientationLocker
        this.debugInformationDelegate = debugInformationDelegate
        this.slothNetworkStatus = slothNetworkStatus
        this.slothUiSettings = slothUiSettings
        this.applicationDetailsProvider = applicationDetailsProvider
        this.slothWebViewSettings = slothWebViewSettings
    }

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
        this.activity = lifecycleScope
        // With replay = 1, a collector that subscribes late still gets the latest result; each new
        // emission replaces the cached one.
        val loginResults = MutableSharedFlow<Any?>(replay = 1)
        val accountResults = MutableSharedFlow<Any?>(replay = 1)
        val logoutResults = MutableSharedFlow<Any?>(replay = 1)
        val authResults = MutableSharedFlow<Any?>(replay = 1)
        val bindResults = MutableSharedFlow<Any?>(replay = 1)
        val cancelResults = MutableSharedFlow<Any?>(replay = 1)
        // cancelResults is shared by the login, bind, auth and logout forwarders, so a cancel from
        // any of them arrives in one flow. Account and phone results have their own cancel flows.
        stringRepository = cancelResults
        val accountCancelResults = MutableSharedFlow<Any?>(replay = 1)
        val autoLoginResults = MutableSharedFlow<Any?>(replay = 1)
        val tokenResults = MutableSharedFlow<Any?>(replay = 1)
        wishConsumer = MutableSharedFlow<Any?>(replay = 1)
        orientationLocker = MutableSharedFlow<Any?>(replay = 1)
        val trackResults = MutableSharedFlow<Any?>(replay = 1)
        val phoneResults = MutableSharedFlow<Any?>(replay = 1)
        val phoneCancelResults = MutableSharedFlow<Any?>(replay = 1)
        debugInformationDelegate = MutableSharedFlow<Any?>(replay = 1)
        slothNetworkStatus = MutableSharedFlow<Any?>(replay = 1)
        slothUiSettings = MutableSharedFlow<Any?>(replay = 1)
        applicationDetailsProvider = MutableSharedFlow<Any?>(replay = 1)
        val factory = contracts.intentFactory
        // Only the launcher from this registration is stored; the other registrations keep no
        // launcher in this class.
        slothWebViewSettings = activity.registerForActivityResult(
            PassportResultContract(factory, 1),
            ResultForwarder(cancelResults, this, loginResults, 0)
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
            DualResultForwarder(cancelResults, this, bindResults, 0)
        )
        activity.registerForActivityResult(
            PassportResultContract(factory, 0),
            ResultForwarder(cancelResults, this, authResults, 1)
        )
        activity.registerForActivityResult(PassportResultContract(factory, contracts), ResultEmitter(18, trackResults, this))
        activity.registerForActivityResult(
            PassportResultContract(factory, 2),
            FallbackResultForwarder(cancelResults, this, logoutResults, 1)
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

    constructor(
        components: xd.j_2,
        nameResolver: hd.e_2,
        containingDeclaration: Mc.k,
        typeTable: Pc.A_2,
        versionRequirementTable: hd.f_2,
        metadataVersion: hd.a_2,
        container: dd.g_2?,
        parentDeserializer: E_2?,
        typeParameters: List<*>
    ) {
        activity = components
        stringRepository = nameResolver
        wishConsumer = containingDeclaration
        orientationLocker = typeTable
        debugInformationDelegate = versionRequirementTable
        slothNetworkStatus = metadataVersion
        slothUiSettings = container
        // For a declaration named Foo, this gives Deserializer for "Foo". With no container,
        // containerName is "[container not found]".
        val debugName = "Deserializer for \"${containingDeclaration.name}\""
        val containerName = container?.let { "Class '${it.a().a().a.a}'" } ?: "[container not found]"
        applicationDetailsProvider = E_2(this, parentDeserializer, typeParameters, debugName, containerName)
        slothWebViewSettings = t_2(this)
    }

    fun createChild(
        descriptor: Mc.k,
        typeParameterProtos: List<*>,
        nameResolver: hd.e_2,
        typeTable: Pc.A_2,
        versionRequirementTable: hd.f_2,
        metadataVersion: hd.a_2
    ): SlothDependencies {
        // The casts below only succeed on an instance built by the third constructor; for one
        // built otherwise they throw ClassCastException.
        val major = metadataVersion.b
        // From metadata version 1.4 on the passed table is used, for older versions this context's own one
        val requirements = if (major == 1 && metadataVersion.c >= 4 || major > 1) {
            versionRequirementTable
        } else {
            debugInformationDelegate as hd.f_2
        }
        // The child takes this context's E_2 as its parent and reuses its components and
        // container.
        val parent = applicationDetailsProvider as E_2
        return SlothDependencies(
            activity as xd.j_2,
            nameResolver,
            descriptor,
            typeTable,
            requirements,
            metadataVersion,
            slothUiSettings as dd.g_2?,
            parent,
            typeParameterProtos
        )
    }

    companion object {
        @JvmStatic
        fun createChildWithSameTables(
            context: SlothDependencies,
            descriptor: Pc.n_2,
            typeParameterProtos: List<*>
        ): SlothDependencies = context.createChild(
            descriptor,
            typeParameterProtos,
            context.stringRepository as hd.e_2,
            context.orientationLocker as Pc.A_2,
            context.debugInformationDelegate as hd.f_2,
            context.slothNetworkStatus as hd.a_2
        )
    }
}
