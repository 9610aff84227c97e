/*
 * Binds a DefaultAccount to one reusable account row built from a themed
 * RoundaboutAccountItemView. A click sends a SelectAccount wish and a long click opens the delete
 * dialog. bind sets the title, derives the subtitle from the item's variant, rebuilds one Material
 * chip per badge with its icon loaded through Coil, and loads the avatar with its transformations.
 * Every bind overwrites the listeners, texts, chips and image, so the same row can be rebound to
 * another account. createLayoutParams supplies the row's outer margins.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.internal.ui.bouncer.model.SelectAccount
import adapters.ItemViewBase
import android.app.Activity
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import com.google.android.material.chip.Chip
import com.yandex.passport.R
import com.yandex.passport.internal.badges.Badge
import com.yandex.passport.internal.ui.bouncer.WishDispatcher
import com.yandex.passport.internal.ui.bouncer.roundabout.DeleteAccountDialogHelper
import com.yandex.passport.internal.ui.bouncer.roundabout.avatar.AvatarImageSource
import com.yandex.passport.internal.ui.bouncer.roundabout.avatar.RoundaboutAvatarTransformation
import com.yandex.passport.internal.utils.ChipIconTarget
import dimens.DimenUtils
import java.util.Locale
import app.ui.callbacks.ItemHolder
import android.view.ContextThemeWrapper

internal class RoundaboutAccountDelegate(
    activity: Activity,
    wishSource: WishDispatcher,
    val accountDeleteDialogProvider: DeleteAccountDialogHelper
) : ItemViewBase<DefaultAccount, ConstraintLayout>() {

    /**
     * One row view is built per delegate. The ContextThemeWrapper makes its views resolve
     * attributes from the Roundabout theme layered over the activity.
     */
    private val binding: RoundaboutAccountItemView = RoundaboutAccountItemView(ContextThemeWrapper(activity, R.style.Passport_Theme_Roundabout))
    private val activity = activity
    private val wishSource = wishSource

    override fun itemHolder(): ItemHolder<ConstraintLayout> = binding

    /**
     * Existing MarginLayoutParams are reused so their width and height are kept. Otherwise new
     * ones start from Android's MATCH_PARENT width (-1) and WRAP_CONTENT height (-2). In both
     * cases the row gets 24dp side margins and a 6dp top gap.
     */
    override fun createLayoutParams(view: ConstraintLayout): ViewGroup.LayoutParams {
        val layoutParams = view.layoutParams
        val marginLayoutParams = if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams
        } else {
            ViewGroup.MarginLayoutParams(-1, -2)
        }
        marginLayoutParams.marginStart = DimenUtils.dp(24)
        marginLayoutParams.marginEnd = DimenUtils.dp(24)
        marginLayoutParams.topMargin = DimenUtils.dp(6)
        return marginLayoutParams
    }

    override suspend fun bind(item: DefaultAccount) {
        val root = binding.view
        // The listeners capture this item, so they are replaced on every bind and never act on a
        // previously bound account.
        root.setOnClickListener { wishSource.sendWish(SelectAccount(item.masterAccount, item.badges)) }
        // Returning true consumes the long press, so Android does not also deliver it as a click.
        root.setOnLongClickListener { accountDeleteDialogProvider.showDeleteDialog(item.masterAccount, item.deleteMessageOverride); true }

        val primaryDisplayName = item.primaryDisplayName
        val titleView = binding.titleView
        titleView.text = primaryDisplayName

        val variant = item.variant
        // For example, a LOADING item with displayLogin "anna" gets the child label followed by "
        // • anna", and with a null login only the label remains. A DONE item may yield null. Any
        // variant other than DONE, LOADING or SocialItem throws.
        val secondText = when (variant) {
            StateItem.DONE -> item.secondaryDisplayName
            StateItem.LOADING -> "${activity.getString(R.string.passport_child_label)}${item.displayLogin?.let { " \u2022 $it" } ?: ""}"
            is SocialItem -> {
                // Providers 1 to 7 become indexes 0 to 6 after subtracting one. For example,
                // provider 3 gives index 2, the passport_am_social_twitter string. Any other
                // provider throws.
                val displayName = when (variant.provider - 1) {
                    0 -> R.string.passport_am_social_vk
                    1 -> R.string.passport_am_social_fb
                    2 -> R.string.passport_am_social_twitter
                    3 -> R.string.passport_am_social_ok
                    4 -> R.string.passport_am_social_mailru
                    5 -> R.string.passport_am_social_google
                    6 -> R.string.passport_am_social_esia
                    else -> throw NoWhenBranchMatchedException()
                }
                if (displayName == -1) "" else activity.resources.getString(displayName)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        val subtitleView = binding.subtitleView
        subtitleView.text = secondText
        // A null or blank subtitle, such as a DONE item with no secondary name, is hidden instead
        // of leaving an empty line.
        subtitleView.isVisible = !subtitleView.text.isNullOrBlank()

        val description = activity.resources.getString(R.string.passport_recyclerview_item_description)
        // The text is read back from the views, so screen readers hear the displayed title and
        // subtitle followed by the generic item description.
        binding.view.contentDescription = "${titleView.text} ${subtitleView.text}. $description."

        val badges = item.badges

        // With no badges the group is only hidden, and any chips from an earlier bind stay inside
        // it unseen.
        binding.orderFlowGroup.visibility = if (badges.isNotEmpty()) View.VISIBLE else View.GONE
        if (binding.orderFlowGroup.isVisible) {

            // The group is cleared before chips are added, so a rebound row shows only this item's
            // badges instead of piling them onto earlier ones.
            binding.orderFlowGroup.removeAllViews()

            for (badge in badges) {
                // The title is picked from badge.titles for the device's current language code.
                val title = Badge.getLocalizedTitle(
                    Locale.getDefault().language,
                    badge.titles
                )
                val chip = Chip(binding.ctx, null).apply {
                    maxWidth = DimenUtils.dp(200)
                    this.minHeight = DimenUtils.dp(24)
                    chipMinHeight = DimenUtils.dpFloat(24)
                    chipIconSize = DimenUtils.dpFloat(14)
                    chipStartPadding = DimenUtils.dpFloat(6)
                    chipEndPadding = DimenUtils.dpFloat(6)
                    iconStartPadding = DimenUtils.dpFloat(2)
                    iconEndPadding = DimenUtils.dpFloat(2)
                    textStartPadding = DimenUtils.dpFloat(3)
                    textSize = 14f
                    setTextColor(context.getColor(R.color.passport_roundabout_text_primary))
                    setChipStrokeColorResource(R.drawable.passport_roundabout_badge_stroke)
                    chipStrokeWidth = DimenUtils.dpFloat(2)
                    ellipsize = TextUtils.TruncateAt.END
                    text = title
                    setEnsureMinTouchTargetSize(false)
                    // A call the build's shrinker had renamed (b(0)) stood here; no Chip member of
                    // that form can be told from it.
                    // Badges are display only; the row itself handles clicks.
                    isClickable = false
                    // Corners are rounded to 8dp. With a transparent ripple and no state list
                    // animator, the chip gives no press feedback.
                    shapeAppearanceModel = shapeAppearanceModel.toBuilder().setAllCornerSizes(DimenUtils.dpFloat(8)).build()
                    rippleColor = ColorStateList.valueOf(Color.TRANSPARENT)
                    stateListAnimator = null
                    chipBackgroundColor = ColorStateList.valueOf(this.context.getColor(R.color.passport_roundabout_background))
                    // The vertical padding is zeroed while the chip's horizontal padding is kept.
                    setPadding(paddingLeft, 0, paddingRight, 0)
                }
                binding.orderFlowGroup.addView(chip)

                // Night mode decides which text set supplies the icon address: secondaryTexts when
                // dark and primaryTexts otherwise, each localized the same way as the title.
                val isDark = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

                val iconUrl = Badge.getLocalizedTitle(
                    Locale.getDefault().language,
                    if (isDark) badge.secondaryTexts else badge.primaryTexts
                )
                val imageLoader = chip.context.imageLoader
                // The request is enqueued, not awaited, so the icon may arrive after bind returns.
                // ChipIconTarget receives the result for this chip, and the placeholder also
                // serves as the error image.
                val request = ImageRequest.Builder(chip.context)
                    .data(iconUrl)
                    .target(ChipIconTarget(chip))
                    .placeholder(R.drawable.passport_roundabout_account_badge_icon_placeholder)
                    .error(R.drawable.passport_roundabout_account_badge_icon_placeholder)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .build()
                imageLoader.enqueue(request)
            }
        }

        val avatarUrl = item.avatarUrl
        // With no avatar URL the icon view shows the unknown user icon.
        if (avatarUrl != null) {
            val iconView = binding.iconView
            // Coil applies the transformations in order: the AvatarImageSource built from hasPlus
            // first, then the RoundaboutAvatarTransformation built from the variant. The
            // unknown-user icon shows while loading, followed by a 100 ms crossfade.
            iconView.load(avatarUrl.value) {
                crossfade(100)
                placeholder(R.drawable.passport_icon_user_unknown)
                transformations(
                    AvatarImageSource(item.hasPlus),
                    RoundaboutAvatarTransformation(activity, variant)
                )
            }
        } else {
            // Loading the resource through Coil as well replaces any avatar request still pending
            // on this view from an earlier bind.
            binding.iconView.load(R.drawable.passport_icon_user_unknown)
        }
    }
}
