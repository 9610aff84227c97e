package com.yandex.passport.internal.ui.bouncer.roundabout.items

import app.dispatch2.ActionDispatcher
import android.content.ContextWrapper
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.passport.R
import com.yandex.passport.internal.badges.MaxLinesChipGroup
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabConstraints
import constraints.ChainBuilder
import constraints.ConstraintItemBase
import constraints.ConstraintSetBuilder
import constraints.EndAnchor
import constraints.StartAnchor
import contexts.ContextUtils
import dimens.DimenUtils
import viewext.setTextAppearanceRes
import viewext.setTextColorRes
import viewext.setTopMargin

class RoundaboutAccountItemView(override val context: ContextWrapper) : ConstraintItemBase(context) {

    /**
     * Each child is added to the parent in also, before apply configures it. The view order
     * follows the declaration order: icon, title, subtitle, chips, space.
     */
    val iconView: ImageView = ImageViewFactoryFunction.invoke(ContextUtils.wrapContext(0, context), 0, 0).also {
        addToParent(it)
    }.apply {
        setImageResource(R.drawable.passport_icon_user_unknown)
    }
    val titleView: TextView = TitleTextViewFactoryFunction.invoke(ContextUtils.wrapContext(0, context), 0, 0).also {
        addToParent(it)
    }.apply {
        id = R.id.passport_roundabout_account_title
        textSize = 16f
        setTextColorRes(R.color.passport_roundabout_text_primary, this)
        // Setting the text appearance may reset the size and color set just above, so the order of
        // these calls matters.
        setTextAppearanceRes(2131296267, this)
        setTopMargin(this, DimenUtils.dp(1))
        ellipsize = TextUtils.TruncateAt.END
        // setSingleLine together with END ellipsize cuts long titles to one line ending in an
        // ellipsis.
        setSingleLine(true)
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }
    val subtitleView: TextView = TextViewFactoryFunction.invoke(ContextUtils.wrapContext(0, context), 0, 0).also {
        addToParent(it)
    }.apply {
        id = R.id.passport_roundabout_account_subtitle
        textSize = 14f
        setTextColorRes(R.color.passport_roundabout_text_secondary, this)
        setTextAppearanceRes(2131296267, this)
        setTopMargin(this, DimenUtils.dp(2))
        ellipsize = TextUtils.TruncateAt.END
        setSingleLine(true)
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }
    /**
     * The chip group is capped at 2 lines, with 4dp spacing between chips.
     */
    val orderFlowGroup: MaxLinesChipGroup = ChipGroupViewFactoryFunction.invoke(ContextUtils.wrapContext(0, context), 0, 0).also {
        addToParent(it)
    }.apply {
        id = R.id.passport_roundabout_order_flow
        maxLines = 2
        setChipSpacing(DimenUtils.dp(4))
    }
    val spaceView: Space = SpaceFactoryFunction.invoke(ContextUtils.wrapContext(0, context), 0, 0).also {
        addToParent(it)
    }

    override fun ConstraintSetBuilder.applyConstraints() {
        // The icon is placed first, because the chain below anchors to its id.
        constrain(iconView, ErrorSlabConstraints(5, this))

        // Packed vertical chain of the views added by the chain block, spanning the icon's height.
        val chainStart = StartAnchor(iconView.id, 2)
        val chainEnd = EndAnchor(iconView.id, 2)
        val chain = ChainBuilder()
        // The dispatcher fills the chain with (view id, weight) pairs. Those pairs define the
        // members, in order, from top to bottom.
        ActionDispatcher(21, this@RoundaboutAccountItemView).invoke(chain)
        val startSide = chainStart.side()
        val endSide = chainEnd.side()
        val items = chain.items
        val ids = items.map { it.first }.toIntArray()
        val weights = items.map { it.second }.toFloatArray()
        // A chain needs at least two members. Both checks throw the same message, even though the
        // second one detects an ids/weights length mismatch.
        if (ids.size < 2) {
            throw IllegalArgumentException("must have 2 or more widgets in a chain")
        }
        if (weights.size != ids.size) {
            throw IllegalArgumentException("must have 2 or more widgets in a chain")
        }
        // The chain style is set on the head only, because ConstraintLayout reads the style from
        // the first element.
        constraint(ids[0]).layout.verticalWeight = weights[0]
        // 2: packed chain style
        constraint(ids[0]).layout.verticalChainStyle = 2
        // Sides: 3 is top, 4 is bottom.
        connect(ids[0], 3, chainStart.viewId, startSide, 0)
        // Each link is connected in both directions: top to previous bottom, and previous bottom
        // to top. ConstraintLayout only treats views as a chain when the links are mutual.
        for (index in 1 until ids.size) {
            val id = ids[index]
            val previous = index - 1
            connect(id, 3, ids[previous], 4, 0)
            connect(ids[previous], 4, ids[index], 3, 0)
            constraint(ids[index]).layout.verticalWeight = weights[index]
        }
        // The tail closes the chain on the icon's end anchor. With three ids, for example, ids[2]
        // bottom connects to the icon.
        connect(ids[ids.size - 1], 4, chainEnd.viewId, endSide, 0)

        // The trailing index from 0 to 3 selects which placement RoundaboutAccountConstraints
        // applies to each view.
        constrain(subtitleView, RoundaboutAccountConstraints(this, this@RoundaboutAccountItemView, 0))
        constrain(titleView, RoundaboutAccountConstraints(this, this@RoundaboutAccountItemView, 1))
        constrain(orderFlowGroup, RoundaboutAccountConstraints(this, this@RoundaboutAccountItemView, 2))
        constrain(spaceView, RoundaboutAccountConstraints(this, this@RoundaboutAccountItemView, 3))
    }

    override fun ConstraintLayout.styleLayout() {
        isClickable = true
        setBackgroundResource(R.drawable.passport_roundabout_account)
        // Clicks go to the whole row, and its background drawable is drawn behind it.
        setClipToPadding(true)
    }
}
