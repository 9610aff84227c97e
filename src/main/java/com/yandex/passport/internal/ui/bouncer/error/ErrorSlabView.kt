/*
 * Builds an error panel as a padded ConstraintLayout holding an image and five text views: a hint,
 * a date-time line, an app id line, a details line and a device id line. The property initializers
 * create the views. The init block gives the text views ids, adds each view to the parent and
 * styles it. The setupLayout and applyConstraints overrides set the container's padding and
 * background and place each view through constraint helper objects.
 */
package com.yandex.passport.internal.ui.bouncer.error

import android.app.Activity
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.passport.R
import dsl.ScreenBase
import app.constraint.ConstraintSetBuilder
import contexts.ContextUtils
import dimens.DimenUtils
import androidx.core.content.res.ResourcesCompat

class ErrorSlabView(activity: Activity): ScreenBase(activity) {

    /**
     * Property initializers run before the init block below because they are declared above it, so
     * the init block can rely on every view already existing.
     */
    val slabImage = ImageViewCreateFunction.instance(ContextUtils.wrapContext(0, ctx), 0, 0) as ImageView
    val hintText = TextViewCreateFunction.instance(ContextUtils.wrapContext(0, ctx), 0, 0) as TextView
    val datetimeText = TextViewCreateFunctionCopy.instance(ContextUtils.wrapContext(0, ctx), 0, 0) as TextView
    val appIdText = ViewCreatorA.INSTANCE(ContextUtils.wrapContext(0, ctx), 0, 0) as TextView
    val detailsText = ViewCreatorB.INSTANCE(ContextUtils.wrapContext(0, ctx), 0, 0) as TextView
    val deviceIdText = ViewCreatorC.INSTANCE(ContextUtils.wrapContext(0, ctx), 0, 0) as TextView

    override fun ConstraintLayout.setupLayout() {
        val padding = DimenUtils.dp(16)
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.passport_error_slab_details_background)
    }

    init {
        // The image is added without an id, unlike the five text views below.
        slabImage.also {
            addToParent(it)
            it.setImageResource(R.drawable.passport_error_slab_copy)
        }

        // Only the hint sets its text, 14 sp size, secondary color and font inline; the other four
        // text lines take their look from the shared styleErrorText call.
        hintText.also {
            it.id = R.id.passport_error_slab_hint
            addToParent(it)
            it.setText(R.string.passport_error_slab_hint_text)
            it.setTextSize(14F)
            // Resources.getColor with a null theme resolves the color without applying any theme
            // attributes.
            it.setTextColor(it.resources.getColor(R.color.passport_error_slab_text_secondary, null))
            it.typeface = ResourcesCompat.getFont(it.context, 2131296267)
            it.compoundDrawablePadding = DimenUtils.dp(1)
        }

        datetimeText.also {
            it.id = R.id.passport_error_slab_datetime
            addToParent(it)
            ErrorRequests.errorRequest.styleErrorText(it)
        }

        appIdText.also {
            it.id = R.id.passport_error_slab_app_id
            addToParent(it)
            ErrorRequests.errorRequest.styleErrorText(it)
        }

        // Details are capped at three lines, and longer text is cut with an ellipsis at the end of
        // the last visible line.
        detailsText.also {
            it.id = R.id.passport_error_slab_details
            addToParent(it)
            ErrorRequests.errorRequest.styleErrorText(it)
            it.maxLines = 3
            it.ellipsize = TextUtils.TruncateAt.END
        }

        deviceIdText.also {
            it.id = R.id.passport_error_slab_device_id
            addToParent(it)
            ErrorRequests.errorRequest.styleErrorText(it)
        }
    }

    override fun ConstraintSetBuilder.applyConstraints() {
        // Each text view gets a fresh ErrorSlabChainConstraints, built from this builder and the
        // view, and reads one property from it; the image uses ErrorSlabConstraints instead.
        constrainView(slabImage, ErrorSlabConstraints(this).eventInfo)
        constrainView(hintText, ErrorSlabChainConstraints(this, this@ErrorSlabView).titleText)
        constrainView(datetimeText, ErrorSlabChainConstraints(this, this@ErrorSlabView).datetimeText)
        constrainView(appIdText, ErrorSlabChainConstraints(this, this@ErrorSlabView).appIdText)
        constrainView(detailsText, ErrorSlabChainConstraints(this, this@ErrorSlabView).detailsText)
        constrainView(deviceIdText, ErrorSlabChainConstraints(this, this@ErrorSlabView).deviceIdText)
    }
}
