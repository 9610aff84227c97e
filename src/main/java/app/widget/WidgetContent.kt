/*
 * Holds a kind code plus two untyped payloads and, inside composition, renders the matching Glance
 * widget body or Compose UI body. Each body casts data and extra to the types its kind expects
 * without checking, so callers must pair every kind with the right payload types, or composition
 * throws ClassCastException. ENTRY_MATCH renders nothing and is meant for matches(). Any code with
 * no branch, CLEAR_ICON included, falls to the clear icon body. The secondary constructor builds a
 * WIDGET_DATA instance with the context as data and the loaded data as extra.
 */
package app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.TypedValue
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.appwidget.cornerRadius
import androidx.glance.currentState
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import app.banner.Banner
import app.banner.BannerItem
import app.input.ClearCallback
import app.input.InputState
import app.model.BasicEntry
import app.model.Entry
import app.navigation.BottomTabs
import app.navigation.TabController
import app.screen.ContentScreen
import app.screen.ErrorScreen
import app.screen.LoadingScreen
import app.screen.ScreenContent
import app.screen.ScreenError
import app.screen.ScreenLoading
import app.screen.ScreenState
import app.screen.ToggleCallback
import app.screen.ToggleItem
import app.theme.AppTheme
import app.theme.WidgetTheme
import app.theme.labelStyle
import app.widget.data.WidgetData
import app.widget.data.WidgetUser
import app.widget.data.refreshWidgetData
import app.widget.settings.SettingsWidget
import app.widget.settings.SettingsWidgetContent
import app.widget.settings.SettingsWidgetState
import app.widget.ui.WidgetBackground
import app.widget.ui.WidgetDataContent
import app.widget.ui.WidgetImage
import app.widget.ui.WidgetLoading
import app.widget.ui.WidgetTitle
import app.widget.ui.avatarSize
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlin.math.min

/**
 * Widget content: the kind selects which composable body is shown.
 */
class WidgetContent(val kind: Int, val data: Any?, val extra: Any?) {

    /**
     * The argument order puts context in data and widgetData in extra, matching the casts in
     * WidgetDataBody. A null widgetData there shows the loading view and starts a refresh.
     */
    constructor(widgetData: WidgetData?, context: Context) : this(WIDGET_DATA, context, widgetData)

    /**
     * As an operator, invoke lets callers render an instance with content(). Codes with no branch
     * reach the else case, so CLEAR_ICON and any out-of-range value both show the clear icon.
     */
    @Composable operator fun invoke() {
        when (kind) {
            WidgetContent.BADGE_BALANCE -> VelroZoBody()
            WidgetContent.AVATAR -> AvatarBody()
            WidgetContent.WIDGET_DATA -> WidgetDataBody()
            WidgetContent.HEADER -> HeaderBody()
            WidgetContent.SETTINGS -> SettingsBody()
            WidgetContent.BOTTOM_BAR -> BottomBarBody()
            WidgetContent.SCREEN -> ScreenBody()
            WidgetContent.TOGGLE -> ToggleBody()
            WidgetContent.BANNERS -> BannersBody()
            // ENTRY_MATCH is not a composable body, it is used through matches()
            WidgetContent.ENTRY_MATCH -> Unit
            WidgetContent.HINT -> HintBody()
            else -> ClearIconBody()
        }
    }

    /**
     * Compares with Entry's equals, and null matches null. The casts throw if data or extra holds
     * a non-null value that is not a BasicEntry, so call this only on instances built with two
     * BasicEntry payloads.
     */
    fun matches(first: Entry?, second: Entry?): Boolean =
        first == data as BasicEntry? && second == extra as BasicEntry?

    @Composable private fun VelroZoBody() {
        // Kept apart in VelroZoBody.kt.
        app.widget.VelroZoBody(data as Context, extra as androidx.glance.GlanceId)
    }

    /**
     * Looks up the bitmap for user.id and falls back to a 200x200 square filled with the secondary
     * background color. It then crops the bitmap to a circle, outlines it with a 2dp stroke in the
     * tertiary color and shows it at avatarSize.
     */
    @Composable private fun AvatarBody() {
        @Suppress("UNCHECKED_CAST")
        val avatars = data as Map<String, Bitmap>
        val user = extra as WidgetUser
        var bitmap = avatars[user.id]
        if (bitmap == null) {
            // Placeholder filled with the background color when no avatar is loaded
            bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.color = AppTheme.colors.background.secondary.toArgb()
            canvas.drawPaint(paint)
        }
        val strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 2f, LocalContext.current.resources.displayMetrics
        )
        val strokeColor = AppTheme.colors.background.tertiary
        // Crops the avatar to a circle and draws a stroke around it
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // The shorter side sets a square output. A 300x200 bitmap gives size 200 and radius 100,
        // so the draw offsets below become (100 - 150, 100 - 100) = (-50, 0), which centres the
        // image and crops 50px from each side.
        val size = min(bitmap.width, bitmap.height)
        val radius = size / 2f
        val config = Bitmap.Config.ARGB_8888
        val rounded = Bitmap.createBitmap(size, size, config)
        val canvas = Canvas(rounded)
        canvas.drawCircle(radius, radius, radius, paint)
        // SRC_IN keeps source pixels only where the filled circle was drawn, so the corners stay
        // transparent. The circle therefore has to be drawn before the bitmap.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap.copy(config, false), radius - bitmap.width / 2f, radius - bitmap.height / 2f, paint)
        // The xfermode is still SRC_IN here, so the stroke shows only where the circle already has
        // pixels. That is the inner half of a stroke centred on the edge; the outer half lies
        // outside the bitmap anyway.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor.toArgb()
        canvas.drawCircle(radius, radius, radius, paint)
        // A corner radius of half the size also rounds the view itself, matching the circular
        // bitmap.
        Image(
            provider = ImageProvider(rounded),
            contentDescription = null,
            modifier = GlanceModifier.size(avatarSize).cornerRadius(avatarSize / 2),
            contentScale = ContentScale.FillBounds
        )
    }

    /**
     * LaunchedEffect(Unit) starts once when the loading branch enters composition, so
     * recompositions do not repeat the refresh. The scope is remembered outside the if, so the
     * launched refresh keeps running when this body switches to the content branch and is
     * cancelled only when the body leaves composition.
     */
    @Composable private fun WidgetDataBody() {
        val context = data as Context
        val widgetData = extra as WidgetData?
        val scope = rememberCoroutineScope()
        if (widgetData == null) {
            LaunchedEffect(Unit) {
                scope.launch { refreshWidgetData(context) }
            }
            WidgetLoading()
        } else {
            WidgetDataContent(widgetData)
        }
    }

    /**
     * Emits three siblings in order: the title at top start with 16dp padding, the background box,
     * and then the image box. The image box's 64dp end padding keeps the image clear of the right
     * edge.
     */
    @Composable private fun HeaderBody() {
        val title = data as String
        val image = extra as Bitmap
        androidx.glance.layout.Column(
            modifier = GlanceModifier.padding(16.dp),
            verticalAlignment = androidx.glance.layout.Alignment.Top,
            horizontalAlignment = androidx.glance.layout.Alignment.Start
        ) {
            WidgetTitle(title)
        }
        androidx.glance.layout.Box(
            modifier = GlanceModifier.fillMaxWidth().padding(12.dp),
            contentAlignment = androidx.glance.layout.Alignment.BottomCenter
        ) {
            WidgetBackground()
        }
        androidx.glance.layout.Box(
            modifier = GlanceModifier.fillMaxWidth().padding(start = 16.dp, end = 64.dp, bottom = 16.dp),
            contentAlignment = androidx.glance.layout.Alignment.BottomCenter
        ) {
            WidgetImage(image)
        }
    }

    /**
     * Reads the serialized settings from the Glance preferences state. A missing key passes a null
     * state on to SettingsWidgetContent, while malformed JSON makes decodeFromString throw.
     */
    @Composable private fun SettingsBody() {
        val prefs = currentState<Preferences>()
        val json = prefs[SettingsWidget.stateKey]
        val state = if (json != null) {
            Json.decodeFromString<SettingsWidgetState>(json)
        } else {
            null
        }
        // Starts as null and survives recompositions; it is handed down with the decoded state.
        val selected = remember { mutableStateOf<Any?>(null) }
        val context = data as Context
        val widget = extra as SettingsWidget
        WidgetTheme {
            SettingsWidgetContent(state, context, widget, selected)
        }
    }

    @Composable private fun BottomBarBody() {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background.secondary)
                .navigationBarsPadding()
        ) {
            Divider(color = AppTheme.colors.stroke.secondary, thickness = 0.5.dp)
            val containerColor = AppTheme.colors.background.secondary
            val contentColor = AppTheme.colors.background.secondary
            @Suppress("UNCHECKED_CAST")
            val selectedTab = data as MutableState<Any?>
            val tabController = extra as TabController
            NavigationBar(
                containerColor = containerColor,
                contentColor = contentColor,
                tonalElevation = 0.dp
            ) {
                BottomTabs(selectedTab, tabController)
            }
        }
    }

    @Composable private fun ScreenBody() {
        @Suppress("UNCHECKED_CAST")
        val screenState = data as State<ScreenState>
        @Suppress("UNCHECKED_CAST")
        val selectedIndex = extra as State<Int?>
        // Reading screenState.value subscribes this body, so each new state recomposes it and
        // swaps the screen shown.
        when (val value = screenState.value) {
            is ScreenLoading -> LoadingScreen()
            is ScreenError -> ErrorScreen(value.error)
            is ScreenContent -> ContentScreen(value.data, selectedIndex.value)
        }
    }

    @Composable private fun ToggleBody() {
        val item = data as ToggleItem
        val checked = item.checked
        val colors = SwitchDefaults.colors(
            uncheckedThumbColor = AppTheme.colors.text.tertiary,
            uncheckedTrackColor = AppTheme.colors.background.secondary,
            uncheckedBorderColor = AppTheme.colors.text.tertiary,
            checkedTrackColor = AppTheme.colors.text.primary,
            checkedThumbColor = AppTheme.colors.text.quaternary
        )
        // Disabling only lowers opacity to 30%; the switch still reports taps to the callback.
        // Every switch is drawn at 70% scale.
        val modifier = (if (item.disabled) Modifier.alpha(0.3f) else Modifier).scale(0.7f)
        val callback = extra as ToggleCallback
        // The switch keeps no state of its own. checked comes from the item, and a tap only passes
        // the requested value to onToggle, so the switch moves only when a new item arrives with
        // checked changed.
        Switch(
            checked = checked,
            onCheckedChange = { callback.onToggle(item, it) },
            modifier = modifier,
            colors = colors
        )
    }

    /**
     * Both banners stay in the right-aligned column, and each fades in or out when its visible
     * flag changes.
     */
    @Composable private fun BannersBody() {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
            val first = data as BannerItem
            AnimatedVisibility(visible = first.visible) { Banner(first) }
            val second = extra as BannerItem
            AnimatedVisibility(visible = second.visible) { Banner(second) }
        }
    }

    @Composable private fun HintBody() {
        @Suppress("UNCHECKED_CAST")
        val hidden = extra as State<Boolean>
        // When hidden is true, the text is empty and data is never read. The Text still stays in
        // the layout.
        val text = if (hidden.value) "" else (data as InputState).hint
        Text(
            text,
            color = AppTheme.colors.text.secondary,
            overflow = TextOverflow.Visible,
            style = labelStyle
        )
    }

    @Composable private fun ClearIconBody() {
        val input = data as InputState
        // The icon exists only while the input has text. A tap passes the same InputState to
        // onClear.
        if (input.value.length > 0) {
            val painter = painterResource(2131231387)
            val tint = AppTheme.colors.text.primary
            val clearCallback = extra as ClearCallback
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.clickable { clearCallback.onClear(input) },
                tint = tint
            )
        }
    }

    companion object {
        /**
         * Kind codes 0 through 11 select the body in invoke; CLEAR_ICON has no branch of its own
         * and is reached through the else case.
         */
        const val BADGE_BALANCE = 0; const val AVATAR = 1; const val WIDGET_DATA = 2; const val HEADER = 3; const val SETTINGS = 4; const val BOTTOM_BAR = 5; const val SCREEN = 6; const val TOGGLE = 7; const val BANNERS = 8; const val ENTRY_MATCH = 9; const val HINT = 10; const val CLEAR_ICON = 11
    }
}
