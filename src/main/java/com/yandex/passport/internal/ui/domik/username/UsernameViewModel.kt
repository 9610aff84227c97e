package com.yandex.passport.internal.ui.domik.username

import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment
import com.yandex.passport.internal.usecase.UpgradePhonishUseCase

/**
 * The use case and router are held but never used by this class.
 */
internal class UsernameViewModel(
    private val upgradePhonishUseCase: UpgradePhonishUseCase,
    private val domikRouter: DomikRouter
) : DomikBaseFragment() {
    // todo вьюмодель вообще не реализована, прнимает на вход
    //  usecase и dr
}
