/*
 * Checks that RoundaboutAdapter hands each item to a row made by the provider for that item's
 * kind. Each provider builds a recording Row that adds every item it binds to its own list. The
 * test walks every adapter position the way a RecyclerView would: it creates a holder for the
 * position's view type, then binds it. Comparing the lists then shows which provider served which
 * item.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import adapters.ItemViewBase
import android.accounts.Account
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.ui.callbacks.ItemHolder
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.ui.bouncer.roundabout.items.EmptyItem
import com.yandex.passport.internal.ui.bouncer.roundabout.items.Phonish
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoundaboutAdapterTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Test row that records bound items. The list is shared by every row one provider builds, so
     * it collects all items of that kind.
     */
    private class Row(private val bound: MutableList<Any>, context: android.content.Context) : ItemViewBase<Any, View>() {
        private val holder = object : ItemHolder<View> {
            override val ctx = context
            override val view = View(context)
        }

        override fun itemHolder(): ItemHolder<View> = holder

        // Adding to the list is the only side effect, so the lists show exactly what reached bind.
        override suspend fun bind(item: Any) {
            bound += item
        }
    }

    @Test
    fun eachRowIsBuiltByTheDelegateOfItsKind() {
        val phonishRows = mutableListOf<Any>()
        val addRows = mutableListOf<Any>()
        val unused = mutableListOf<Any>()
        // Provider order matters here. The first provider's rows should get the EmptyItem and the
        // second's the Phonish, so their lists are named to match.
        val adapter = RoundaboutAdapter(
            Provider { Row(addRows, context) },
            Provider { Row(phonishRows, context) },
            Provider { Row(unused, context) },
            Provider { Row(unused, context) },
        )
        // A Phonish needs a full AccountInfo. This one uses uid 7 with a parsed user body.
        val account = AccountInfo(
            Uid2.create(Environment2.TEAM_PRODUCTION, 7L), Account("user7", "com.yandex.passport"),
            MasterToken("token"), UserInfo.createFromBody("""{"uid":7,"display_name":"User 7","primary_alias_type":10}""", null),
        )
        val phonish = Phonish(account, "+79001234567", null)
        adapter.submitList(listOf(phonish, EmptyItem.INSTANCE))

        val parent = FrameLayout(context)
        // Passing each position's own view type to onCreateViewHolder is what makes the adapter
        // choose a provider per item kind.
        for (position in 0 until adapter.itemCount) {
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
        }
        // bind is a suspend function. Idling the main looper runs any work queued on it before the
        // lists are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any>(phonish), phonishRows)
        assertEquals(listOf<Any>(EmptyItem.INSTANCE), addRows)
        // The third and fourth providers' rows must never bind, because the list holds no item of
        // their kinds.
        assertEquals(emptyList<Any>(), unused)
    }
}
