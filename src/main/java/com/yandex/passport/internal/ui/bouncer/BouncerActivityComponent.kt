package com.yandex.passport.internal.ui.bouncer

/** The bouncer screen's component as its own graph gives it: the view, the wishes and the slabs under their component names. */
internal interface BouncerActivityComponent : BouncerComponent {
    override fun getUi(): BouncerActivityUi
    override fun getWishSource(): BouncerWishSource
    override fun getRenderer(): BouncerActivityRenderer
}
