/*
 * Builds the bouncer's parameters from each LoadAccounts action. The filtered-accounts use case
 * supplies a snapshot, the relevant accounts and the effective login properties. buildState
 * combines these with per-account badges, child accounts, the preselected account and the
 * phone-binding account. The result leaves as a SortAccounts action, so later middlewares see the
 * loaded parameters only through that action.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import android.text.TextUtils
import com.yandex.passport.api.AccountType
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.badges.BadgesFetcher
import com.yandex.passport.internal.badges.BadgesFilter
import com.yandex.passport.internal.badges.BadgesParams
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters
import com.yandex.passport.internal.ui.bouncer.model.ChildAccount
import com.yandex.passport.internal.ui.bouncer.model.CommonAccount
import com.yandex.passport.internal.ui.bouncer.model.LoadAccounts
import com.yandex.passport.internal.ui.bouncer.model.SortAccounts
import com.yandex.passport.internal.usecase.GetChildrenParams
import com.yandex.passport.internal.usecase.GetChildrenUseCase
import com.yandex.passport.internal.usecase.LoadFilteredAccountsUseCase
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import mvi.ActionMiddleware

/**
 * Turns each LoadAccounts action into a SortAccounts carrying freshly built bouncer parameters;
 * other actions are dropped here.
 */
internal class AccountsLoadMiddleware(
    private val loadAccountsUseCase: LoadFilteredAccountsUseCase,
    private val getChildrenInfoUseCase: GetChildrenUseCase,
    private val getAllowedBadgesUseCase: BadgesFetcher,
    private val getBadgesForAccountUseCase: BadgesFilter
) : ActionMiddleware<BouncerAction> {

    /**
     * Every action other than LoadAccounts is dropped here, and each LoadAccounts yields exactly
     * one SortAccounts once buildState returns.
     */
    override fun process(actions: Vd.V_2<BouncerAction>): Vd.i_2<BouncerAction> {
        return actions.filterIsInstance<LoadAccounts>()
            .map { SortAccounts(buildState(it)) }
    }

    private suspend fun buildState(action: LoadAccounts): BouncerParameters {
        val result = loadAccountsUseCase.execute(action.loginProperties)
        val snapshot = result.accountsSnapshot
        val accounts = result.relevantAccounts
        // From here on the code reads the login properties returned by the use case, not the ones
        // on the action.
        val loginProperties = result.loginProperties

        val uid = loginProperties.uid
        val login = loginProperties.login

        // A uid takes priority over a login. With both set, only the uid is looked up, and a uid
        // missing from the snapshot gives null with no fallback to the login.
        val selectedAccount: AccountInfo? = when {
            uid != null -> snapshot.getAccountByUid(uid)
            login != null -> snapshot.getAccountByName(login)
            else -> null
        }
        // An empty allowed-badges list becomes null, so the loop skips per-account filtering and
        // gives every account an empty badge list.
        val badges = getAllowedBadgesUseCase.run(Unit).ifEmpty { null }
        val commonAccounts = mutableListOf<CommonAccount>()
        val childrenInfo = mutableMapOf<String, List<ChildAccount>>()
        for (account in accounts) {
            val accBadges = if (badges == null) {
                emptyList()
            } else {
                // An account with no stored passport account, or with no raw user-info body, also
                // gets an empty badge list.
                snapshot.getPassportAccount(account.androidAccount)
                    ?.userInfo?.body
                    ?.let { rawUserInfo ->
                        getBadgesForAccountUseCase.run(BadgesParams(rawUserInfo, badges))
                    } ?: emptyList()
            }
            commonAccounts.add(CommonAccount(account, accBadges))
            // Children are looked up only for non-LITE accounts and are keyed by account name. A
            // failed lookup leaves no entry for that account.
            if (account.accountType() != AccountType.LITE) {
                getChildrenInfoUseCase.execute(GetChildrenParams(account.name, account.uid.environment, loginProperties.filter))
                    .onSuccess { childAccounts ->
                        childrenInfo[account.name] = childAccounts
                    }
            }
        }
        val bindPhoneAccount = loginProperties.bindPhone?.uid?.let { uid ->
            snapshot.getAccountByUid(uid)
        }
        // isRelogin is true when a uid matched a stored account, or when any non-empty login was
        // given, whether or not it was found. Account change is always allowed from this path.
        return BouncerParameters(
            loginProperties = loginProperties,
            accounts = commonAccounts,
            childInfoAccount = childrenInfo,
            selectedAccount = selectedAccount,
            bindPhoneAccount = bindPhoneAccount,
            isRelogin = (uid != null && selectedAccount != null) || !TextUtils.isEmpty(login),
            isAccountChangeAllowed = true,
        )
    }
}
