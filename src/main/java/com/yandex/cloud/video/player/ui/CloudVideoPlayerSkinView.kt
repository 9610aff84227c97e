/*
 * Player skin built on ConstraintLayout. It inflates a layout and swaps two placeholders for a
 * CloudVideoPlayerView and a CloudVideoPlayerTimeBarImpl. On top of these it lays controls, a
 * double-tap seek area, a live indicator and an optional debug view. setPlayer moves one fixed set
 * of listener objects from the old player to the new one, and those inner listeners then drive the
 * time bar, the play/pause and mute buttons, and the settings menu. Control visibility is tracked
 * in currentControlState and hidden again by a delayed runnable posted on the view's handler. The
 * settings dialog shows lists stored per menu title and rebuilt on track, rate or player changes,
 * with a stack of titles for going back.
 */
package com.yandex.cloud.video.player.ui

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.cloud.video.player.api.domain.CloudVideoPlayer
import com.yandex.cloud.video.player.api.domain.listener.PlayerListener
import com.yandex.cloud.video.player.api.domain.listener.PlayerStateListener
import com.yandex.cloud.video.player.api.domain.track.TrackType
import com.yandex.cloud.video.player.api.domain.track.TrackVariant
import com.yandex.cloud.video.player.api.model.PlayerState
import com.yandex.cloud.video.player.api.model.VideoType
import com.yandex.cloud.video.player.api.model.video.PositionRange
import com.yandex.cloud.video.player.ui.model.SkinUiState
import com.yandex.cloud.video.player.ui.settings.CloudVideoPlayerSettingsAdapter
import com.yandex.cloud.video.player.ui.settings.DividerItemDecorator
import com.yandex.cloud.video.player.ui.settings.item.SettingsItem
import com.yandex.cloud.video.player.ui.settings.item.section.SettingSectionItem
import com.yandex.cloud.video.player.ui.settings.item.section.SettingSectionViewHolderFactory
import com.yandex.cloud.video.player.ui.settings.item.value.SettingValueItem
import com.yandex.cloud.video.player.ui.settings.item.value.SettingValueViewHolderFactory
import java.text.SimpleDateFormat
import java.util.Formatter
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

public class CloudVideoPlayerSkinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Notified on every player swap. Copy-on-write iteration works on a snapshot, so a listener
     * may add or remove itself inside the forEach in updateCloudVideoPlayer without breaking the
     * loop. The list is created on first use.
     */
    private val onPlayerChangeListeners by lazy {
        CopyOnWriteArrayList<OnPlayerChangeListener>()
    }

    /**
     * The view placed into debugViewPlaceHolder by setDebugView. The settings menu offers the
     * debug toggle only while this is non-null.
     */
    private var debugView: View? = null
    /**
     * Built once in init and reused by every showDialog. It is dismissed whenever the player
     * changes.
     */
    private var settingDialog: Dialog? = null
    /**
     * Only isInPipMode is read here. onSizeChanged refreshes it through updateUiState.
     */
    private var state: SkinUiState = SkinUiState()
    private var fullscreenButtonClickListener: FullscreenButtonClickListener? = null
    /**
     * Flipped by the fullscreen button and by setFullScreen. It picks the enter or exit icon, and
     * the new value is passed to the click listener.
     */
    private var isFullScreen: Boolean = false

    /**
     * True from onDoubleTapStarted until onDoubleTapFinished. While set, timeBarVisibility and
     * updateLiveIndicatorState keep the time bar, position text and live indicator shown even
     * though the controls are hidden.
     */
    private var isInDoubleTapMode: Boolean = false

    /**
     * Holds only what setLogoDrawable stored. The drawable read from the XML attribute in init is
     * shown in logoView but is not kept here, so getLogoDrawable returns null until the setter is
     * called.
     */
    private var logoDrawable: Drawable? = null

    private var cloudVideoPlayerView: CloudVideoPlayerView? = null

    private var timeBar: CloudVideoPlayerTimeBarImpl? = null
    private val settingsButton: ImageView
    private val playPauseButton: ImageView
    private val currentPositionTextView: TextView
    private val controlsBackground: View
    private val logoView: ImageView
    private val fullScreenButton: ImageView
    private val soundIconButton: ImageView

    private val liveIndicator: ImageView

    private val progressBar: ProgressBar

    private val doubleTapSeekView: DoubleTapSeekView

    /**
     * Posted with a delay by startBuffering and cancelled by stopBuffering. The spinner therefore
     * appears only if buffering lasts longer than BUFFERING_THROTTLE_MS.
     */
    private val bufferingVisibleRunnable: Runnable
    private val doubleTapSeekListener: DoubleTapSeekListenerImpl = DoubleTapSeekListenerImpl()

    /**
     * Set to VISIBLE by showControls and INVISIBLE by hideControls. updateControlsVisibility
     * toggles on it, and updateCloudVideoPlayer passes it back to changeControlsVisibility after a
     * player change.
     */
    private var currentControlState: Int = View.VISIBLE

    /**
     * Snapshot of currentControlState taken when a double-tap seek starts and restored when it
     * ends.
     */
    private var savedControlState: Int = View.VISIBLE

    /**
     * Posted by resetHideCallback after HIDE_CONTROLS_DELAY_MS. removeHideCallback drops every
     * queued copy.
     */
    private val hideControlsCallback: Runnable = Runnable {
        hideControls()
    }

    /**
     * Shared buffer and formatter handed to each call that formats a position, so every position
     * string goes through the same pair.
     */
    private val formatBuilder = StringBuilder()
    private val formatter = Formatter(formatBuilder, Locale.getDefault())
    /**
     * Formats the player's currentTime with the HH:mm:ss pattern in the default locale. It is used
     * only for video type 1.
     */
    private val dateFormatter: SimpleDateFormat = SimpleDateFormat(
        ONLY_TIME_SIMPLE_DATE_FORMAT,
        Locale.getDefault()
    )

    /**
     * Both icons are loaded once in init. updateFullScreenButtonState picks one according to
     * isFullScreen.
     */
    private val fullScreenEnterDrawable: Drawable?
    private val fullScreenExitDrawable: Drawable?

    private val settingsMenuAdapter = CloudVideoPlayerSettingsAdapter(
        listOf(
            createSettingSectionViewHolderFactory { sectionItemTitle, action ->
                onSectionItemClicked(sectionItemTitle, action)
            },
            createSettingValueViewHolderFactory { sectionTitle ->
                onSettingsValueClicked(sectionTitle)
            },
        ),
    )

    /**
     * Key of the root menu in settingsMenuItems, and the title shown each time the dialog opens.
     */
    private val defaultSettingsSectionTitle: String = getString(R.string.cloud_video_player_skin_settings_title)

    /**
     * Key of the list currently shown. onSettingsValueClicked uses it to find the click handler,
     * so updateSettingsItemsMenu keeps it in step with the adapter's list.
     */
    private var currentSettingSection: String = defaultSettingsSectionTitle

    /**
     * Titles of the menus left behind by openSubMenu. The back button is visible only while this
     * is non-empty. showDialog and dialog dismissal clear it.
     */
    private val settingsStateStack = LinkedList<SettingsDialogState>()

    /**
     * Maps a section title to the handler that receives a clicked value's title.
     * createSettingsMenuItems adds entries and later rebuilds overwrite them; nothing removes
     * them.
     */
    private val settingsValueItemsAction = mutableMapOf<String, (sectionItemTitle: String) -> Unit>()

    /**
     * Maps a menu key to its rows. The root list is stored under defaultSettingsSectionTitle and
     * each submenu under its section title. createSettingsMenuItems clears and rebuilds the whole
     * map.
     */
    private val settingsMenuItems = mutableMapOf<String, List<SettingsItem>>()

    /**
     * Title-to-variant lookups let click handlers, which receive only a title, pass the
     * TrackVariant to setTrack. If two variants share a title, the later one overwrites the
     * earlier.
     */
    private val textItemsMaps = mutableMapOf<String, TrackVariant>()

    private val audioItemsMaps = mutableMapOf<String, TrackVariant>()

    private val qualityItemsMaps = mutableMapOf<String, TrackVariant>()

    /**
     * The dialog views below are looked up in createSettingsDialog and stay null if a lookup
     * fails, so every use is null-safe.
     */
    private var settingsSectionTitle: TextView? = null

    private var settingsBackButton: View? = null

    private var settingsCloseButton: View? = null

    private var settingsBackIcon: View? = null

    private var settingsCloseIcon: View? = null

    private var settingsRecyclerView: RecyclerView? = null

    /**
     * Listener objects are kept in fields so that the very same instances can be removed from the
     * old player in updateCloudVideoPlayer.
     */
    private val settingListener = SettingPlayerListener()

    private val timeBarListener = TimeBarPlayerListener()

    private val onScrubListener = TimeBarScrubListener()

    private val stateListener = PlaybackStateListener()

    /**
     * Container pinned in init to the four edges of the player view. It hosts the debug view.
     */
    private val debugViewPlaceHolder: FrameLayout

    private val doubleTapAvailableListener = DoubleTapAvailableStateListener()

    /**
     * Changed only through setPlayer, which passes the old and new values on to
     * updateCloudVideoPlayer.
     */
    private var player: CloudVideoPlayer? = null

    init {
        // Inflating with this view as the root makes the layout's children direct children of this
        // ConstraintLayout, which lets the findViewById calls and the ConstraintSet below reach
        // them.
        LayoutInflater.from(context).inflate(R.layout.cloud_video_player_skin_view_layout, this)
        val screenBackgroundColor = context.getColor(R.color.cloud_video_player_skin_background_color)
        setBackgroundColor(screenBackgroundColor)
        var logoDrawableLocal: Drawable? = null
        // The logo_drawable attribute is read only when attrs are given. The typed array is
        // recycled in finally even if getDrawable throws.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CloudVideoPlayerSkinView)
            try {
                logoDrawableLocal = typedArray.getDrawable(R.styleable.CloudVideoPlayerSkinView_logo_drawable)
            } finally {
                typedArray.recycle()
            }
        }

        fullScreenEnterDrawable = context.getDrawable(R.drawable.cloud_video_player_icon_full_screen)
        fullScreenExitDrawable = context.getDrawable(R.drawable.cloud_video_player_icon_exit_full_screen)

        // The placeholder is replaced by the real player view at the same child index and with the
        // same layout params, so the XML constraints carry over. The new id is the one the
        // ConstraintSet connections below refer to.
        val placeHolder = findViewById<View>(R.id.cloud_video_player_view_place_holder)
        val view = CloudVideoPlayerView(context, null, defStyleAttr, attrs)

        view.id = R.id.cloud_video_player_skin_player_view_id
        view.layoutParams = placeHolder.layoutParams
        val parentPlaceHolder = placeHolder.parent as ViewGroup
        val placeHolderIndex = parentPlaceHolder.indexOfChild(placeHolder)
        parentPlaceHolder.removeView(placeHolder)
        parentPlaceHolder.addView(view, placeHolderIndex)
        view.setShowBuffering(0)
        cloudVideoPlayerView = view

        // The same swap is done for the time bar. The scrub listener is attached here once and
        // kept for the view's whole life.
        val timeBarPlaceHolder = findViewById<View>(R.id.cloud_video_player_controls_time_bar_place_holder)
        val timeBarView = CloudVideoPlayerTimeBarImpl(context, null, 0, attrs, 0)
        timeBarView.id = R.id.cloud_video_player_skin_time_bar_id
        timeBarView.layoutParams = timeBarPlaceHolder.layoutParams
        val parentTimeBarHolder = timeBarPlaceHolder.parent as ViewGroup
        val timeBarIndex = parentTimeBarHolder.indexOfChild(timeBarPlaceHolder)
        parentTimeBarHolder.removeView(timeBarPlaceHolder)
        parentTimeBarHolder.addView(timeBarView, timeBarIndex)
        timeBar = timeBarView
        timeBarView.addListener(onScrubListener)
        // The dialog and its recycler are built before any button is bound. Later calls only
        // rebuild the lists and show the dialog.
        settingDialog = createSettingsDialog()
        settingsButton = findViewById<View>(R.id.cloud_video_player_controls_settings_button) as ImageView
        settingsButton.setOnClickListener {
            showDialog()
        }

        playPauseButton = findViewById<View>(R.id.cloud_video_player_controls_playback_play_pause) as ImageView
        currentPositionTextView = findViewById<View>(R.id.cloud_video_player_controls_positions) as TextView
        controlsBackground = findViewById(R.id.cloud_video_player_controls_background)
        // Tapping the dimmed background toggles the controls, in the same way as performClick.
        controlsBackground.setOnClickListener {
            updateControlsVisibility()
        }

        logoView = findViewById<View>(R.id.cloud_video_player_controls_logo) as ImageView
        logoView.setImageDrawable(logoDrawableLocal)

        fullScreenButton = findViewById<View>(R.id.cloud_video_player_controls_full_screen_button) as ImageView
        updateFullScreenButtonState(isFullScreen)
        // The state flips first, then the listener gets the new value, then the icon is refreshed.
        fullScreenButton.setOnClickListener {
            setFullScreen(!isFullScreen)
            fullscreenButtonClickListener?.onFullscreenButtonClick(isFullScreen)
            updateFullScreenButtonState(isFullScreen)
        }

        soundIconButton = findViewById<View>(R.id.cloud_video_player_controls_sound_button) as ImageView
        // Toggles mute on the current player and does nothing without one. The icon changes only
        // when the player reports the new volume through onVolumeChanged.
        soundIconButton.setOnClickListener {
            player?.isMuted?.let { isMuted ->
                player?.setMuted(!isMuted)
            }
        }

        doubleTapSeekView = findViewById<View>(R.id.cloud_video_player_control_double_seek_view) as DoubleTapSeekView
        doubleTapSeekView.doubleTapListener = doubleTapSeekListener
        // Clones the constraints of the inflated layout, then pins the double-tap view to all four
        // edges of the player view. The same set is extended below and applied only once, at the
        // end.
        val constraintSet = ConstraintSet().also {
            it.clone(this)
            it.connect(R.id.cloud_video_player_control_double_seek_view, ConstraintSet.TOP, R.id.cloud_video_player_skin_player_view_id, ConstraintSet.TOP, 0)
            it.connect(R.id.cloud_video_player_control_double_seek_view, ConstraintSet.BOTTOM, R.id.cloud_video_player_skin_player_view_id, ConstraintSet.BOTTOM, 0)
            it.connect(R.id.cloud_video_player_control_double_seek_view, ConstraintSet.START, R.id.cloud_video_player_skin_player_view_id, ConstraintSet.START, 0)
            it.connect(R.id.cloud_video_player_control_double_seek_view, ConstraintSet.END, R.id.cloud_video_player_skin_player_view_id, ConstraintSet.END, 0)
        }

        progressBar = findViewById<View>(R.id.cloud_video_player_controls_progress_bar) as ProgressBar
        // Clears the play/pause icon and shows the spinner in its place.
        bufferingVisibleRunnable = Runnable {
            playPauseButton.setImageDrawable(null)
            progressBar.visibility = View.VISIBLE
        }
        liveIndicator = findViewById<View>(R.id.cloud_video_player_live_indicator) as ImageView
        // Seeks to the end of the seekable range. Nothing happens if there is no player or no
        // range.
        liveIndicator.setOnClickListener {
            player?.seekableRange?.let { seekableRange ->
                player?.seekTo(seekableRange.endPosition)
            }
        }

        debugViewPlaceHolder = findViewById<View>(R.id.cloud_video_player_debug_view_place_holder) as FrameLayout
        // Pins the debug placeholder to the player view as well. applyTo then commits both groups
        // of connections together.
        constraintSet.also {
            it.connect(R.id.cloud_video_player_debug_view_place_holder, ConstraintSet.TOP, R.id.cloud_video_player_skin_player_view_id, ConstraintSet.TOP)
            it.connect(
                R.id.cloud_video_player_debug_view_place_holder,
                ConstraintSet.START,
                R.id.cloud_video_player_skin_player_view_id,
                ConstraintSet.START
            )
            it.connect(
                R.id.cloud_video_player_debug_view_place_holder,
                ConstraintSet.END,
                R.id.cloud_video_player_skin_player_view_id,
                ConstraintSet.END
            )
            it.connect(
                R.id.cloud_video_player_debug_view_place_holder,
                ConstraintSet.BOTTOM,
                R.id.cloud_video_player_skin_player_view_id,
                ConstraintSet.BOTTOM
            )
            it.applyTo(this)
        }
        // Controls start hidden. Nothing reached from here reads playbackRateValues, which is
        // declared after this block and not yet assigned while init runs.
        hideControls()
    }

    // Pairs of menu title and playback rate.
    private val playbackRateValues = listOf(
        "0.25" to 0.25f,
        "0.5" to 0.5f,
        "0.75" to 0.75f,
        getString(R.string.cloud_video_player_skin_settings_rate_regular_title) to 1f,
        "1.25" to 1.25f,
        "1.5" to 1.5f,
        "1.75" to 1.75f,
        "2" to 2f,
    )

    /**
     * The time bar and position text go through timeBarVisibility, so they can stay off even when
     * VISIBLE is asked for. For example, with no seekable range they stay hidden while the buttons
     * show. The other buttons take the value directly.
     */
    private fun changeControlsVisibility(viewVisibility: Int) {
        timeBar?.visibility = timeBarVisibility(viewVisibility)
        currentPositionTextView.visibility = timeBarVisibility(viewVisibility)
        settingsButton.visibility = viewVisibility
        playPauseButton.visibility = viewVisibility
        logoView.visibility = viewVisibility
        fullScreenButton.visibility = viewVisibility
        soundIconButton.visibility = viewVisibility
        updateLiveIndicatorState(viewVisibility)
        if (viewVisibility == View.VISIBLE) {
            controlsBackground.setBackgroundColor(context.getColor(R.color.cloud_video_player_black_opacity_60))
            // Runs again because the fullscreen button was just set VISIBLE above. Without a
            // fullscreen listener this hides it again.
            updateFullScreenButtonState(isFullScreen)
        } else {
            controlsBackground.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Copies the session id as plain text, using the same string as the clip label. With no player
     * the id is null, and toString() yields the text "null", which is what gets copied.
     */
    private fun copyVsid() {
        val clipboardManager = context.getSystemService(ClipboardManager::class.java)
        val videoSessionId = player?.videoSessionId
        val clipData = ClipData.newPlainText(videoSessionId.toString(), videoSessionId.toString())
        clipboardManager?.setPrimaryClip(clipData)
    }

    /**
     * Returns an empty list without a player. Because the map is keyed by title, variants that
     * share a title collapse to the last one in it, and every row with the current title is marked
     * selected.
     */
    private fun createAudioItems(): List<SettingValueItem> {
        audioItemsMaps.clear()
        // Track type 0 is the audio list here. Only variants whose type is not 0 are offered, and a
        // variant is selected when its title matches the current track's title.
        val selectedAudioTrack = player?.getCurrentTrack(0)
        return player?.getAvailableTracks(0)?.filter {
            it.type != 0
        }?.map {
            val isSelected = selectedAudioTrack?.title == it.title
            val item = SettingValueItem(
                title = it.title,
                id = it.title,
                isSelected = isSelected,
            )
            audioItemsMaps[item.title] = it
            item
        }.orEmpty()
    }

    /**
     * Works like the audio list but for track type 1. The row id carries getFullQualityText, while
     * both the row title and the map key stay the plain variant title.
     */
    private fun createQualityItems(): List<SettingValueItem> {
        qualityItemsMaps.clear()
        val selectedQualityTrack = player?.getCurrentTrack(1)
        return player?.getAvailableTracks(1)?.filter {
            it.type != 0
        }?.map {
            val isSelected = selectedQualityTrack?.title == it.title
            val item = SettingValueItem(
                title = it.title,
                id = getFullQualityText(it),
                isSelected = isSelected,
            )
            qualityItemsMaps[item.title] = it
            item
        }.orEmpty()
    }

    /**
     * A row is selected when its title equals getCurrentPlaybackRateTitle(). At rate 1.5f the
     * "1.5" row is selected. At 1.1f nothing matches, so the regular-speed title comes back and
     * that row shows as selected.
     */
    private fun createRateItems(): List<SettingValueItem> {
        val selectedRateTitle = getCurrentPlaybackRateTitle()
        return playbackRateValues.map {
            val title = it.first
            val isSelected = selectedRateTitle == title
            SettingValueItem(
                title = title,
                id = title,
                isSelected = isSelected,
            )
        }
    }

    /**
     * The callback sends section clicks, with the section title and its action string, back into
     * onSectionItemClicked.
     */
    private fun createSettingSectionViewHolderFactory(
        onClickListener: (sectionItemTitle: String, action: String) -> Unit,
    ): SettingSectionViewHolderFactory {
        return SettingSectionViewHolderFactory(
            onClickListener = onClickListener,
        )
    }

    /**
     * The callback sends value-row clicks into onSettingsValueClicked, which resolves the handler
     * from currentSettingSection.
     */
    private fun createSettingValueViewHolderFactory(
        onClickListener: (sectionItemTitle: String) -> Unit,
    ): SettingValueViewHolderFactory {
        return SettingValueViewHolderFactory(
            onClickListener = onClickListener,
        )
    }

    /**
     * Builds the bottom-aligned settings dialog and wires its back and close buttons. The
     * settingDialog field is assigned inside also before the window check, and init then stores
     * this function's return value in the same field.
     */
    private fun createSettingsDialog(): Dialog? {
        val settingDialogLocal = Dialog(context).also {
            settingDialog = it
        }
        // The dialog has no title bar. Back presses and touches outside it close it.
        settingDialogLocal.requestWindowFeature(Window.FEATURE_NO_TITLE)
        settingDialogLocal.setContentView(R.layout.cloud_video_player_settings_bottom_sheet_layout)
        settingDialogLocal.setCancelable(true)
        settingDialogLocal.setCanceledOnTouchOutside(true)

        val window = settingDialogLocal.window ?: return null

        // On show, the activity's system UI flags are copied onto the dialog's decor view. Then
        // the FLAG_NOT_FOCUSABLE that updateSettingsDialog set before showing is cleared, so the
        // dialog window takes focus only after it carries those flags.
        settingDialogLocal.setOnShowListener {
            val activity = context as? Activity
            activity?.window?.decorView?.systemUiVisibility?.let { it ->
                window.decorView.systemUiVisibility = it
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }

        // Looked up through the settingDialog field, which the also block above has already
        // pointed at this dialog.
        val dialogView = settingDialog?.window?.findViewById<View>(R.id.cloud_video_player_settings_bottom_sheet_container)

        val dividerDecorator = DividerItemDecorator(
            context.resources.getDrawable(R.drawable.cloud_video_player_settings_divider_layer, null),
        )
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        settingsRecyclerView = dialogView?.findViewById<View>(R.id.cloud_video_player_settings_content_recycler) as RecyclerView?
        settingsRecyclerView?.apply {
            // With no item animator, submitList swaps rows without animation when the user moves
            // between menus.
            itemAnimator = null
            adapter = settingsMenuAdapter
            this.layoutManager = layoutManager
            addItemDecoration(dividerDecorator)
        }

        settingsBackButton = dialogView?.findViewById(R.id.cloud_video_player_settings_back_button)
        settingsCloseButton = dialogView?.findViewById(R.id.cloud_video_player_settings_close_button)

        settingsCloseIcon = dialogView?.findViewById(R.id.cloud_video_player_settings_close_icon)
        settingsBackIcon = dialogView?.findViewById(R.id.cloud_video_player_settings_back_icon)
        updateSettingsBackButtonState()

        settingsSectionTitle = dialogView?.findViewById<View>(R.id.cloud_video_player_settings_title) as TextView?
        settingsSectionTitle?.text = defaultSettingsSectionTitle

        settingsBackButton?.setOnClickListener {
            onSettingsBackClicked()
        }
        settingsCloseButton?.setOnClickListener {
            onSettingsCloseClicked()
        }

        // A transparent window background lets the bottom sheet layout draw its own shape. The
        // animation style and bottom gravity place it along the lower edge.
        val color = ColorDrawable(Color.TRANSPARENT)
        window.setBackgroundDrawable(color)
        window.attributes.windowAnimations = R.style.CloudVideoPlayerSettingsBottomSheetAnimation
        window.setGravity(Gravity.BOTTOM)

        // Any dismissal returns the menu to the root, empties the back stack and restarts the hide
        // timer that showDialog removed.
        settingDialogLocal.setOnDismissListener {
            currentSettingSection = defaultSettingsSectionTitle
            settingsStateStack.clear()
            resetHideCallback()
        }

        return settingDialogLocal
    }

    /**
     * Builds the root list in a fixed order: rate, quality, audio, subtitles, copy id, debug. Each
     * section is null unless its condition holds, and filterNotNull drops the nulls. The rate
     * section needs only a player, because the rate title is null without one.
     */
    private fun createSettingsMenuItems() {
        settingsMenuItems.clear()

        val selectedRateTitle = getCurrentPlaybackRateTitle()
        val currentRateSectionItem = if (selectedRateTitle != null) {
            val rateSectionItem = SettingSectionItem(
                title = getString(R.string.cloud_video_player_skin_settings_rate_title),
                id = getString(R.string.cloud_video_player_skin_settings_rate_title),
                action = ACTION_OPEN_SUB_MENU,
                selectedValue = selectedRateTitle,
            )
            settingsValueItemsAction[rateSectionItem.title] = ::onPlaybackRateItemClicked
            settingsMenuItems[rateSectionItem.title] = createRateItems()
            rateSectionItem
        } else {
            null
        }

        // Quality and audio sections need more than one variant after the type filter. With a
        // single usable video variant the quality section is left out.
        val allVideoTracks = player?.getAvailableTracks(1)
            ?.filter { it.type != 0 }
        val currentQualitySection = if (allVideoTracks != null && allVideoTracks.size > 1 && player != null) {
            val selectedQualityTrack = player?.getCurrentTrack(1)
            if (selectedQualityTrack != null) {
                val subtitleText = getFullQualityText(selectedQualityTrack)
                // The quality section's title is a fixed label, so its submenu key stays the
                // same when the selected quality changes.
                val qualitySection = SettingSectionItem(
                    title = getString(R.string.cloud_video_player_skin_settings_quality_title),
                    id = getString(R.string.cloud_video_player_skin_settings_quality_title),
                    action = ACTION_OPEN_SUB_MENU,
                    selectedValue = subtitleText,
                )
                settingsValueItemsAction[qualitySection.title] = ::onQualityTrackVariantItemClicked
                settingsMenuItems[qualitySection.title] = createQualityItems()
                qualitySection
            } else {
                null
            }
        } else {
            null
        }
        // For track type 0, the section also needs a non-null title on the current track, which
        // becomes the value shown under the section.
        val allAudioTracks = player?.getAvailableTracks(0)
            ?.filter { it.type != 0 }
        val currentAudioSection = if (allAudioTracks != null && allAudioTracks.size > 1 && player != null) {
            val selectedAudioTrack = player?.getCurrentTrack(0)
            val subtitleText = selectedAudioTrack?.title
            if (subtitleText != null) {
                val audioSection = SettingSectionItem(
                    title = getString(R.string.cloud_video_player_skin_settings_audio_title),
                    id = getString(R.string.cloud_video_player_skin_settings_audio_title),
                    action = ACTION_OPEN_SUB_MENU,
                    selectedValue = subtitleText,
                )
                settingsValueItemsAction[audioSection.title] = ::onAudioTrackVariantItemClicked
                settingsMenuItems[audioSection.title] = createAudioItems()
                audioSection
            } else {
                null
            }
        } else {
            null
        }
        // Subtitle variants are counted with no type filter. The rows built by createTextItems
        // leave out variants whose own type is 1.
        val allSubtitleTracks = player?.getAvailableTracks(2)
        val currentSubtitleSection =
            if (allSubtitleTracks != null && allSubtitleTracks.size > 1 && player != null) {
                val selectedSubtitleTrack = player?.getCurrentTrack(2)
                val subtitleText = selectedSubtitleTrack?.title
                if (subtitleText != null) {
                    val subtitleSection = SettingSectionItem(
                        title = getString(R.string.cloud_video_player_skin_settings_subtitle_title),
                        id = getString(R.string.cloud_video_player_skin_settings_subtitle_title),
                        action = ACTION_OPEN_SUB_MENU,
                        selectedValue = subtitleText,
                    )
                    settingsValueItemsAction[subtitleSection.title] = ::onTextTrackVariantItemClicked
                    settingsMenuItems[subtitleSection.title] = createTextItems()
                    subtitleSection
                } else {
                    null
                }
            } else {
                null
            }
        // The copy-id entry is present whenever a player is set. It has no submenu and no value
        // text.
        val copyVsidSectionItem = if (player != null) {
            SettingSectionItem(
                title = getString(R.string.cloud_video_player_skin_settings_copy_vsid_title),
                id = getString(R.string.cloud_video_player_skin_settings_copy_vsid_title),
                action = ACTION_COPY_VSID,
                selectedValue = null,
            )
        } else {
            null
        }
        // The debug entry's id holds the on or off string, chosen from the placeholder's current
        // visibility. Its title and action are both ACTION_DEBUG_VIEW.
        val debugViewSectionItem = if (debugView != null) {
            val subtitle = if (debugViewPlaceHolder.isVisible) getString(R.string.cloud_video_player_skin_settings_debug_view_off) else getString(R.string.cloud_video_player_skin_settings_debug_view_on)
            SettingSectionItem(
                title = ACTION_DEBUG_VIEW,
                id = subtitle,
                action = ACTION_DEBUG_VIEW,
                selectedValue = null,
            )
        } else {
            null
        }
        // Stored under the root key that showDialog and updateSettingsState read.
        settingsMenuItems[defaultSettingsSectionTitle] = listOf(
            currentRateSectionItem,
            currentQualitySection,
            currentAudioSection,
            currentSubtitleSection,
            copyVsidSectionItem,
            debugViewSectionItem,
        ).filterNotNull()
    }

    private fun createTextItems(): List<SettingValueItem> {
        textItemsMaps.clear()
        val selectedSubtitleTrack = player?.getCurrentTrack(2)
        return player?.getAvailableTracks(2)?.filter {
            it.type != 1
        }?.map {
            val isSelected = selectedSubtitleTrack?.title == it.title
            val item = SettingValueItem(
                title = it.title,
                id = it.title,
                isSelected = isSelected,
            )
            textItemsMaps[item.title] = it
            item
        }.orEmpty()
    }

    /**
     * Shown only when the player has a seekable range and its state is 1, 2, 3 or 4. With state 0,
     * or with no player, the result is built from false.
     */
    private fun doubleTapSeekVisibility(): Int {
        val isSeekableRangeNotNull = player?.seekableRange != null
        val playerState = player?.playerState
        val isContent = playerState == 1
                || playerState == 4
                || playerState == 2
                || playerState == 3
        return (isSeekableRangeNotNull && isContent).toViewVisibility()
    }

    /**
     * Returns null only when there is no player. Otherwise it needs an exact float match: 0.75f
     * gives "0.75", 1f gives the regular-speed title, and a rate outside the table such as 3f also
     * falls back to the regular title.
     */
    private fun getCurrentPlaybackRateTitle(): String? {
        val rate = player?.playbackRate ?: return null
        return playbackRateValues.firstOrNull {
            rate == it.second
        }?.first ?: getString(R.string.cloud_video_player_skin_settings_rate_regular_title)
    }

    /**
     * Only type-1 variants with a format get a height suffix. A title "HD" with height 720 gives
     * "HD 720p". Any other variant gives just its title.
     */
    private fun getFullQualityText(trackVariant: TrackVariant): String {
        return if (trackVariant.type == 1) {
            val quality = trackVariant.format?.let { " ${it.height}p" }.orEmpty()
            "${trackVariant.title}$quality"
        } else {
            trackVariant.title
        }
    }

    /**
     * SimpleDateFormat treats a numeric argument as epoch milliseconds. The result is an empty
     * string when there is no player.
     */
    private fun getLivePositionString(): String {
        val curDate = player?.currentTime?.let { dateFormatter.format(it) }
        return curDate ?: ""
    }

    private fun getString(@StringRes stringId: Int): String {
        return context.resources.getString(stringId)
    }

    /**
     * Video type 0 gives "position / duration" and is empty if either part is null. Type 1 gives
     * the formatted clock time and ignores currentPosition. Type 2 prefixes the localized
     * passed-time text. Any other type, or no player, gives an empty string.
     */
    private fun getStringForCurrentPositionView(currentPosition: Long): String {
        return when (player?.videoType) {
            0 -> {
                val position = getStringForCurrentPositionView(formatBuilder, formatter, currentPosition)
                val duration = player?.duration?.let { getStringForCurrentPositionView(formatBuilder, formatter, it) }
                if (position != null && duration != null) {
                    "$position / $duration"
                } else {
                    ""
                }
            }
            1 -> {
                getLivePositionString()
            }
            2 -> {
                val position = getStringForCurrentPositionView(formatBuilder, formatter, currentPosition)
                val comment = getString(R.string.cloud_video_player_skin_event_position_time_has_passed)
                "$comment $position"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Views are set to GONE while the state is recorded as INVISIBLE. updateControlsVisibility
     * only tests for VISIBLE, so both count as hidden. The pending hide is cancelled because
     * nothing is left to hide.
     */
    private fun hideControls() {
        changeControlsVisibility(View.GONE)
        currentControlState = View.INVISIBLE
        removeHideCallback()
    }

    /**
     * View.getHandler() is null while the view is detached, so these calls then do nothing.
     */
    private fun removeHideCallback() {
        handler?.removeCallbacks(hideControlsCallback)
    }

    /**
     * Each call queues one more copy of the runnable without removing earlier ones.
     * removeHideCallback clears all of them.
     */
    private fun resetHideCallback() {
        handler?.postDelayed(hideControlsCallback, HIDE_CONTROLS_DELAY_MS)
    }

    /**
     * A title missing from the map means the list was rebuilt since the row was drawn, and the
     * click is ignored.
     */
    private fun onAudioTrackVariantItemClicked(title: String) {
        val variant = audioItemsMaps[title] ?: return
        player?.setTrack(variant)
    }

    /**
     * The direction reported by DoubleTapSeekView selects a forward seek or a rewind by
     * SEEK_FORWARD_MS.
     */
    private fun onDoubleTapSeek(isForward: Boolean) {
        if (isForward) {
            seekForward()
        } else {
            rewind()
        }
    }

    /**
     * Maps a row title back to its rate: "1.5" becomes 1.5f and the regular-speed title becomes
     * 1f. An unknown title is ignored.
     */
    private fun onPlaybackRateItemClicked(title: String) {
        val rate = playbackRateValues.firstOrNull {
            it.first == title
        } ?: return
        player?.setPlaybackRate(rate.second)
    }

    private fun onQualityTrackVariantItemClicked(title: String) {
        val variant = qualityItemsMaps[title] ?: return
        player?.setTrack(variant)
    }

    /**
     * Only the three known action strings do anything. Any other action is ignored.
     */
    private fun onSectionItemClicked(sectionItemTitle: String, action: String) {
        when (action) {
            ACTION_OPEN_SUB_MENU -> openSubMenu(sectionItemTitle)
            ACTION_COPY_VSID -> copyVsid()
            ACTION_DEBUG_VIEW -> updateDebugViewState()
        }
    }

    /**
     * Goes back to the saved menu title. If there is nothing saved, or the recycler was never
     * found, the back button closes the dialog instead.
     */
    private fun onSettingsBackClicked() {
        val destination = settingsStateStack.pollLast()
        if (destination == null || settingsRecyclerView == null) {
            settingDialog?.dismiss()
            return
        }
        settingsSectionTitle?.text = destination.title
        updateSettingsBackButtonState()
        updateSettingsItemsMenu(destination.title)
    }

    private fun onSettingsCloseClicked() {
        settingDialog?.dismiss()
    }

    /**
     * Clicks on the root menu do nothing here, because no handler is stored under the root key.
     */
    private fun onSettingsValueClicked(sectionItemTitle: String) {
        settingsValueItemsAction[currentSettingSection]?.invoke(sectionItemTitle)
    }

    private fun onTextTrackVariantItemClicked(title: String) {
        val variant = textItemsMaps[title] ?: return
        player?.setTrack(variant)
    }

    /**
     * The title shown now is saved so back can return to it. The section title is also the key for
     * its rows in settingsMenuItems and for its handler in settingsValueItemsAction.
     */
    private fun openSubMenu(sectionItemTitle: String) {
        val currentSettingsDialogState = SettingsDialogState(
            title = settingsSectionTitle?.text.toString(),
        )
        settingsStateStack.push(currentSettingsDialogState)
        settingsSectionTitle?.text = sectionItemTitle
        updateSettingsBackButtonState()
        updateSettingsItemsMenu(sectionItemTitle)
    }

    /**
     * VISIBLE restores shown controls and restarts the hide timer. Any other saved value hides
     * them.
     */
    private fun restoreControlsState() {
        if (savedControlState == View.VISIBLE) {
            showControls()
        } else {
            hideControls()
        }
    }

    /**
     * Subtracts SEEK_FORWARD_MS with no clamping. At currentTime 10000 it asks seekTo for -5000.
     * Nothing happens without a player.
     */
    private fun rewind() {
        var postion = player?.currentTime ?: return
        postion -= SEEK_FORWARD_MS
        player?.seekTo(postion)
    }

    private fun saveControlsState() {
        savedControlState = currentControlState
    }

    /**
     * Adds SEEK_FORWARD_MS, so 60000 becomes 75000. Any limit is left to the player's seekTo.
     */
    private fun seekForward() {
        var postion = player?.currentTime ?: return
        postion += SEEK_FORWARD_MS
        player?.seekTo(postion)
    }

    /**
     * While double-tap seeking, only the time bar, position text and live indicator stay, over the
     * dimmed background.
     */
    private fun setDoubleTapSeekControlsState() {
        timeBar?.visibility = timeBarVisibility(View.VISIBLE)
        currentPositionTextView.visibility = timeBarVisibility(View.VISIBLE)
        settingsButton.visibility = View.GONE
        playPauseButton.visibility = View.GONE
        logoView.visibility = View.GONE
        fullScreenButton.visibility = View.GONE
        soundIconButton.visibility = View.GONE
        controlsBackground.setBackgroundColor(context.getColor(R.color.cloud_video_player_black_opacity_60))
        updateLiveIndicatorState(View.VISIBLE)
    }

    /**
     * Does nothing in picture-in-picture mode. Otherwise it shows the controls and queues a hide
     * after HIDE_CONTROLS_DELAY_MS.
     */
    private fun showControls() {
        if (state.isInPipMode) {
            return
        }
        changeControlsVisibility(View.VISIBLE)
        currentControlState = View.VISIBLE
        resetHideCallback()
    }

    /**
     * Always opens at the root with a freshly built menu. updateSettingsDialog runs before show so
     * its focus flag applies to a window that is not yet showing. The hide timer stops while the
     * dialog is open and restarts on dismissal.
     */
    private fun showDialog() {
        settingDialog?.dismiss()
        settingsStateStack.clear()
        settingsSectionTitle?.text = defaultSettingsSectionTitle
        createSettingsMenuItems()
        updateSettingsItemsMenu(defaultSettingsSectionTitle)
        updateSettingsBackButtonState()
        settingDialog?.let {
            updateSettingsDialog()
            it.show()
            removeHideCallback()
        }
    }

    /**
     * The spinner appears only if stopBuffering has not run within BUFFERING_THROTTLE_MS.
     */
    private fun startBuffering() {
        handler?.postDelayed(bufferingVisibleRunnable, BUFFERING_THROTTLE_MS)
    }

    /**
     * Hides the spinner and cancels a pending show. The play/pause icon is set by the state branch
     * that called this.
     */
    private fun stopBuffering() {
        progressBar.visibility = View.GONE
        handler?.removeCallbacks(bufferingVisibleRunnable)
    }

    /**
     * Visible needs three things: a VISIBLE request or double-tap mode, player state 1 to 4, and a
     * seekable range. Hidden controls in double-tap mode with state 2 and a range give visible;
     * state 5 gives hidden. Without a player the state is null and the result is built from false.
     */
    private fun timeBarVisibility(viewVisibility: Int): Int {
        val updateViewVisibility = viewVisibility == View.VISIBLE
        val isContent = player?.playerState == 1
                || player?.playerState == 4
                || player?.playerState == 2
                || player?.playerState == 3
        val isSeekable = player?.seekableRange != null
        return ((updateViewVisibility || isInDoubleTapMode) && isContent && isSeekable).toViewVisibility()
    }

    /**
     * Does nothing if the same player is set again. Otherwise the old player loses the same
     * listener instances that the new one gets.
     */
    private fun updateCloudVideoPlayer(oldPlayer: CloudVideoPlayer?, newPlayer: CloudVideoPlayer?) {
        if (oldPlayer == newPlayer) {
            return
        }
        oldPlayer?.apply {
            removePlayerListener(settingListener)
            removePlayerListener(timeBarListener)
            removePlayerStateChangeListener(doubleTapAvailableListener)
            removePlayerStateChangeListener(stateListener)
            removePlayerStateChangeListener(timeBarListener)
        }
        cloudVideoPlayerView?.player = newPlayer
        settingDialog?.dismiss()
        // Runs after setPlayer has already stored the new player, so the rebuilt menu reflects it,
        // or holds no entries at all when it is null.
        updateSettingsState()
        newPlayer?.apply {
            // The time bar and mute icon are seeded with the player's current values before
            // subscribing, so they are correct before the first event arrives.
            updateListenersState(newPlayer)
            updateMutedButtonState(isMuted)
            addPlayerListener(settingListener)
            addPlayerListener(timeBarListener)
            addPlayerStateChangeListener(true, doubleTapAvailableListener)
            addPlayerStateChangeListener(true, stateListener)
            addPlayerStateChangeListener(true, timeBarListener)
        }
        // Double-tap availability and control visibility are recomputed for the new player, and
        // then the change listeners are told.
        updateDoubleTapSeekViewState()
        changeControlsVisibility(currentControlState)
        onPlayerChangeListeners.forEach { listener ->
            listener.onPlayerChangeListener(oldPlayer, newPlayer)
        }
    }

    /**
     * Any state other than VISIBLE counts as hidden, so the tap shows the controls.
     */
    private fun updateControlsVisibility() {
        when (currentControlState) {
            View.VISIBLE -> {
                hideControls()
            }
            else -> {
                showControls()
            }
        }
    }

    /**
     * Shows or hides the placeholder together with the debug view, then rebuilds the menu so the
     * entry's on/off text flips.
     */
    private fun updateDebugViewState() {
        if (debugViewPlaceHolder.isVisible) {
            debugViewPlaceHolder.visibility = View.GONE
            debugView?.visibility = View.GONE
        } else {
            debugViewPlaceHolder.visibility = View.VISIBLE
            debugView?.visibility = View.VISIBLE
        }
        updateSettingsState()
    }

    /**
     * Without a player the double-tap listener is detached and the view is hidden, so taps cannot
     * seek.
     */
    private fun updateDoubleTapSeekViewState() {
        if (player != null) {
            doubleTapSeekView.doubleTapListener = doubleTapSeekListener
            doubleTapSeekView.visibility = doubleTapSeekVisibility()
        } else {
            doubleTapSeekView.doubleTapListener = null
            doubleTapSeekView.visibility = View.GONE
        }
    }

    /**
     * With no fullscreen listener the button is hidden. With one, only the icon changes here;
     * visibility comes from changeControlsVisibility.
     */
    private fun updateFullScreenButtonState(isFullScreen: Boolean) {
        if (fullscreenButtonClickListener == null) {
            fullScreenButton.visibility = View.GONE
        } else {
            if (isFullScreen) {
                fullScreenButton.setImageDrawable(fullScreenExitDrawable)
            } else {
                fullScreenButton.setImageDrawable(fullScreenEnterDrawable)
            }
        }
    }

    /**
     * The listener methods read this.player rather than the argument. setPlayer has already set
     * that field to the same object.
     */
    private fun updateListenersState(player: CloudVideoPlayer) {
        timeBarListener.apply {
            player.videoType?.let {
                onVideoTypeChanged(it)
            }
            player.bufferedRange?.let {
                onBufferedRangeChanged(it)
            }
            player.seekableRange?.let {
                onSeekableRangeChanged(it)
            }
            onCurrentTimeChanged(player.currentTime)
        }
        settingListener.onVolumeChanged(player.volume, player.isMuted)
    }

    /**
     * The indicator is shown for video types 1 and 2 while the controls are visible or a
     * double-tap is running, and is tinted by isInLive. The position text's start margin is 0 next
     * to the indicator and margin_medium when the indicator is gone.
     */
    private fun updateLiveIndicatorState(viewVisibility: Int) {
        val isNeedVisibleLiveIndicator = player != null &&
                (player!!.videoType == 1 || player!!.videoType == 2)
        val margin: Int
        if (player != null && isNeedVisibleLiveIndicator && (viewVisibility == View.VISIBLE || isInDoubleTapMode)) {
            liveIndicator.visibility = View.VISIBLE
            margin = 0
            val colorResource = if (player!!.isInLive) {
                R.color.cloud_video_player_live_on_air_color
            } else {
                R.color.cloud_video_player_live_not_on_air_color
            }
            (liveIndicator.drawable as? GradientDrawable)?.setColor(context.getColor(colorResource))
        } else {
            liveIndicator.visibility = View.GONE
            margin = context.resources.getDimension(R.dimen.margin_medium).toInt()
        }
        val layoutParams = (currentPositionTextView.layoutParams as MarginLayoutParams)
            .apply { marginStart = margin }
        currentPositionTextView.layoutParams = layoutParams
    }

    /**
     * Icons are chosen only from the isMuted flag. Volume level does not change them.
     */
    private fun updateMutedButtonState(isMuted: Boolean) {
        val drawable = if (isMuted) {
            R.drawable.cloud_video_player_icon_sound_off
        } else {
            R.drawable.cloud_video_player_icon_sound_on
        }
        soundIconButton.setImageDrawable(context.getDrawable(drawable))
    }

    /**
     * The back icon and back button are both shown only while there is a menu to return to.
     */
    private fun updateSettingsBackButtonState() {
        val visibility = if (settingsStateStack.isNotEmpty()) View.VISIBLE else View.GONE
        settingsBackIcon?.visibility = visibility
        settingsBackButton?.visibility = visibility
    }

    /**
     * The dialog is 60% of the screen width in landscape and full width in portrait, with
     * wrap-content height. On a 2000-pixel-wide landscape screen it is 1200 pixels wide.
     */
    private fun updateSettingsDialog() {
        if (settingDialog?.isShowing == false) {
            settingDialog?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            )
        }

        val activity = context as? Activity
        activity?.window?.decorView?.systemUiVisibility?.let { systemUiVisibility ->
            settingDialog?.window?.decorView?.systemUiVisibility = systemUiVisibility
        }

        val isHorizontalLayout = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        val displayMetrics = DisplayMetrics()
        settingDialog?.window?.let { window ->
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val screenWidth = displayMetrics.widthPixels
            window.setLayout(if (isHorizontalLayout) (screenWidth * 0.6).toInt() else screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Submits a null list when the key has no entry, for example a submenu that the last rebuild
     * did not create.
     */
    private fun updateSettingsItemsMenu(sectionItemTitle: String) {
        currentSettingSection = sectionItemTitle
        settingsMenuAdapter.submitList(settingsMenuItems[currentSettingSection])
    }

    /**
     * Rebuilds every list but stays in the current menu, so an open submenu refreshes in place.
     */
    private fun updateSettingsState() {
        createSettingsMenuItems()
        updateSettingsItemsMenu(currentSettingSection)
    }

    /**
     * Entering picture-in-picture hides the controls and the debug placeholder. Leaving it changes
     * nothing here, and the next tap shows the controls again.
     */
    private fun updateUiState(aState: SkinUiState) {
        state = aState
        if (aState.isInPipMode) {
            hideControls()
            debugViewPlaceHolder.visibility = View.GONE
        }
    }

    /**
     * Adding the same listener twice has no effect.
     */
    fun addOnPlayerChangeListener(onPlayerChangeListener: OnPlayerChangeListener) {
        if (!onPlayerChangeListeners.contains(onPlayerChangeListener)) {
            onPlayerChangeListeners.add(onPlayerChangeListener)
        }
    }

    /**
     * Текущий обработчик нажатий на кнопот перехода в fullscreen.
     */
    public fun getFullscreenButtonClickListener(): FullscreenButtonClickListener? {
        return fullscreenButtonClickListener
    }

    /**
     * Текущий drawable логотипа плеера.
     */
    public fun getLogoDrawable(): Drawable? {
        return logoDrawable
    }

    /**
     * Текущий проигрываемый плеер
     */
    public fun getPlayer(): CloudVideoPlayer? {
        return player
    }

    /**
     * Признак полноэкранного режима
     */
    public fun isFullScreen(): Boolean {
        return isFullScreen
    }

    /**
     * Resizes the open dialog after rotation, because its width depends on orientation.
     */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateSettingsDialog()
    }

    /**
     * Size changes are where picture-in-picture entry and exit are detected, and only when the
     * context is an Activity.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val activity = context as? Activity
        activity?.let {
            val isInPipMode = it.isInPictureInPictureMode
            updateUiState(state.copy(isInPipMode = isInPipMode))
        }
    }

    /**
     * Returns true so the click counts as handled after the controls are toggled.
     */
    override fun performClick(): Boolean {
        super.performClick()
        updateControlsVisibility()
        return true
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    fun removeOnPlayerChangeListener(onPlayerChangeListener: OnPlayerChangeListener) {
        onPlayerChangeListeners.remove(onPlayerChangeListener)
    }

    /**
     * Экранное отображение отладочного меню
     * По умолчанию отсутствует
     */
    public fun setDebugView(debugView: View?) {
        // The old debug view is removed first; removing null does nothing. A new view is added
        // without changing the placeholder's visibility, which the settings toggle controls.
        debugViewPlaceHolder.removeView(this.debugView)
        if (debugView == null) {
            debugViewPlaceHolder.visibility = View.GONE
            this.debugView = null
        } else {
            this.debugView = debugView
            debugViewPlaceHolder.addView(debugView)
        }
    }

    /**
     * Полноэкранный режим
     *
     * @param isFullScreen признак полноэкранного режима
     */
    public fun setFullScreen(isFullScreen: Boolean) {
        // Updates the icon only. The fullscreen listener is not called for programmatic changes.
        this.isFullScreen = isFullScreen
        updateFullScreenButtonState(isFullScreen)
    }

    /**
     * Новый обработчик нажатий на кнопот перехода в fullscreen.
     * Если обработчик null, то кнопка будет скрыта с экрана
     */
    public fun setFullscreenButtonClickListener(fullscreenButtonClickListener: FullscreenButtonClickListener?) {
        // A null listener hides the fullscreen button. A non-null one sets its icon, and
        // changeControlsVisibility makes it visible.
        this.fullscreenButtonClickListener = fullscreenButtonClickListener
        updateFullScreenButtonState(isFullScreen)
    }

    /**
     * Новый drawable логотипа плеера
     */
    public fun setLogoDrawable(logoDrawable: Drawable?) {
        // Keeps the drawable for getLogoDrawable and shows it at once.
        this.logoDrawable = logoDrawable
        logoView.setImageDrawable(logoDrawable)
    }

    /**
     * Плеер который будет проигрыватся
     *
     * @param player плеер для проигрывания
     */
    public fun setPlayer(player: CloudVideoPlayer?) {
        // The field is updated before updateCloudVideoPlayer runs, because the code it triggers
        // reads this.player.
        val oldPlayer = this.player
        this.player = player
        updateCloudVideoPlayer(oldPlayer, player)
    }

    /**
     * Holds the title of a menu that back navigation returns to. The title also serves as that
     * menu's key.
     */
    data class SettingsDialogState(
        val title: String,
    )

    /**
     * Recomputes double-tap availability on every player state change, because it depends on both
     * the state and the seekable range.
     */
    inner class DoubleTapAvailableStateListener : PlayerStateListener {
        override fun onPlayerStateChanged(@PlayerState playerState: Int) {
            doubleTapSeekView.visibility = doubleTapSeekVisibility()
        }
    }

    /**
     * Bridges DoubleTapSeekView callbacks to seeking and to the reduced double-tap control layout.
     */
    inner class DoubleTapSeekListenerImpl : DoubleTapSeekView.DoubleTapSeekListener {
        override fun onDoubleTap(isForward: Boolean) {
            onDoubleTapSeek(isForward)
        }

        /**
         * Restores the controls as they were before the double-tap, then restarts the hide timer.
         */
        override fun onDoubleTapFinished() {
            isInDoubleTapMode = false
            restoreControlsState()
            resetHideCallback()
        }

        /**
         * The state is saved before hideControls, because hideControls overwrites
         * currentControlState. The first tap also seeks right away.
         */
        override fun onDoubleTapStarted(isForward: Boolean) {
            isInDoubleTapMode = true
            saveControlsState()
            hideControls()
            setDoubleTapSeekControlsState()
            onDoubleTapSeek(isForward)
            removeHideCallback()
        }
    }

    public fun interface FullscreenButtonClickListener {
        public fun onFullscreenButtonClick(isFullScreen: Boolean)
    }

    public fun interface OnPlayerChangeListener {
        public fun onPlayerChangeListener(oldPlayer: CloudVideoPlayer?, newPlayer: CloudVideoPlayer?)
    }

    /**
     * Maps each player state to the play/pause icon, its click action and the spinner. A state not
     * listed leaves the button unchanged.
     */
    inner class PlaybackStateListener : PlayerStateListener, PlayerListener {
        override fun onPlayerStateChanged(playerState: Int) {
            when (playerState) {
                1 -> {
                    playPauseButton.setImageDrawable(context.getDrawable(R.drawable.cloud_video_player_icon_pause))
                    playPauseButton.setOnClickListener {
                        player?.pause()
                    }
                    stopBuffering()
                }
                2,
                3,
                -> {
                    playPauseButton.setImageDrawable(context.getDrawable(R.drawable.cloud_video_player_icon_play))
                    playPauseButton.setOnClickListener {
                        player?.play()
                    }
                    stopBuffering()
                }
                // For state 4 the click pauses and the icon stays until the delayed buffering
                // runnable clears it.
                4 -> {
                    playPauseButton.setOnClickListener {
                        player?.pause()
                    }
                    startBuffering()
                }
                // For these states the button shows no icon and ignores clicks.
                0,
                5,
                6,
                7,
                8,
                9,
                -> {
                    playPauseButton.setImageDrawable(null)
                    playPauseButton.setOnClickListener(null)
                    stopBuffering()
                }
            }
        }
    }

    /**
     * Track, rate and track-list changes rebuild the menu while keeping the current section.
     * Volume events only update the mute icon.
     */
    inner class SettingPlayerListener : PlayerListener {
        override fun onAvailableTracksChanged(
            @TrackType trackType: Int,
            availableTracks: List<TrackVariant>,
        ) {
            updateSettingsState()
        }

        override fun onPlaybackRateChanged(rate: Float) {
            updateSettingsState()
        }

        override fun onTrackChanged(@TrackType trackType: Int, newTrackVariant: TrackVariant) {
            updateSettingsState()
        }

        override fun onVolumeChanged(volume: Float, isMuted: Boolean) {
            updateMutedButtonState(isMuted)
        }
    }

    /**
     * For video type 1 the time bar works relative to the seekable range start. With start 100000
     * and currentTime 160000 the bar shows 60000. Types 0 and 2 pass positions through unchanged.
     */
    inner class TimeBarPlayerListener : PlayerListener, PlayerStateListener {
        override fun onBufferedRangeChanged(bufferedRange: PositionRange) {
            // The event's argument is not used; the range is read again from the player. For type
            // 1, a buffered end of 250000 with start 100000 gives 150000.
            val timeBarBufferedPosition = when (player!!.videoType) {
                0, 2 -> {
                    player!!.bufferedRange?.endPosition ?: TIME_UNSET
                }
                1 -> {
                    val bufferedEndPosition = player!!.bufferedRange?.endPosition
                    val seekableStartPosition = player!!.seekableRange?.startPosition
                    if (seekableStartPosition != null) {
                        bufferedEndPosition?.minus(seekableStartPosition) ?: TIME_UNSET
                    } else {
                        TIME_UNSET
                    }
                }
                else -> {
                    TIME_UNSET
                }
            }
            timeBar?.bufferedPosition = timeBarBufferedPosition
        }

        /**
         * The bar position is converted by video type, while the text is built from the raw
         * currentTime argument. The live indicator is refreshed on every tick so its on-air colour
         * follows isInLive.
         */
        override fun onCurrentTimeChanged(currentTime: Long) {
            when (player!!.videoType) {
                0, 2 -> {
                    player!!.currentTime
                }
                1 -> {
                    val startPositionMs = player!!.seekableRange?.startPosition
                    val currentPosition = player!!.currentTime
                    if (startPositionMs != null && currentPosition != TIME_UNSET) {
                        currentPosition - startPositionMs
                    } else {
                        TIME_UNSET
                    }
                }
                else -> {
                    TIME_UNSET
                }
            }.also {
                timeBar?.position = it
            }
            currentPositionTextView.text = getStringForCurrentPositionView(currentTime)
            updateLiveIndicatorState(currentControlState)
        }

        /**
         * Re-evaluates time bar and text visibility on state changes, because timeBarVisibility
         * depends on the player state.
         */
        override fun onPlayerStateChanged(playerState: Int) {
            timeBar?.visibility = timeBarVisibility(currentControlState)
            currentPositionTextView.visibility = timeBarVisibility(currentControlState)
        }

        /**
         * For type 1 the duration is end minus start: 100000 to 400000 gives 300000. Types 0 and 2
         * use the end position as the duration. The raw range is also passed to the bar.
         */
        override fun onSeekableRangeChanged(seekableRange: PositionRange) {
            when (player!!.videoType) {
                0, 2 -> {
                    player!!.seekableRange?.endPosition ?: TIME_UNSET
                }
                1 -> {
                    val startPositionMs = player!!.seekableRange?.startPosition
                    val duration = player!!.seekableRange?.endPosition
                    if (startPositionMs != null && duration != null) {
                        duration - startPositionMs
                    } else {
                        TIME_UNSET
                    }
                }
                else -> {
                    TIME_UNSET
                }
            }.also {
                timeBar?.duration = it
            }
            timeBar?.seekableRange = seekableRange
        }

        /**
         * Passes the video type straight to the time bar.
         */
        override fun onVideoTypeChanged(@VideoType videoType: Int) {
            timeBar?.videoType = videoType
        }
    }

    /**
     * Stops the auto-hide while the user drags. On release it converts the bar position back into
     * the player's time base.
     */
    inner class TimeBarScrubListener : CloudVideoPlayerTimeBar.OnScrubListener {
        override fun onScrubMove(timeBar: CloudVideoPlayerTimeBar, position: Long) {}

        override fun onScrubStart(timeBar: CloudVideoPlayerTimeBar, position: Long) {
            removeHideCallback()
        }

        /**
         * For type 1 the seekable start is added back, so 60000 on the bar with start 100000 seeks
         * to 160000. A cancelled scrub does not seek, but the hide timer restarts either way.
         */
        override fun onScrubStop(timeBar: CloudVideoPlayerTimeBar, position: Long, canceled: Boolean) {
            val updatedPosition = when (player!!.videoType) {
                0, 2 -> {
                    position
                }
                1 -> {
                    val seekableWindow = player!!.seekableRange?.startPosition
                    if (seekableWindow != null) {
                        position + seekableWindow
                    } else {
                        TIME_UNSET
                    }
                }
                else -> {
                    TIME_UNSET
                }
            }
            if (!canceled) {
                player!!.seekTo(updatedPosition)
            }
            resetHideCallback()
        }
    }

    /**
     * Action strings tie section items to their handling in onSectionItemClicked. The delays are
     * in milliseconds.
     */
    private companion object {
        private const val ACTION_OPEN_SUB_MENU = "ACTION_OPEN_SUB_MENU"
        private const val ACTION_COPY_VSID = "ACTION_COPY_VSID"
        private const val ACTION_DEBUG_VIEW = "ACTION_DEBUG_VIEW"
        /**
         * Used as the step for both forward seeks and rewinds.
         */
        private const val SEEK_FORWARD_MS = 15_000L
        private const val HIDE_CONTROLS_DELAY_MS = 5_000L
        private const val BUFFERING_THROTTLE_MS = 1_000L

        // Marker for an unknown time or position.
        private const val TIME_UNSET = -9223372036854775807L

        /**
         * 24-hour time with seconds, used only for the type-1 position text.
         */
        private const val ONLY_TIME_SIMPLE_DATE_FORMAT: String = "HH:mm:ss"
    }
}
