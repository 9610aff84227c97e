package com.yandex.passport.sloth.ui

/** The screen's wish to have its page loaded again (the retry of a page that failed with an HTTP error). */
class LoadingState : UiEvent
