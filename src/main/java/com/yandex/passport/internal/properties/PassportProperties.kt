/*
 * Collects login settings in mutable fields and turns them into a LoginProperties through build().
 * It can be seeded from an existing LoginProperties by the secondary constructor, or from any
 * PerformActionContinuation through copyFrom, which copies fewer fields as the runtime type of the
 * source gets less specific. filter is lateinit, so it must be assigned before build() is called,
 * either directly, through setPassportFilter, the constructor or copyFrom; otherwise build()
 * throws. build() runs several nested values through copy-style helpers before passing them on,
 * and passes the others as they are.
 */
package com.yandex.passport.internal.properties

import com.yandex.passport.api.AccountOrigin
import com.yandex.passport.api.EmitWebCaseContinuation
import com.yandex.passport.api.Environment2
import com.yandex.passport.api.PerformActionContinuation
import com.yandex.passport.api.ProcessLogin
import com.yandex.passport.api.internal.InternalPassportProperties
import com.yandex.passport.api.limited.LimitedPassportProperties
import com.yandex.passport.common.bitflag.FlagSet
import com.yandex.passport.internal.AnimationTheme
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.AccountBundle
import com.yandex.passport.internal.entities.AccountDetails
import com.yandex.passport.internal.entities.TurboAuthParams
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.network.backend.requests.RequestFactory3
import com.yandex.passport.internal.network.backend.requests.SecondaryRequestFactory
import filters.EntryPoints
import app.ui.callbacks.ViewFactory
import options.OptionHelpers
import params.copyConfig
import app.ui.support.UiHelpers
import app.security.AuthSdkArgsReader

public class PassportProperties() : PerformActionContinuation, InternalPassportProperties, LimitedPassportProperties {
    /**
     * isDebug and tag are never filled by the secondary constructor or copyFrom; they reach
     * build() only when set directly on this object.
     */
    public var isDebug: Boolean = false
    override var tag: String? = null
    override var theme: Environment2 = Environment2.FOLLOW_SYSTEM
    /**
     * build() does not pass this instance on; it creates a new PageLoadAction with the uid run
     * through Uid2.Companion.copy and the value kept.
     */
    override var uidContext: PageLoadAction = PageLoadAction(null, null)
    /**
     * Default used until a source or caller replaces it; build() passes whichever value is current
     * through Q rather than handing it over directly.
     */
    override var uiSettings: UiSettings = UiSettings(
        false,
        false,
        ProcessLogin.LOGIN_OR_PHONE,
        true,
        null,
        null,
        null,
        null,
        false,
        false,
        null,
        OptionHelpers.copyOptions(OptionHelpers.toOptions(RequestFactory3(5))),
        UiHelpers.copyProperties(UiHelpers.toProperties(SecondaryRequestFactory(5))),
        false
    )
    override var extras: Map<*, *> = emptyMap<Any?, Any?>()
    /**
     * This is a val initialised once from extras, while extras still holds the empty map. Later
     * assignments to extras, in the constructor or in copyFrom, do not change it, so build()
     * always receives the map captured at construction.
     */
    override val defaultExtras: Map<*, *> = extras
    override var clientId: String? = null
    public var returnUrl: String? = null
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so build()
     * checks isInitialized first and throws its own message instead.
     */
    override lateinit var filter: EmitWebCaseContinuation
    override var bounds: AnimationTheme? = null
    override var passportUid: Uid2? = null
    override var isFilterLocked: Boolean = false
    override var isAutoLogin: Boolean = false
    override var loginAction: AccountOrigin? = null
    override var loginHint: String? = null
    public var isRelogin: Boolean = false
    public var passportSession: AccountDetails? = null
    override var environment: ConstraintClickListener? = null
    override var accountSettings: TurboAuthParams? = null
    override var sdkInfo: AccountParams? = null
    override var isSocialLogin: Boolean = false
    override var userAgent: String? = null
    public var isPasswordRequired: Boolean = false
    override var isSkipOnboarding: Boolean = false

    /**
     * this() runs first so every default is in place, then 22 fields are overwritten from source.
     * isDebug and tag keep their defaults, and defaultExtras stays the empty map captured at
     * construction.
     */
    public constructor(source: LoginProperties) : this() {
        clientId = source.clientId
        returnUrl = source.returnUrl
        filter = source.filter
        theme = source.theme
        bounds = source.bounds
        passportUid = source.passportUid
        isFilterLocked = source.isFilterLocked
        isAutoLogin = source.isAutoLogin
        loginAction = source.loginAction
        loginHint = source.loginHint
        isRelogin = source.isRelogin
        passportSession = source.passportSession
        uidContext = source.uidContext
        uiSettings = source.uiSettings
        environment = source.environment
        extras = source.extras
        accountSettings = source.accountSettings
        sdkInfo = source.sdkInfo
        userAgent = source.userAgent
        isSocialLogin = source.isSocialLogin
        isPasswordRequired = source.isPasswordRequired
        isSkipOnboarding = source.isSkipOnboarding
    }

    /**
     * Copies a subset of fields chosen by the runtime type of the source. A LoginProperties source
     * copies the same 22 fields as the constructor. Any other LimitedPassportProperties skips
     * returnUrl, isRelogin, passportSession and isPasswordRequired. Any other
     * PerformActionContinuation also skips clientId and isSkipOnboarding. Fields that are not
     * copied keep their current values.
     */
    public fun copyFrom(properties: PerformActionContinuation?) {
        when (properties) {
            is LimitedPassportProperties -> {
                // The LoginProperties case is tested inside this branch, so such a source takes
                // the full copy instead of the reduced one below.
                if (properties is LoginProperties) {
                    clientId = properties.clientId
                    returnUrl = properties.returnUrl
                    filter = properties.filter
                    theme = properties.theme
                    bounds = properties.bounds
                    passportUid = properties.passportUid
                    isFilterLocked = properties.isFilterLocked
                    isAutoLogin = properties.isAutoLogin
                    loginAction = properties.loginAction
                    loginHint = properties.loginHint
                    isRelogin = properties.isRelogin
                    passportSession = properties.passportSession
                    uidContext = properties.uidContext
                    uiSettings = properties.uiSettings
                    environment = properties.environment
                    extras = properties.extras
                    accountSettings = properties.accountSettings
                    sdkInfo = properties.sdkInfo
                    userAgent = properties.userAgent
                    isSocialLogin = properties.isSocialLogin
                    isPasswordRequired = properties.isPasswordRequired
                    isSkipOnboarding = properties.isSkipOnboarding
                } else {
                    clientId = properties.clientId
                    filter = properties.filter
                    theme = properties.theme
                    bounds = properties.bounds
                    passportUid = properties.passportUid
                    isFilterLocked = properties.isFilterLocked
                    isAutoLogin = properties.isAutoLogin
                    loginAction = properties.loginAction
                    loginHint = properties.loginHint
                    uidContext = properties.uidContext
                    uiSettings = properties.uiSettings
                    environment = properties.environment
                    extras = properties.extras
                    accountSettings = properties.accountSettings
                    sdkInfo = properties.sdkInfo
                    userAgent = properties.userAgent
                    isSocialLogin = properties.isSocialLogin
                    isSkipOnboarding = properties.isSkipOnboarding
                }
            }

            else -> {
                // A null source fails the is check and lands here; returning leaves every field
                // unchanged.
                if (properties == null) {
                    return
                }
                // Assigning filter here also means a later build() passes its isInitialized check.
                filter = properties.filter
                theme = properties.theme
                bounds = properties.bounds
                passportUid = properties.passportUid
                isFilterLocked = properties.isFilterLocked
                isAutoLogin = properties.isAutoLogin
                loginAction = properties.loginAction
                loginHint = properties.loginHint
                uidContext = properties.uidContext
                uiSettings = properties.uiSettings
                environment = properties.environment
                extras = properties.extras
                accountSettings = properties.accountSettings
                sdkInfo = properties.sdkInfo
                userAgent = properties.userAgent
                isSocialLogin = properties.isSocialLogin
            }
        }
    }

    /**
     * A non-null uid is stored as the result of Uid2.Companion.copy rather than as the reference
     * the caller passed; null clears the field.
     */
    public fun updatePassportUid(value: Uid2?) {
        passportUid = value?.let { Uid2.Companion.copy(it) }
    }

    /**
     * Rebuilds the filter as an AccountBundle. The primary environment is converted with
     * Environment.from, the optional secondary one by its id, the flags are wrapped in a FlagSet,
     * and the preset is kept as is. When secondaryEnvironment is null, the bundle's current
     * account is null.
     */
    public fun setPassportFilter(filter: EmitWebCaseContinuation) {
        val accounts = Environment.from(filter.primaryEnvironment)
        val currentAccount = filter.secondaryEnvironment?.let { Environment.fromId(it.id) }
        val permissions = FlagSet(filter.flags)
        val preset = filter.preset
        this.filter = AccountBundle(accounts, currentAccount, permissions, preset)
    }

    /**
     * Nullable nested values are mapped only when non-null, so a null bounds, passportUid,
     * environment, accountSettings or sdkInfo stays null in the result. extras and defaultExtras
     * are passed as the same map references held here.
     */
    public fun build(): LoginProperties {
        // Checked before building, so a missing filter fails here with a clear message rather than
        // at the first read inside the call.
        if (!this::filter.isInitialized) {
            throw IllegalStateException("You must set filter")
        }
        return LoginProperties(
            clientId = clientId,
            isDebug = isDebug,
            returnUrl = returnUrl,
            filter = EntryPoints.toAccountBundle(filter),
            theme = theme,
            bounds = bounds?.copy(),
            passportUid = passportUid?.let { AuthSdkArgsReader.copyUid(it) },
            isFilterLocked = isFilterLocked,
            isAutoLogin = isAutoLogin,
            loginAction = loginAction,
            loginHint = loginHint,
            isRelogin = isRelogin,
            passportSession = passportSession,
            uidContext = PageLoadAction(uidContext.uid?.let { Uid2.Companion.copy(it) }, uidContext.value),
            uiSettings = com.bumptech.glide.d_2.Q(uiSettings),
            environment = environment?.let { ViewFactory.copyListener(it) },
            tag = tag,
            extras = extras,
            accountSettings = accountSettings?.let { TurboAuthParams(it) },
            sdkInfo = sdkInfo?.let { copyConfig(it) },
            isSocialLogin = isSocialLogin,
            userAgent = userAgent,
            isPasswordRequired = isPasswordRequired,
            defaultExtras = defaultExtras,
            isSkipOnboarding = isSkipOnboarding
        )
    }
}
