package com.yandex.passport.internal.ui.challenge.delete

/**
 * What the account deletion challenge tells its screen: the outcome, a relogin, a page to open
 * outside, or a step (submit, retry, cancel).
 */
interface DeleteForeverEvent
