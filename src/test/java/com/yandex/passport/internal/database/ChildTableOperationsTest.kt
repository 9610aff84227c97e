/*
 * Checks that members saved under a parent name through DatabaseHelper come back from its
 * child-table operations as that parent's children, each paired with its uid and parent name. A
 * parent name with nothing saved under it gets an empty list.
 */
package com.yandex.passport.internal.database

import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.internal.network.backend.requests.Member
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChildTableOperationsTest {
    private val helper = DatabaseHelper(ApplicationProvider.getApplicationContext())

    @Test
    fun theMembersSavedForAParentComeBackAsItsChildren() {
        // The member is given uid 7 as an Int, and the assertion below expects it back as 7L.
        helper.saveMembers("parent", listOf(Member(7, hasPlus = true, displayLogin = "kid", displayName = "Kid", publicName = "K")))

        val children = helper.childTableOperations.getChildrenChallenges("parent")

        assertEquals(listOf(7L to "parent"), children.map { it.uid to it.parentName })
        // A parent with no saved members yields an empty list, not null or an error.
        assertEquals(emptyList<Any>(), helper.childTableOperations.getChildrenChallenges("other"))
    }
}
