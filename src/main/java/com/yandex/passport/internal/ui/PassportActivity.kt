package com.yandex.passport.internal.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the sign-in SDK's activities; its screens put their toolbar in the action bar and show
 * the up arrow through [displayHomeAsUp].
 */
internal open class PassportActivity : AppCompatActivity() {

    fun displayHomeAsUp() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
