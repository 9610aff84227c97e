package com.yandex.passport.internal.ui.domik

/**
 * The look of the sign-in flow's screens; one instance per DomikComponent, from
 * DomikDesignModule.designFactory.
 */
class DomikDesign
