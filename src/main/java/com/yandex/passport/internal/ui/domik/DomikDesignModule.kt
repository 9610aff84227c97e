package com.yandex.passport.internal.ui.domik

import javax.inject.Provider

/** Provides the sign-in flow's DomikDesign (the component memoises it per DomikComponent). */
object DomikDesignModule {
    @JvmField
    val designFactory: Provider<DomikDesign> = Provider { DomikDesign() }
}
