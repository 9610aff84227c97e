/*
 * Checks that stash method requests rebuild from bundles. A batch request written to a bundle and
 * read back keeps its method name, uids, cell and value. A missing value reads back as null. A
 * missing cell or uid makes construction throw IllegalStateException.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.entities.Uid2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MethodRequestBundleTest {

    private val uids = listOf(Uid2.create(Environment2.TEAM_PRODUCTION, 1130000000000001), Uid2.create(Environment2.PRODUCTION, 42))

    /**
     * Writes the uid list, the cell name under ParamKey.key and the value under ExtraKey.stashKey.
     * Either of the last two may be passed as null.
     */
    private fun stashBundle(cell: String?, value: String?) = Bundle().also {
        UidParamHolder.uids.write(it, uids)
        ParamKey.key.write(it, cell)
        ExtraKey.stashKey.write(it, value)
    }

    @Test
    fun stashBatchRequestIsRebuiltOnTheProviderSideFromItsOwnBundle() {
        val sent = StashValueBatchFactory(stashBundle("disk_pin_code", "1234"))

        val received = StashValueBatchFactory(sent.toBundle())

        assertEquals(ApiMethodName.StashValueBatch, received.method)
        assertEquals(uids, received.batchStep.value)
        // valueStep carries the cell name and keyStep carries the stored value, as the two
        // assertions show.
        assertEquals("disk_pin_code", received.valueStep.value)
        assertEquals("1234", received.keyStep.value)
    }

    @Test
    fun missingStashValueClearsTheCellWhileAMissingCellOrUidFails() {
        assertNull(StashValueFactory(stashBundle("disk_pin_code", null).also { ParamFunctions.uid.write(it, uids[0]) }).keyStep.value)

        assertThrows(IllegalStateException::class.java) { StashValueBatchFactory(Bundle().also { UidParamHolder.uids.write(it, uids) }) }
        // The single-uid StashValueFactory needs ParamFunctions.uid; the uid list alone does not
        // satisfy it.
        assertThrows(IllegalStateException::class.java) { StashValueFactory(stashBundle("disk_pin_code", "1")) }
    }
}
