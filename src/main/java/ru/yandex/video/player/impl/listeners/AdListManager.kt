/*
 * Builds a list of ads from the ad groups in the player timeline and reports it to player
 * observers. The player calls onTimelineChanged, which walks every period of the current window.
 * Each placed ad group becomes an Ad with a type, size, start time in milliseconds and played
 * flag, and is stored in one list shared by adsList and currentAd. The same pass can send a
 * one-time no-ad error when asked. reset clears the list and the error flags for the next content.
 */
package ru.yandex.video.player.impl.listeners

import Jj.Logger
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import m6.Period
import m6.PositionInfo
import m6.Timeline
import m6.Window
import ru.yandex.video.data.Ad
import ru.yandex.video.data.AdType
import ru.yandex.video.player.AdException
import ru.yandex.video.player.PlayerDelegate
import ru.yandex.video.player.impl.PlayerEventListenerProxy
import ru.yandex.video.player.impl.utils.CurrentWindowStateProvider
import ru.yandex.video.player.impl.utils.ExoAdInfoProvider
import ru.yandex.video.player.impl.utils.ObserverDispatcher
import u7.Util

public class AdListManager(
    private val dispatcher: ObserverDispatcher<PlayerDelegate.Observer>,
    private val currentWindowStateProvider: CurrentWindowStateProvider,
    private val adInfoProvider: ExoAdInfoProvider
) : PlayerEventListenerProxy() {

    /**
     * Scratch objects overwritten by each getWindow and getPeriod call in onTimelineChanged.
     */
    private val tempWindow = Window()
    private val tempPeriod = Period()

    private val mutableAds = arrayListOf<Ad>()

    /**
     * Exposes the backing list itself, so readers see later in-place updates.
     */
    val adsList: List<Ad> get() = mutableAds

    val currentAd: Ad?
        get() {
            val currentAdGroupIndex = adInfoProvider.currentAdGroupIndex
            // -1 means no ad group is playing
            return if (currentAdGroupIndex == -1 || mutableAds.size <= currentAdGroupIndex) {
                null
            } else {
                mutableAds[currentAdGroupIndex]
            }
        }

    /**
     * Set by callers to request a NoAd error; isNoAdErrorReported keeps that to one report until
     * reset.
     */
    var isNecessaryToReportNoAdError: Boolean = false
    private var isNoAdErrorReported: Boolean = false

    /**
     * Example: 0 ms gives Preroll, 30000 ms with a 60000 ms duration gives Midroll, and 60000 ms
     * or more gives Postroll.
     */
    private fun getAdType(contentPosition: Long, contentDuration: Long): AdType {
        return when {
            contentPosition == 0L -> AdType.Preroll
            contentPosition < contentDuration -> AdType.Midroll
            else -> AdType.Postroll
        }
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        var hasAdList = false
        if (!timeline.isEmpty) {
            timeline.getWindow(currentWindowStateProvider.currentWindowIndex, tempWindow)
            var previousAdIndex = 0
            val firstPeriodIndex = tempWindow.firstPeriodIndex
            val lastPeriodIndex = tempWindow.lastPeriodIndex
            for (periodIndex in firstPeriodIndex..lastPeriodIndex) {
                timeline.getPeriod(periodIndex, tempPeriod, false)
                val adPlaybackState = tempPeriod.adPlaybackState
                val adGroupCount = adPlaybackState.adGroupCount
                // Reason 1: the timeline was updated by its source
                if (isNecessaryToReportNoAdError
                    && !isNoAdErrorReported
                    && !tempPeriod.isPlaceholder
                    && reason == 1
                    && adGroupCount == 0
                ) {
                    isNoAdErrorReported = true
                    dispatcher.notifyObservers {
                        onAdError(AdException.NoAd(Throwable(), null))
                    }
                }
                for (adGroupIndex in 0 until adGroupCount) {
                    var adGroupTimeUs = tempPeriod.getAdGroupTimeUs(adGroupIndex)
                    // A group at the end of the source is placed at the period end, if that is known
                    if (adGroupTimeUs == Long.MIN_VALUE) {
                        adGroupTimeUs = tempPeriod.durationUs
                        if (adGroupTimeUs == -9223372036854775807L) {
                            continue
                        }
                    }
                    // Turns the period-relative group time into a position in the window; negative
                    // results are kept only for live windows.
                    val adStartTimeUs = adGroupTimeUs + tempPeriod.positionInWindowUs
                    if (adStartTimeUs < 0 && !currentWindowStateProvider.isCurrentWindowLive) {
                        continue
                    }
                    hasAdList = true
                    val adStartTimeMs = Util.usToMs(adStartTimeUs)
                    val type = getAdType(adStartTimeMs, currentWindowStateProvider.contentDuration)
                    val adGroup = tempPeriod.adPlaybackState.getAdGroup(adGroupIndex)
                    val count = adGroup.count
                    // A group of unknown size (-1) or with an unavailable (0) or available (1) ad is not played yet
                    val isPlayed = count != -1 && List(count) {
                        adGroup.states[it] != 0 && adGroup.states[it] != 1
                    }.all { it }
                    val ad = Ad(type, count, adStartTimeMs, isPlayed)
                    // Slots are overwritten by a running index across all periods rather than
                    // cleared first, so entries past the last kept group remain from earlier
                    // timelines.
                    if (mutableAds.size > previousAdIndex) {
                        mutableAds[previousAdIndex] = ad
                    } else {
                        mutableAds.add(ad)
                    }
                    previousAdIndex++
                }
            }
        }
        mutableAds.forEach {
            Logger.instance.debug("Ad = $it")
        }
        // Observers are told only when this pass kept at least one group.
        if (hasAdList) {
            dispatcher.notifyObservers {
                onAdListChanged(mutableAds)
            }
        }
    }

    /**
     * Discontinuity and cue callbacks are left empty here.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPositionDiscontinuity(oldPosition: PositionInfo, newPosition: PositionInfo, reason: Int) {
    }

    @Deprecated("Deprecated in Java")
    override fun onCues(cues: MutableList<Cue>) {
    }

    override fun onCues(cues: CueGroup) {
    }

    /**
     * Clears the ads and both flags, so a NoAd error can fire again only after
     * isNecessaryToReportNoAdError is set anew.
     */
    fun reset() {
        mutableAds.clear()
        isNecessaryToReportNoAdError = false
        isNoAdErrorReported = false
    }
}
