/*
 * Creates a push channel tagged "ok" at importance none in the system NotificationManager, then
 * builds NotificationsViewModel over a real catalog, channel manager and calendar layers
 * repository. channelList must hold one ExpandableGroup per catalog service with a push tag, in
 * catalog order, so a group is found by its tag's index. The "ok" group must be neither expanded
 * nor selectable, and its header must send "ok" on the navigator's screen channel. The first child
 * of the "calendar" group starts switched on. Its badge action must switch it off in the list and
 * store the event name in PushNotificationsDiskDataSource.
 */
package app.debugmenu

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.debug.settings.CustomHostsDiskDataSource
import app.debug.settings.CustomHostsRepository
import app.experiments.DatabaseHelper
import app.experiments.ExperimentsLocalDataSource
import app.experiments.ExperimentsRepository
import app.flow.collect.ServiceCatalog
import app.gap.network.ApiConfig
import app.layoutmanager.FeatureRepository
import app.locale.LanguageResolver
import app.navigation.EventBus
import app.navigation.Navigator
import app.notifications.NotificationChannelsManager
import app.notifications.PushNotificationsDiskDataSource
import app.scope.AppScope
import app.services2.ServiceFormatter
import app.ui2.TimeProvider2
import coroutine.CalendarLayersApi
import coroutine.CalendarLayersRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import listitems.ExpandableGroup
import listitems.NamedFlagItem
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StubNetwork
import testing.idleMainUntil

/**
 * Settings, notifications: a group per service with a push channel; a channel the system switched
 * off shows off and closed, and its switch opens the channel's system settings; an event switched
 * off is stored and shows off.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelTest {
    @Test
    fun aSystemDisabledChannelShowsOffAndAnEventSwitchedOffIsStored() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val net = StubNetwork(null, "")
        val system = context.getSystemService(NotificationManager::class.java)
        // IMPORTANCE_NONE is the system's off state for a channel. Only "ok" gets it, so only that
        // group is expected closed.
        system.createNotificationChannel(NotificationChannel("ok", "Approvals", NotificationManager.IMPORTANCE_NONE))
        val layoutManager = object : FeatureRepository { override suspend fun reload() {} }
        val catalog = ServiceCatalog(
            ExperimentsRepository(ExperimentsLocalDataSource(context, AppScope()), net.reporter), context,
            DatabaseHelper(context, net.reporter), net.session,
            CustomHostsRepository(CustomHostsDiskDataSource(context, Json)) { layoutManager }, layoutManager, AppScope(),
        )
        val navigator = Navigator(EventBus())
        val viewModel = NotificationsViewModel(
            NotificationChannelsManager(PushNotificationsDiskDataSource(context), system), navigator, catalog,
            ServiceFormatter(LanguageResolver(context)), CalendarLayersRepository(CalendarLayersApi(net.requestProcessor, ApiConfig()), net.reporter),
            object : TimeProvider2 {},
        )

        assertTrue(idleMainUntil { viewModel.channelList.value.isNotEmpty() })
        val groups = viewModel.channelList.value.map { it as ExpandableGroup }
        // mapNotNull drops services without push settings, leaving the tags in the same order as
        // the groups.
        val tags = catalog.servicesFlow.value.mapNotNull { it.pushSettings?.tag }
        assertEquals(tags.size, groups.size)
        // For example, tags ["ok", "calendar"] expect [false, true].
        assertEquals(tags.map { it != "ok" }, groups.map { it.expanded })
        assertEquals(tags.map { it != "ok" }, groups.map { it.selectable })
        // The system-disabled channel's switch asks for the system's settings of that channel.
        groups[tags.indexOf("ok")].header!!.invoke()
        var opened: String? = null
        // Reads the screen channel without suspending, once per poll, until a value arrives. The
        // lambda saves that value in opened for the assertion.
        idleMainUntil { opened = navigator.events.screenChannel.tryReceive().getOrNull(); opened != null }
        assertEquals("ok", opened)

        val calendar = groups[tags.indexOf("calendar")]
        val event = calendar.children!![0] as NamedFlagItem
        assertEquals(true, event.flag)
        // Toggles the event. The list is then rebuilt, so the checks below read a fresh group from
        // channelList instead of the old event object.
        event.badge!!.invoke()
        idleMainUntil { ((viewModel.channelList.value[tags.indexOf("calendar")] as ExpandableGroup).children!![0] as NamedFlagItem).flag.not() }
        assertEquals(false, ((viewModel.channelList.value[tags.indexOf("calendar")] as ExpandableGroup).children!![0] as NamedFlagItem).flag)
        // Read from a new data source on the same context. The switched-off event must be the only
        // entry.
        assertEquals(setOf("calendar-event-created"), runBlocking { PushNotificationsDiskDataSource(context).dataSource.first() })
    }
}
