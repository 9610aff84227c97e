package com.yandex.passport.internal.sloth.credentialmanager

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.di.PassportDi
import kotlinx.coroutines.launch
import com.yandex.passport.internal.ui.base.BaseActivity

internal class RequestCredentialManagerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The shared credential manager's request runs tied to the activity lifecycle: if the
        // activity is destroyed first, the wait is cancelled and no result is set. The block sets
        // the result under the keys the caller reads and finishes the activity.
        val credentialManager = PassportDi.getInstance().credentialManagerInterface
        lifecycleScope.launch {
            RequestCredentialManagerSuspendLambda(credentialManager, this@RequestCredentialManagerActivity).invoke(this)
        }
    }

    companion object {
        const val defaultFlags = 0
    }
}
