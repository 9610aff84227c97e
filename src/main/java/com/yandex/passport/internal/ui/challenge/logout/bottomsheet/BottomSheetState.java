package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

/**
 * Bottom sheet state
 */
public interface BottomSheetState {
}
