/*
 * Supplies a three-argument function that creates an ImageView from a context and two style
 * values, exposed through the shared INSTANCE. invoke matches the fixed class ImageView against a
 * table of widget classes and picks one of two tables by whether either style value is non-zero.
 * It then casts the created view to ImageView. Because the subject is constant, the ImageView row
 * is the one that matches: it builds an AppCompatImageView when both style values are zero and a
 * plain ImageView otherwise. The tables have the same rows as TextViewFactory2's and differ only
 * in the class they match.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import custom.AppCustomView as StyledView
import android.content.Context
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.MultiAutoCompleteTextView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.Space
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ViewFactory
import app.ui.callbacks.ViewFactoryHelper
import kotlin.jvm.internal.FunctionReferenceImpl
import switches.AppSwitch as ThemedSwitch
import styled.AppStyledView as CustomWidget

/**
 * Reference to [ViewFactory]'s createView, specialized to create an [ImageView].
 */
class ImageViewFactory2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    (Context, Int, Int) -> ImageView {

    companion object {
        /**
         * INSTANCE is the shared function object; its arguments name ViewFactory.createView, its
         * three-parameter arity and its JVM signature.
         */
        @JvmField
        val INSTANCE = ImageViewFactory2(3, ViewFactory::class.java, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1)
    }

    /**
     * For example, invoke(ctx, 0, 0) gives AppCompatImageView(ctx, null), while invoke(ctx, s, 0)
     * with s non-zero fails the zero test and gives ImageView(ctx, null, s, 0).
     */
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): ImageView {
        // Both values must be zero for this table; one non-zero value is enough to select the
        // styled table below.
        return if (defStyleAttr == 0 && defStyleRes == 0) {
            when (ImageView::class.java) {
                // Platform and AppCompat names share one row here, so either name produces the
                // AppCompat widget.
                TextView::class.java, AppCompatTextView::class.java -> AppCompatTextView(context, null)
                Button::class.java -> Button(context)
                // This row matches, so the unstyled path always yields the AppCompat variant.
                ImageView::class.java, AppCompatImageView::class.java -> AppCompatImageView(context, null)
                EditText::class.java, AppCompatEditText::class.java -> AppCompatEditText(context, null)
                Spinner::class.java -> Spinner(context)
                ImageButton::class.java, AppCompatImageButton::class.java -> AppCompatImageButton(context, null)
                CheckBox::class.java, AppCompatCheckBox::class.java -> AppCompatCheckBox(context, null)
                RadioButton::class.java, AppCompatRadioButton::class.java -> AppCompatRadioButton(context, null)
                RadioGroup::class.java -> RadioGroup(context)
                CheckedTextView::class.java -> CheckedTextView(context)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)
                RatingBar::class.java, AppCompatRatingBar::class.java -> AppCompatRatingBar(context, null)
                SeekBar::class.java, AppCompatSeekBar::class.java -> AppCompatSeekBar(context, null)
                ProgressBar::class.java -> ProgressBar(context)
                Space::class.java -> Space(context)
                RecyclerView::class.java -> RecyclerView(context, null)
                View::class.java -> View(context)
                Toolbar::class.java -> Toolbar(context, null)
                // In this table, CustomWidget and ThemedSwitch get fixed numbers as their second
                // argument rather than a value from the caller.
                CustomWidget::class.java -> CustomWidget(context, 2130969127)
                SwitchCompat::class.java -> ThemedSwitch(context, 2130969836)
                else -> ViewFactoryHelper.createView(context, ImageView::class.java)
            } as ImageView
        } else {
            // Here the AppCompat classes receive only defStyleAttr and drop defStyleRes, while the
            // platform classes receive both values.
            when (ImageView::class.java) {
                TextView::class.java -> TextView(context, null, defStyleAttr, defStyleRes)
                AppCompatTextView::class.java -> AppCompatTextView(context, null, defStyleAttr)
                Button::class.java -> Button(context, null, defStyleAttr, defStyleRes)
                // This row matches on the styled path and passes both style values through.
                ImageView::class.java -> ImageView(context, null, defStyleAttr, defStyleRes)
                AppCompatImageView::class.java -> AppCompatImageView(context, null, defStyleAttr)
                EditText::class.java -> EditText(context, null, defStyleAttr, defStyleRes)
                AppCompatEditText::class.java -> AppCompatEditText(context, null, defStyleAttr)
                Spinner::class.java -> Spinner(context, null, defStyleAttr, defStyleRes)
                ImageButton::class.java -> ImageButton(context, null, defStyleAttr, defStyleRes)
                AppCompatImageButton::class.java -> AppCompatImageButton(context, null, defStyleAttr)
                CheckBox::class.java -> CheckBox(context, null, defStyleAttr, defStyleRes)
                AppCompatCheckBox::class.java -> AppCompatCheckBox(context, null, defStyleAttr)
                RadioButton::class.java -> RadioButton(context, null, defStyleAttr, defStyleRes)
                AppCompatRadioButton::class.java -> AppCompatRadioButton(context, null, defStyleAttr)
                CheckedTextView::class.java -> CheckedTextView(context, null, defStyleAttr, defStyleRes)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                RatingBar::class.java -> RatingBar(context, null, defStyleAttr, defStyleRes)
                AppCompatRatingBar::class.java -> AppCompatRatingBar(context, null, defStyleAttr)
                SeekBar::class.java -> SeekBar(context, null, defStyleAttr, defStyleRes)
                AppCompatSeekBar::class.java -> AppCompatSeekBar(context, null, defStyleAttr)
                ProgressBar::class.java -> ProgressBar(context, null, defStyleAttr, defStyleRes)
                Space::class.java -> Space(context, null, defStyleAttr, defStyleRes)
                // RecyclerView and Toolbar take only defStyleAttr.
                RecyclerView::class.java -> RecyclerView(context, null, defStyleAttr)
                Toolbar::class.java -> Toolbar(context, null, defStyleAttr)
                View::class.java -> View(context, null, defStyleAttr, defStyleRes)
                // CustomWidget and ThemedSwitch get the caller's defStyleAttr here, in place of
                // the fixed numbers used in the unstyled table.
                CustomWidget::class.java -> CustomWidget(context, defStyleAttr)
                SwitchCompat::class.java -> ThemedSwitch(context, defStyleAttr)
                // StyledView appears only in this table and RadioGroup only in the unstyled one; a
                // class missing from a table falls through to the ViewFactoryHelper fallback.
                StyledView::class.java -> StyledView(context, null, defStyleAttr)
                else -> ViewFactoryHelper.createView(ImageView::class.java, context, defStyleAttr, defStyleRes)
            } as ImageView
        }
    }
}
