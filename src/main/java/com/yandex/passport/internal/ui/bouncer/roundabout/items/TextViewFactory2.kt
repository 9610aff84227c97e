/*
 * Supplies a three-argument function that creates a TextView from a context and two style values,
 * reached through INSTANCE; AddAccountItem calls it with both values zero. invoke matches the
 * constant class TextView against one of two widget tables, chosen by whether either style value
 * is non-zero, and casts the result to TextView. Since the subject never changes, the first row of
 * each table wins: AppCompatTextView for an unstyled call and plain TextView for a styled one. The
 * table rows mirror ImageViewFactory2's, apart from the matched class.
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
 * Reference to [ViewFactory]'s createView, specialized to create a [TextView].
 */
class TextViewFactory2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    (Context, Int, Int) -> TextView {

    companion object {
        /**
         * INSTANCE is the shared function object; its constructor arguments name
         * ViewFactory.createView and give its three-parameter JVM signature.
         */
        @JvmField
        val INSTANCE = TextViewFactory2(3, ViewFactory::class.java, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1)
    }

    /**
     * For example, invoke(ctx, 0, 0) returns AppCompatTextView(ctx, null), and invoke(ctx, 0, r)
     * with r non-zero returns TextView(ctx, null, 0, r).
     */
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): TextView {
        // A single non-zero style value, attribute or resource, moves the call to the styled
        // table.
        return if (defStyleAttr == 0 && defStyleRes == 0) {
            when (TextView::class.java) {
                // The first row already matches, so this table never reaches any later row or the
                // fallback.
                TextView::class.java, AppCompatTextView::class.java -> AppCompatTextView(context, null)
                Button::class.java -> Button(context)
                ImageView::class.java, AppCompatImageView::class.java -> AppCompatImageView(context, null)
                EditText::class.java, AppCompatEditText::class.java -> AppCompatEditText(context, null)
                Spinner::class.java -> Spinner(context)
                ImageButton::class.java, AppCompatImageButton::class.java -> AppCompatImageButton(context, null)
                CheckBox::class.java, AppCompatCheckBox::class.java -> AppCompatCheckBox(context, null)
                RadioButton::class.java, AppCompatRadioButton::class.java -> AppCompatRadioButton(context, null)
                // RadioGroup and several other widgets get only a context on this path.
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
                // These two rows pass fixed numbers as the second constructor argument rather than
                // anything from the caller.
                CustomWidget::class.java -> CustomWidget(context, 2130969127)
                SwitchCompat::class.java -> ThemedSwitch(context, 2130969836)
                else -> ViewFactoryHelper.createView(context, TextView::class.java)
            } as TextView
        } else {
            // In this table, platform widgets take both style values, while AppCompat widgets,
            // RecyclerView and Toolbar take only defStyleAttr.
            when (TextView::class.java) {
                // This is the matching row on the styled path, and it passes defStyleRes on to the
                // platform TextView.
                TextView::class.java -> TextView(context, null, defStyleAttr, defStyleRes)
                AppCompatTextView::class.java -> AppCompatTextView(context, null, defStyleAttr)
                Button::class.java -> Button(context, null, defStyleAttr, defStyleRes)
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
                RecyclerView::class.java -> RecyclerView(context, null, defStyleAttr)
                Toolbar::class.java -> Toolbar(context, null, defStyleAttr)
                View::class.java -> View(context, null, defStyleAttr, defStyleRes)
                // The caller's defStyleAttr replaces the fixed numbers used for these two widgets
                // in the unstyled table.
                CustomWidget::class.java -> CustomWidget(context, defStyleAttr)
                SwitchCompat::class.java -> ThemedSwitch(context, defStyleAttr)
                // StyledView has a row only here and RadioGroup only in the unstyled table, so
                // either class would go to ViewFactoryHelper in the other table.
                StyledView::class.java -> StyledView(context, null, defStyleAttr)
                else -> ViewFactoryHelper.createView(TextView::class.java, context, defStyleAttr, defStyleRes)
            } as TextView
        }
    }
}
