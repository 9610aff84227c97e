package app.calendar.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.layout.ColumnScope
import app.ui.compose.callComposable

/**
 * The calendar widget's column contents that ComposableSingletons and PreviewSingletons hold once:
 * [forWidget] asks for the calendar permission, [forPreview] says there are no more events.
 */
class SingletonContent(val kind: Int) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.callComposable(@Composable {
        (if (kind == 0) CalendarWidgetContent.PermissionsRequest else CalendarWidgetContent.NoEvents)(scope)
    })

    companion object {
        @JvmField val forWidget = SingletonContent(0)
        @JvmField val forPreview = SingletonContent(1)
    }
}
