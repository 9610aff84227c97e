/*
 * Gathers a one-shot diagnostic snapshot from the injected helpers: the package version, the
 * analytics device id, the modern accounts and the saved experiments. All of it is serialized into
 * a single JSON object.
 */
package com.yandex.passport.internal.util

import android.content.ContentResolver
import android.content.pm.PackageManager
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** What the debug information screens read about the application, its accounts and experiments. */
class DebugInfoUtil(
    val packageName: String,
    val packageManager: PackageManager,
    val contentResolver: ContentResolver,
    val analyticsHelper: AnalyticsHelper,
    val androidAccountManagerHelper: AndroidAccountManagerHelper,
    val accountsRetriever: AccountProvider2,
    val experimentsHolder: ExperimentsProvider,
) {
    /** The application, its device id, the stored accounts and the saved experiments, as JSON text. */
    @Throws(JSONException::class)
    fun getDebugJson(): String {
        // Each account becomes {"uid": "...", "name": "..."}, with the uid as a string. With no
        // modern accounts, the array stays empty but is still written.
        val accounts = JSONArray()
        accountsRetriever.fetchAccount().getModernAccounts().forEach { account ->
            accounts.put(JSONObject().put("uid", account.uid.toString()).put("name", account.name))
        }
        // getPackageInfo throws NameNotFoundException when packageName is not installed, and
        // nothing here catches it. On Android, put with a null value removes the key, so a null
        // versionName or device id leaves that key out of the text.
        return JSONObject()
            .put("package", packageName)
            .put("version", packageManager.getPackageInfo(packageName, 0).versionName)
            .put("device_id", analyticsHelper.getDeviceId())
            .put("accounts", accounts)
            .put("experiments", JSONObject(experimentsHolder.getSavedExperiments()))
            .toString()
    }
}
