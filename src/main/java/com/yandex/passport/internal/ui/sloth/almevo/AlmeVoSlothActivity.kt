package com.yandex.passport.internal.ui.sloth.almevo

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.api.exception.ErrorsException
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.ui.sloth.SlothParamsHandoff
import com.yandex.passport.sloth.Dismiss
import com.yandex.passport.sloth.Relogin as ReloginRequest
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.SlothExternalUrlResult
import com.yandex.passport.sloth.SlothIdle
import com.yandex.passport.sloth.SlothLoginResult
import com.yandex.passport.sloth.SlothOpenUrlResult
import com.yandex.passport.sloth.data.SlothParams
import kotlinx.coroutines.launch

/**
 * The web card screen: builds its component from the session's params, shows the card and runs the
 * session in [viewModel]. The session's results end the screen as AutoLoginContract case 10 reads
 * them (a login with RESULT_OK, an error with code 13 and its exception, a link to open with a
 * purpose with code 42 for the host, a close without a result), and so do its commands (a dismiss
 * with code 666, a relogin request with code 392 and the account); external links go to the browser.
 */
internal class AlmeVoSlothActivity : AppCompatActivity() {

    lateinit var component: AlmeVoComponent

    val viewModel: Lazy<AlmeVoViewModel> = viewModels(factoryProducer = ViewModelsFactoryProvider)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The params live in this process only; a screen restored without them has nothing to show.
        val params = SlothParamsHandoff.params(intent) ?: run {
            finish()
            return
        }
        component = PassportDi.getPassportProcessGlobalComponent()
            .createAlmeVoSlothComponent(AlmeVoDependencyHolder(this, params))
        setContentView(component.ui.view)

        lifecycleScope.launch {
            viewModel.value.errorChannel.collect { result ->
                when (result) {
                    SlothIdle.SECONDARY -> finishWith(null)
                    is SlothLoginResult -> finishWith(Activity.RESULT_OK)
                    is SlothErrorResult ->
                        finishWith(13, Intent().putExtra("exception", ErrorsException.from(result.errors)))
                    is SlothOpenUrlResult -> finishWith(
                        42, Intent().putExtra("passport-result-url", result.url).putExtra("passport-result-purpose", result.purpose),
                    )
                    is SlothExternalUrlResult -> openInBrowser(result.url)
                }
            }
        }
        lifecycleScope.launch {
            // The page's commands: its dismiss hands the account choice back to the host, its
            // relogin request the account to sign in again.
            viewModel.value.sessionChannel.collect { action ->
                when (val effect = (action as? SessionAction)?.effect) {
                    Dismiss.instance -> finishWith(666)
                    is ReloginRequest -> finishWith(
                        392,
                        Intent().putExtra("passport-result-environment", Environment2.valueOf(effect.uid.accountEnvironment.name).id)
                            .putExtra("passport-result-uid", effect.uid.value),
                    )
                }
            }
        }
        lifecycleScope.launch {
            AlmeVoSlothStartJob(this@AlmeVoSlothActivity, params).run()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) SlothParamsHandoff.release(intent)
    }

    private fun finishWith(resultCode: Int?, data: Intent? = null) {
        resultCode?.let { setResult(it, data) }
        finish()
    }

    private fun openInBrowser(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            finishWith(Activity.RESULT_CANCELED)
        }
    }

    companion object {
        fun createIntent(context: Context, params: SlothParams): Intent =
            SlothParamsHandoff.createIntent(context, AlmeVoSlothActivity::class.java, params)
    }
}
