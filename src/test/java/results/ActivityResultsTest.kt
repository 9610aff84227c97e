package results

import com.yandex.passport.api.PassportResults
import com.yandex.passport.api.t_2
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.entities.Uid2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityResultsTest {

    @Test
    fun hostReadsTheSignedInUidOfTheScreensResult() {
        val uid = Uid2.create(Environment2.TEAM_PRODUCTION, 1130000000000021)
        val result = t_2(uid, null, null, null, null, null).toActivityResult()

        val parsed = PassportResults.parseLoginResult(result.resultCode, result.data)

        assertEquals(uid, (parsed as t_2).a)
    }
}
