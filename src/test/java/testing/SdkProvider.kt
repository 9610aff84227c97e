package testing

import android.accounts.Account
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.account.PassportAccountImpl
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.impl.ApiService
import com.yandex.passport.internal.methods.BaseParams
import com.yandex.passport.internal.methods.GetCurrentAccountMethod
import com.yandex.passport.internal.methods.ParamFunctions
import com.yandex.passport.internal.methods.requester.MethodRequester
import org.robolectric.Robolectric

/**
 * A stand-in for the SDK's provider side (its InternalProvider is not in the build), for the start
 * tests to register at the SDK's authority ([register]): the account the app makes current
 * is kept ([madeCurrent]) and becomes [current]; while an account is current, GetCurrentAccount
 * answers with it and GetToken with [TOKEN]. Other calls fail as the provider fails a call.
 */
class SdkProvider : ContentProvider() {
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        extras?.classLoader = javaClass.classLoader
        val uid = current
        return when {
            method == "SetCurrentAccount" -> Bundle().also {
                current = ParamFunctions.uid.parse(extras!!).also { madeCurrent += it }
            }
            method == "GetCurrentAccount" && uid != null -> Bundle().also {
                val account = PassportAccountImpl(uid, "Staff", null, null, "staff@corp.example", Account("staff", "team"))
                GetCurrentAccountMethod.RESULT_KIND.write(it, account)
            }
            method == "GetToken" && uid != null -> Bundle().also { BaseParams.RESULT.write(it, ClientToken(TOKEN, "app")) }
            else -> MethodRequester.failureReply(PassportErrorException("no account"))
        }
    }

    override fun onCreate() = true
    override fun query(u: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

    companion object {
        const val TOKEN = "staff-oauth-token"
        /** The account the start tests sign in with. */
        val STAFF: Uid2 = Uid2.create(Environment2.TEAM_PRODUCTION, 1130000000000001)
        var current: Uid2? = null
        val madeCurrent = mutableListOf<Uid2>()

        /** Registers the stand-in at the SDK's authority, with [current] (null: none) current. */
        fun register(current: Uid2?) {
            this.current = current
            madeCurrent.clear()
            val app = ApplicationProvider.getApplicationContext<Application>()
            Robolectric.setupContentProvider(SdkProvider::class.java, ApiService.authority(app.packageName))
        }
    }
}
