/*
 * Shows one child account as a row with avatar, name and login, and turns a tap into a SelectChild
 * wish sent to the WishDispatcher. A single RoundaboutAccountItemView is created with the item and
 * handed out by itemHolder. Each bind then refills that same holder for whichever ChildInfoAccount
 * it receives. The avatar is loaded through Coil, so bind returns before the image arrives.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.internal.ui.bouncer.model.SelectChild
import adapters.ItemViewBase
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.WishDispatcher
import com.yandex.passport.internal.ui.bouncer.roundabout.avatar.AvatarImageSource
import com.yandex.passport.internal.ui.bouncer.roundabout.avatar.RoundaboutAvatarTransformation
import dimens.DimenUtils
import app.ui.callbacks.ItemHolder

/**
 * Account item with avatar, title and subtitle
 */
internal class AvatarAccountItem(val activity: Activity, val wishSource: WishDispatcher) : ItemViewBase<ChildInfoAccount, ConstraintLayout>() {
    val holder: RoundaboutAccountItemView

    init {
        holder = RoundaboutAccountItemView(activity)
    }

    override fun itemHolder(): ItemHolder<ConstraintLayout> = holder

    override fun createLayoutParams(view: ConstraintLayout): ViewGroup.LayoutParams {
        val layout = view as ConstraintLayout
        // The view's existing MarginLayoutParams are reused and their margins overwritten; a new
        // (-1, -2) instance is made only when the view has none.
        val layoutParams = layout.layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(-1, -2)
        layoutParams.marginStart = DimenUtils.dp(24)
        layoutParams.marginEnd = DimenUtils.dp(24)
        layoutParams.topMargin = DimenUtils.dp(6)
        return layoutParams
    }

    override suspend fun bind(item: ChildInfoAccount) {
        val itemHolder = holder
        itemHolder.view.setOnClickListener { wishSource.sendWish(SelectChild(item.childAccount, item.loginProperties)) }
        val title = item.primaryDisplayName
        itemHolder.titleView.setText(title)
        itemHolder.subtitleView.setText(item.displayLogin)
        val desc = activity.getResources().getString(R.string.passport_recyclerview_item_description)
        // Built from the text views after they are set: title Name, login name.login and string D
        // give Name name.login. D.
        itemHolder.view.setContentDescription("${itemHolder.titleView.getText()} ${itemHolder.subtitleView.getText()}. $desc.")
        val subtitle = itemHolder.subtitleView.getText()
        // A null or blank login gives flag 1, which makes the next line pass 8; any other login
        // gives 0, which is passed on unchanged.
        val visibility = if (subtitle == null || subtitle.isBlank()) 1 else 0
        itemHolder.subtitleView.setVisibility(if (visibility != 0) 8 else 0)
        itemHolder.orderFlowGroup.setVisibility(8)
        val avatarUrl = item.avatarUrl
        // With no avatar URL no request is made, and the icon shows the placeholder.
        if (avatarUrl != null) {
            val iconView = itemHolder.iconView
            val imageLoader = Coil.imageLoader(iconView.context)
            val builder = ImageRequest.Builder(iconView.context)
            builder.data(avatarUrl.value)
            val target = ImageViewTarget(iconView)
            builder.target(target)
            // The crossfade lasts 100 ms, and Coil runs the transformations in the listed order:
            // AvatarImageSource(hasPlus) first, then RoundaboutAvatarTransformation with the
            // LOADING state.
            builder.crossfade(100)
            builder.placeholder(R.drawable.passport_icon_user_unknown)
            val plusTransformation = AvatarImageSource(item.hasPlus)
            val variant = StateItem.LOADING
            builder.transformations(plusTransformation, RoundaboutAvatarTransformation(activity, variant))
            val request = builder.build()
            // The request is only queued, so bind does not suspend on it, and the returned handle
            // is not kept.
            imageLoader.enqueue(request)
        } else {
            itemHolder.iconView.setImageResource(R.drawable.passport_icon_user_unknown)
        }
        return Unit
    }
}
