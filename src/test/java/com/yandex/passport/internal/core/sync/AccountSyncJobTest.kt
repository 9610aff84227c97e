/*
 * Drives one manual account sync as the Android sync framework would. It finds the app's
 * sync-adapter service from the manifest, reads the account type and authority from the adapter
 * XML, binds the service and calls startSync over the ISyncAdapter binder. Completion arrives
 * through ISyncContext.onFinished, which stores the SyncResult, and the main looper is idled until
 * it appears. The result must carry no error, and the stored display name must be the server's new
 * one.
 */
package com.yandex.passport.internal.core.sync

import android.app.Application
import android.content.ContentResolver
import android.content.ISyncAdapter
import android.content.ISyncContext
import android.content.Intent
import android.content.SyncResult
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.internal.di.PassportDi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBinder
import stubs.server.StubServer
import testing.SdkSignIn
import testing.idleMainUntil

@RunWith(RobolectricTestRunner::class)
class AccountSyncJobTest {
    private val server = StubServer.start()
    private val sdk = SdkSignIn(server)

    @After
    fun stop() = server.stop()

    /**
     * A sync of a signed-in account, as the system runs it (the manifest's sync service for the account
     * type and authority its sync-adapter XML declares, bound and asked to sync), stores the account's
     * info as the service now gives it.
     */
    @Test
    fun syncStoresTheAccountsInfoAsTheServiceNowGivesIt() {
        val uid = sdk.signIn(SdkSignIn.STAFF)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The account is read through the process-wide component, the same store that is read
        // again after the sync.
        val account = PassportDi.getPassportProcessGlobalComponent().getAccountsRetriever().fetchAccount()[uid]!!.androidAccount
        // The login is changed after sign-in, so the old name is what is stored and only a sync
        // can produce the new one.
        sdk.stub.logins[uid.value] = "renamed"
        val intent = Intent("android.content.SyncAdapter").setPackage(app.packageName)
        // single() fails if the package declares no sync-adapter service, or more than one.
        val service = app.packageManager.queryIntentServices(intent, PackageManager.GET_META_DATA).single().serviceInfo
        val xml = app.resources.getXml(service.metaData.getInt("android.content.SyncAdapter"))
        // The parser skips events until the sync-adapter start tag, so the attributes below are
        // read from that element.
        while (xml.name != "sync-adapter") xml.next()
        val ns = "http://schemas.android.com/apk/res/android"
        assertEquals(account.type, xml.getAttributeValue(ns, "accountType"))
        // contentAuthority is a resource reference, so its id is resolved to a string; 0 is the
        // default id when the attribute is absent.
        val authority = app.getString(xml.getAttributeResourceValue(ns, "contentAuthority", 0))
        var result: SyncResult? = null
        val syncContext = object : ISyncContext.Stub() {
            override fun sendHeartbeat() = Unit
            override fun onFinished(syncResult: SyncResult) { result = syncResult }
        }
        // Robolectric instantiates the manifest's service class and creates it, then binds it with
        // the same intent to get the adapter binder.
        val binder = Robolectric.buildService(Class.forName(service.name).asSubclass(android.app.Service::class.java), intent).create().get().onBind(intent)
        // The calling uid is set to the system's, so the binder call arrives as if the system
        // process made it.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID)

        // SYNC_EXTRAS_MANUAL marks this sync as a manual one.
        ISyncAdapter.Stub.asInterface(binder).startSync(syncContext, authority, account, Bundle().apply { putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true) })

        // assertTrue fails if idleMainUntil gives up before onFinished has run.
        assertTrue(idleMainUntil { result != null })
        // The result's text is the failure message, so a failed sync shows its contents.
        assertFalse(result.toString(), result!!.hasError())
        // The display name must now be the login the stub gives after the change.
        assertEquals("renamed", PassportDi.getPassportProcessGlobalComponent().getAccountsRetriever().fetchAccount()[uid]!!.primaryDisplayName())
    }
}
