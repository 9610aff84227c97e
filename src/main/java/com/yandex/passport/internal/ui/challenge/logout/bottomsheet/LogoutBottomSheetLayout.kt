/*
 * Builds the logout bottom sheet as a vertical stack: the app row, a separator, the devices row, a
 * second separator, the delete-account row, a section image and a cancel button. The constructor
 * creates every title, row, separator and the cancel button up front and keeps them in public
 * fields. createView then places those prebuilt views, in a fixed order, under a new vertical
 * container, so the constructor's work must be done before it runs. Each row comes from createRow,
 * which pairs an icon with a title that has already been styled.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.error.LayoutParamsInitializer
import contexts.ContextUtils
import dimens.DimenUtils
import app.ui.callbacks.ActionBase
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import layouts.InitializingLinearLayout
import app.core4.ViewExtensions

/**
 * Every view the constructor builds gets its context from ContextUtils.wrapContext applied to this
 * activity.
 */
class LogoutBottomSheetLayout(activity: Activity) : ActionBase(activity, 0) {
    /**
     * Placed last by createView, below the section image, and styled differently from the row
     * titles.
     */
    @JvmField
    val cancelButton: TextView

    @JvmField
    val firstSeparator: View

    @JvmField
    val secondSeparator: View

    /**
     * Row with the device icon and yandexAppsTitleView as its title.
     */
    @JvmField
    val devicesIconView: InitializingLinearLayout

    /**
     * Kept as a field even though it already sits inside devicesIconView, so it can be reached
     * without looking inside the row.
     */
    @JvmField
    val yandexAppsTitleView: TextView

    /**
     * Only this row is kept for the delete-account entry; its title has no field of its own.
     */
    @JvmField
    val deleteAccountIconView: InitializingLinearLayout

    @JvmField
    val appIconView: InitializingLinearLayout

    @JvmField
    val appTitleView: TextView

    init {
        // One styler serves all four titles, so the cancel text and every row title go through the
        // same applyStyle call.
        val buttonStyler = LogoutButtonStyler()
        val appTitle = TextViewCreator.factory(ContextUtils.wrapContext(0, activity), 0, 0) as View
        // The title goes to addToParent only when this object implements ParentAttachable;
        // otherwise it stays unattached until createRow puts it in a row.
        if ((this as Any) is ParentAttachable) {
            (this as Any as ParentAttachable).addToParent(appTitle)
        }
        val appTitleText = appTitle as TextView
        appTitleText.setText(R.string.passport_logout_this_app)
        buttonStyler.applyStyle(appTitleText)
        this.appTitleView = appTitleText
        // appTitleView must be assigned before this call because createRow puts that title into
        // the row; createView adds the row, not the bare title.
        this.appIconView = this.createRow(R.drawable.passport_logout_app, this.appTitleView)
        // With theme and style both 0, LogoutViewFactory returns a plain View, which becomes a
        // separator strip once its background color is set below.
        val firstSeparatorView = LogoutViewFactory.factory(ContextUtils.wrapContext(0, activity), 0, 0)
        if ((this as Any) is ParentAttachable) {
            (this as Any as ParentAttachable).addToParent(firstSeparatorView)
        }
        ViewExtensions.setBackgroundColorResource(firstSeparatorView, R.color.passport_logout_separator)
        this.firstSeparator = firstSeparatorView
        val yandexAppsTitle = YandexAppsTextViewCreator.factory(ContextUtils.wrapContext(0, activity), 0, 0) as View
        if ((this as Any) is ParentAttachable) {
            (this as Any as ParentAttachable).addToParent(yandexAppsTitle)
        }
        val yandexAppsTitleText = yandexAppsTitle as TextView
        yandexAppsTitleText.setText(R.string.passport_logout_yandex_apps)
        buttonStyler.applyStyle(yandexAppsTitleText)
        this.yandexAppsTitleView = yandexAppsTitleText
        this.devicesIconView = this.createRow(R.drawable.passport_logout_device, this.yandexAppsTitleView)
        // Only the row built from this title is stored, so the title is reachable from outside
        // only through deleteAccountIconView.
        val deleteAccountTitle = DeleteAccountTextViewCreator.factory(ContextUtils.wrapContext(0, activity), 0, 0) as View
        if ((this as Any) is ParentAttachable) {
            (this as Any as ParentAttachable).addToParent(deleteAccountTitle)
        }
        val deleteAccountTitleText = deleteAccountTitle as TextView
        deleteAccountTitleText.setText(R.string.passport_complete_deletion_button)
        buttonStyler.applyStyle(deleteAccountTitleText)
        this.deleteAccountIconView = this.createRow(R.drawable.passport_delete_account, deleteAccountTitleText)
        // LogoutViewFallbackFactory also yields a plain View when given 0 and 0, and it gets the
        // same separator color as the first strip.
        val secondSeparatorView = LogoutViewFallbackFactory.factory(ContextUtils.wrapContext(0, activity), 0, 0)
        if ((this as Any) is ParentAttachable) {
            (this as Any as ParentAttachable).addToParent(secondSeparatorView)
        }
        ViewExtensions.setBackgroundColorResource(secondSeparatorView, R.color.passport_logout_separator)
        this.secondSeparator = secondSeparatorView
        val cancel = CancelTextViewCreator.factory(ContextUtils.wrapContext(0, activity), 0, 0) as View
        if ((this as Any) is ParentAttachable) {
            (this as Any as ParentAttachable).addToParent(cancel)
        }
        val cancelText = cancel as TextView
        cancelText.setText(R.string.passport_reg_cancel)
        buttonStyler.applyStyle(cancelText)
        // The cancel text differs from the row titles in three ways: this extra text appearance, a
        // rectangular background and its own gravity.
        ViewExtensions.applyTextAppearance(2131296257, cancelText)
        cancelText.setBackgroundResource(R.drawable.passport_logout_button_rect)
        cancelText.setGravity(17)
        this.cancelButton = cancelText
    }

    // Builds a horizontal row with a 44dp icon followed by the given title.
    fun createRow(iconRes: Int, titleView: TextView): InitializingLinearLayout {
        // The cast requires this.owner to be a Context, otherwise it throws ClassCastException
        // before the row exists.
        val row = InitializingLinearLayout(ContextUtils.wrapContext(0, this.owner as Context))
        if ((this as Any) is ParentAttachable) {
            (this as Any as ParentAttachable).addToParent(row)
        }
        row.setOrientation(0)
        // The two padding calls each change one axis and keep the other, so a row ends up with
        // 24dp left and right and 12dp top and bottom.
        row.setPadding(DimenUtils.dp(24), row.getPaddingTop(), DimenUtils.dp(24), row.getPaddingBottom())
        row.setPadding(row.getPaddingLeft(), DimenUtils.dp(12), row.getPaddingRight(), DimenUtils.dp(12))
        row.setBackgroundResource(R.drawable.passport_logout_ripple)
        // Clears the will-not-draw flag so the row's own drawing pass runs.
        row.setWillNotDraw(false)
        val icon = ImageViewCreatorCopy.factory(ContextUtils.wrapContext(0, row.getCtx()), 0, 0) as View
        row.addToParent(icon)
        val iconImage = icon as ImageView
        iconImage.setImageResource(iconRes)
        // The wrap-content params are overwritten by a 44dp square, so every icon takes the same
        // box whatever its drawable's size.
        iconImage.setLayoutParams((row.generateLayoutParams(-2, -2) as LinearLayout.LayoutParams).apply {
            height = DimenUtils.dp(44)
            width = DimenUtils.dp(44)
        })
        // The title is added after the icon, so it sits to the icon's right in the horizontal row.
        row.invoke(titleView, LayoutParamsInitializer(row, 14))
        return row
    }

    /**
     * Only arranges the fields filled by the constructor; the section image is the one view it
     * creates each time it runs.
     */
    public override fun ContextHolder.createView(): View {
        // Inside this extension, this is the ContextHolder receiver, so both the context and the
        // ParentAttachable check come from the receiver, not from the layout object.
        val layout = InitializingLinearLayout(ContextUtils.wrapContext(0, this.getCtx()))
        if (this is ParentAttachable) {
            this.addToParent(layout)
        }
        // Vertical orientation stacks the children in the order of the invoke and addToParent
        // calls below.
        layout.setOrientation(1)
        // Only the top padding changes, to 12dp, while the other sides keep their current values.
        layout.setPadding(layout.getPaddingLeft(), DimenUtils.dp(12), layout.getPaddingRight(), layout.getPaddingBottom())
        // This order of calls sets the on-screen order from top to bottom, and moving a call moves
        // that view.
        layout.invoke(appIconView, LayoutParamsInitializer(layout, 8))
        layout.invoke(firstSeparator, LayoutParamsInitializer(layout, 9))
        layout.invoke(devicesIconView, LayoutParamsInitializer(layout, 10))
        layout.invoke(secondSeparator, LayoutParamsInitializer(layout, 11))
        layout.invoke(deleteAccountIconView, LayoutParamsInitializer(layout, 12))
        // The image is not stored in a field, so each createView call makes a new one.
        val bottomSeparator = ImageViewCreator.factory(ContextUtils.wrapContext(0, layout.getCtx()), 0, 0) as View
        layout.addToParent(bottomSeparator)
        val bottomSeparatorImage = bottomSeparator as ImageView
        bottomSeparatorImage.setImageResource(R.drawable.passport_logout_section_separator)
        bottomSeparatorImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
        bottomSeparatorImage.setLayoutParams((layout.generateLayoutParams(-2, -2) as LinearLayout.LayoutParams).apply {
            width = -1
            height = -2
            // The negative 12dp margin pulls the image up by the 12dp bottom padding that
            // createRow gives the delete-account row, so the image overlaps that padding.
            topMargin = -DimenUtils.dp(12)
        })
        // The cancel button comes after the image, so it is the bottom child.
        layout.invoke(cancelButton, LayoutParamsInitializer(layout, 13))
        return layout
    }
}
