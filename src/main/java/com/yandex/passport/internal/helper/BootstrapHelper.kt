package com.yandex.passport.internal.helper

/**
 * Runs once before the accounts are first read in a process (the accounts that other apps of the
 * sign-in family announce are taken in here); reading the accounts calls it each time.
 */
fun interface BootstrapHelper {
    fun prepare()
}
