/*
 * Holds one instance of each performer class as a read-only public property, together with an
 * InternalProviderHelper and a DiaryRecorder, so that code given the container can reach any of
 * them by name. It has no behaviour of its own. Whoever constructs it passes every instance in,
 * and afterwards the container never creates or replaces them. The region comments group the three
 * upgrade-related performers.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.autologin.AutoLoginPerformer
import com.yandex.passport.internal.provider.InternalProviderHelper
import com.yandex.passport.internal.report.diary.DiaryRecorder

/**
 * Every parameter is required and has no default, so adding a performer means updating each
 * construction site. The declared type, not the property name, shows which class is held:
 * addAccountPerformer holds an AuthorizeByMasterTokenPerformer, authByQrLinkPerformer holds an
 * AuthorizeByTrackIdPerformer, and autoLoginPerformer comes from the autologin package.
 */
internal class PerformerContainer(
    val helper: InternalProviderHelper,
    val diaryRecorder: DiaryRecorder,

    // region Upgrades
    val getAccountUpgradeStatus: UpgradeStatusPerformer,
    val getCodeByUid: CodeByUidPerformer,
    val onAccountUpgradeDeclined: AccountUpgradeRefusePerformer,
    // endregion

    val logoutPerformer: ChallengeLogoutPerformer,
    val syncPerformer: PersonProfileSyncPerformer,
    val corruptMasterTokenPerformer: AccountsRefreshPerformer,

    val dropTokenPerformer: ClientTokenDroppingPerformer,

    val removeAccountPerformer: AccountRemovalPerformer,
    val getPersonProfilePerformer: PersonProfilePerformer,
    val setCurrentAccountPerformer: SetCurrentAccountPerformer,
    val getUidByNormalizedLoginPerformer: AccountLookupPerformer,

    val authorizeByRawJsonPerformer: LoginPerformer,
    val authorizeByUserCredentialsPerformer: LoginRequestPerformer,
    val sendAuthToTrackPerformer: DeviceAuthorizationPerformer2,
    val getCodeByCookiePerformer: CodeByCookiePerformer,
    val authorizeByForwardTrackPerformer: AuthorizeByForwardTrackPerformer,
    val getDeviceCodePerformer: DeviceAuthorizationPerformer,
    val authorizeByDeviceCodePerformer: AuthorizeByDeviceCodePerformer,
    val authorizeByCookiePerformer: AuthorizeByCookiePerformer,
    val authorizeByCodePerformer: AuthorizeByCodePerformer,
    val updateAvatarPerformer: UpdateAvatarPerformer,
    val uploadDiaryPerformer: DiaryUploadPerformer,
    val getAccountsListPerformer: GetAccountsPerformer,
    val getAccountByUidPerformer: GetAccountByUidPerformer,
    val getAccountByNamePerformer: GetAccountByNamePerformer,
    val getCurrentAccountPerformer: CurrentAccountPerformer,
    val getAccountByMachineReadableLoginPerformer: GetAccountByMachineReadableLoginPerformer,
    val isMasterTokenValidPerformer: MasterTokenTombstonePerformer,
    val acceptDeviceAuthorizationPerformer: AcceptDeviceAuthorizationPerformer,
    val getTokenPerformer: GetClientTokenPerformer,
    val addAccountPerformer: AuthorizeByMasterTokenPerformer,
    val getChildCodeByUidParentPerformer: ChildCodePerformer,
    val autoLoginPerformer: AutoLoginPerformer,
    val getLinkageStatePerformer: CheckLinkagePerformer,
    val getTrackPayloadPerformer: TrackPayloadPerformer,
    val getQrLinkPerformer: GetQrLinkPerformer,
    val authByQrLinkPerformer: AuthorizeByTrackIdPerformer,
    val trackFromMagicPerformer: GetTrackFromMagicPerformer,
    val updateAuthCookiePerformer: GetCookieByTokenPerformer,
    val getAuthCookiePerformer: AuthCookiePerformer,
    val flagCredentialManagerPerformer : FlagPerformer,
    val getLocationIdPerformer : GetAccountPerformer
)
