/*
 * Lays out one account row as a constraint view holding an icon, a title and subtitle chained
 * vertically, a chip group limited to two lines, and a space. Each child is created, passed to
 * addToParent in also and only then configured in apply. Code in apply, such as the margin casts,
 * therefore runs on a view that has already gone through addToParent. buildConstraints places the
 * icon, chains title and subtitle between the icon's top and bottom, and gives the remaining
 * placements to ItemConstraintsBuilder. applyConstraints makes the root layout clickable with the
 * account background.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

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
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import app.constraint.AbstractConstraintView
import app.constraint.ConstraintKind
import app.constraint.ConstraintSetBuilder
import app.core4.ViewExtensions
import contexts.ContextUtils
import dimens.DimenUtils

internal class RoundaboutAccountItemView(val context: ContextWrapper) : AbstractConstraintView(context) {

    /**
     * Every child is built on ContextUtils.wrapContext(0, context) and added before its apply
     * block runs.
     */
    val iconView: ImageView = AppCompatImageView(ContextUtils.wrapContext(0, context)).also {
        addToParent(it)
    }.apply {
        // The constraints below name the views by id.
        id = View.generateViewId()
        setImageResource(R.drawable.passport_icon_user_unknown)
    }
    val titleView: TextView = AppCompatTextView(ContextUtils.wrapContext(0, context)).also {
        addToParent(it)
    }.apply {
        // Title and subtitle keep fixed resource ids, while the icon and the space get generated
        // ids. The vertical chain below looks up title and subtitle by these ids.
        id = R.id.passport_roundabout_account_title
        textSize = 16f
        // The top-margin line below casts layoutParams to MarginLayoutParams. It relies on
        // addToParent having set margin-capable params; null or plain params make the cast throw.
        ViewExtensions.setTextColorResource(R.color.passport_roundabout_text_primary, this)
        // Title and subtitle load the same font through ResourcesCompat.getFont, which resolves it
        // synchronously while the view is constructed.
        typeface = androidx.core.content.res.ResourcesCompat.getFont(context, 2131296267)
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = DimenUtils.dp(1)
        ellipsize = TextUtils.TruncateAt.END
        setSingleLine(true)
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }
    /**
     * The subtitle comes from TextViewFactoryFunction with zero style values, which yields an
     * AppCompatTextView. It gets a 2 dp top margin, against the title's 1 dp.
     */
    val subtitleView: TextView = TextViewFactoryFunction.invoke(ContextUtils.wrapContext(0, context), 0, 0).also {
        addToParent(it)
    }.apply {
        id = R.id.passport_roundabout_account_subtitle
        textSize = 14f
        ViewExtensions.setTextColorResource(R.color.passport_roundabout_text_secondary, this)
        typeface = androidx.core.content.res.ResourcesCompat.getFont(context, 2131296267)
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = DimenUtils.dp(2)
        ellipsize = TextUtils.TruncateAt.END
        setSingleLine(true)
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }
    /**
     * Built through ChipGroupViewFactoryFunction with zero style values. maxLines = 2 caps the
     * chips at two rows, and setChipSpacing puts 4 dp between chips.
     */
    val orderFlowGroup: MaxLinesChipGroup = ChipGroupViewFactoryFunction.invoke(ContextUtils.wrapContext(0, context), 0, 0).also {
        addToParent(it)
    }.apply {
        id = R.id.passport_roundabout_order_flow
        maxLines = 2
        setChipSpacing(DimenUtils.dp(4))
    }
    val spaceView: Space = Space(ContextUtils.wrapContext(0, context)).also {
        addToParent(it)
        // The space gets its id inside also, right after addToParent, and receives no other
        // settings.
        it.id = View.generateViewId()
    }

    override fun ConstraintSetBuilder.buildConstraints() {
        constrainView(iconView, ErrorSlabConstraints(this).headerIcon)

        // Packed vertical chain of the views added by the chain block, spanning the icon's height.
        // The chain's members are (view id, weight) pairs, in order from top to bottom, as the
        // rows' constraints below place them.
        val startSide = ConstraintSet.TOP
        val endSide = ConstraintSet.BOTTOM
        // With title and subtitle only, ids is [titleId, subtitleId] and weights is [0f, 0f]. Both
        // size checks pass and the loop below runs once, for index 1.
        val items = listOf(titleView.id to 0f, subtitleView.id to 0f)
        val ids = items.map { it.first }.toIntArray()
        val weights = items.map { it.second }.toFloatArray()
        // A chain needs at least two members and one weight per member. A further row is added by
        // appending a pair to items, and the loop links it to the row before it.
        if (ids.size < 2) {
            throw IllegalArgumentException("must have 2 or more widgets in a chain")
        }
        if (weights.size != ids.size) {
            throw IllegalArgumentException("must have 2 or more widgets in a chain")
        }
        getConstraint(ids[0]).layout.verticalWeight = weights[0]
        // 2: packed chain style
        getConstraint(ids[0]).layout.verticalChainStyle = 2
        // Sides: 3 is top, 4 is bottom.
        connect(ids[0], 3, iconView.id, startSide, 0)
        for (index in 1 until ids.size) {
            val id = ids[index]
            val previous = index - 1
            connect(id, 3, ids[previous], 4, 0)
            // Each neighbouring pair is linked in both directions, which is what makes
            // ConstraintLayout treat the views as one chain rather than as separate constraints.
            connect(ids[previous], 4, ids[index], 3, 0)
            getConstraint(ids[index]).layout.verticalWeight = weights[index]
        }
        // The last member's bottom meets the icon's bottom and the first member's top meets the
        // icon's top. With the default bias, the packed pair is centred within the icon's height.
        connect(ids[ids.size - 1], 4, iconView.id, endSide, 0)

        // The trailing index from 0 to 3 selects which placement ItemConstraintsBuilder
        // applies to each view.
        constrainView(subtitleView, ItemConstraintsBuilder(this, this@RoundaboutAccountItemView, 1))
        constrainView(titleView, ItemConstraintsBuilder(this, this@RoundaboutAccountItemView, 0))
        constrainView(orderFlowGroup, ItemConstraintsBuilder(this, this@RoundaboutAccountItemView, 2))
        constrainView(spaceView, ItemConstraintsBuilder(this, this@RoundaboutAccountItemView, 3))
    }

    override fun applyConstraints(layout: ConstraintLayout) = with(layout) {
        // The root layout itself takes the clicks and draws the account background. clipToPadding
        // keeps children from drawing into its padding.
        isClickable = true
        setBackgroundResource(R.drawable.passport_roundabout_account)
        setClipToPadding(true)
    }
}
