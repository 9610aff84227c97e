package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

/** The action bound to one of the logout bottom sheet's buttons (BottomSheetData holds one per button). */
fun interface BottomSheetAction {
    fun invoke()
}
