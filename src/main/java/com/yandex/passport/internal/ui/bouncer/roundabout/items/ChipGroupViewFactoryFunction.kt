/*
 * Builds a MaxLinesChipGroup from a context, a style attribute and a style resource, and can be
 * passed anywhere a (Context, Int, Int) -> MaxLinesChipGroup function is expected; the account
 * item view calls invoke directly. invoke picks one of two when chains by whether either style
 * value is non-zero. Each chain compares MaxLinesChipGroup's Java class against a fixed list of
 * widget classes and builds the first exact match. If nothing matches,
 * ViewFactoryHelper.createView builds the view, with the style values on the styled path and
 * without them otherwise. Whatever either chain produces is cast to MaxLinesChipGroup, so a branch
 * that built anything else would throw ClassCastException.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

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
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.yandex.passport.internal.badges.MaxLinesChipGroup
import androidx.appcompat.widget.AppCompatCheckBox as AppCheckBox
import androidx.appcompat.widget.AppCompatEditText as AppEditText
import androidx.appcompat.widget.AppCompatRadioButton as AppRadioButton
import androidx.appcompat.widget.AppCompatRatingBar as AppRatingBar
import androidx.appcompat.widget.AppCompatSeekBar as CompatSeekBar
import androidx.appcompat.widget.AppCompatTextView as CompatTextView
import custom.AppCustomView
import styled.AppStyledView
import switches.AppSwitch
import app.ui.callbacks.ViewFactoryHelper

// Creates the view; the styled constructors are used only when a style attribute or resource is given.
internal object ChipGroupViewFactoryFunction : (Context, Int, Int) -> MaxLinesChipGroup {
    /**
     * Zero means no style for both arguments. A call with (ctx, 0, 0), as
     * RoundaboutAccountItemView makes, runs the second chain, while (ctx, 5, 0) or (ctx, 0, 5)
     * runs the first. Every check is an exact Class equality and the listed classes all differ, so
     * at most one branch can be true. Reordering the branches would therefore not change which
     * view is built.
     */
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): MaxLinesChipGroup = if (defStyleAttr != 0 || defStyleRes != 0) {
        when {
            // Equality is exact, not instanceof: a subclass of a listed widget does not match its
            // parent's branch and falls through to the fallback.
            MaxLinesChipGroup::class.java == AppCustomView::class.java -> AppCustomView(context, null, defStyleAttr)
            MaxLinesChipGroup::class.java == AppStyledView::class.java -> AppStyledView(context, defStyleAttr)
            // A SwitchCompat request is built as AppSwitch, not as SwitchCompat itself.
            MaxLinesChipGroup::class.java == SwitchCompat::class.java -> AppSwitch(context, defStyleAttr)
            // Platform widgets get the four-argument constructor that carries both style values.
            // Toolbar, RecyclerView, AppCustomView and the AppCompat classes take three arguments,
            // and AppStyledView and AppSwitch take two. Those constructors receive defStyleAttr
            // only and drop defStyleRes.
            MaxLinesChipGroup::class.java == View::class.java -> View(context, null, defStyleAttr, defStyleRes)
            MaxLinesChipGroup::class.java == Toolbar::class.java -> Toolbar(context, null, defStyleAttr)
            MaxLinesChipGroup::class.java == RecyclerView::class.java -> RecyclerView(context, null, defStyleAttr)
            MaxLinesChipGroup::class.java == Space::class.java -> Space(context, null, defStyleAttr, defStyleRes)
            MaxLinesChipGroup::class.java == ProgressBar::class.java -> ProgressBar(context, null, defStyleAttr, defStyleRes)
            // Each AppCompat class sits next to its platform parent, and each keeps its own
            // constructor on this path. A SeekBar request therefore still yields a platform
            // SeekBar when a style is given.
            MaxLinesChipGroup::class.java == CompatSeekBar::class.java -> CompatSeekBar(context, null, defStyleAttr)
            MaxLinesChipGroup::class.java == SeekBar::class.java -> SeekBar(context, null, defStyleAttr, defStyleRes)
            MaxLinesChipGroup::class.java == AppRatingBar::class.java -> AppRatingBar(context, null, defStyleAttr)
            MaxLinesChipGroup::class.java == RatingBar::class.java -> RatingBar(context, null, defStyleAttr, defStyleRes)
            MaxLinesChipGroup::class.java == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
            MaxLinesChipGroup::class.java == AutoCompleteTextView::class.java -> AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
            MaxLinesChipGroup::class.java == CheckedTextView::class.java -> CheckedTextView(context, null, defStyleAttr, defStyleRes)
            MaxLinesChipGroup::class.java == AppRadioButton::class.java -> AppRadioButton(context, null, defStyleAttr)
            MaxLinesChipGroup::class.java == RadioButton::class.java -> RadioButton(context, null, defStyleAttr, defStyleRes)
            MaxLinesChipGroup::class.java == AppCheckBox::class.java -> AppCheckBox(context, null, defStyleAttr)
            MaxLinesChipGroup::class.java == CheckBox::class.java -> CheckBox(context, null, defStyleAttr, defStyleRes)
            MaxLinesChipGroup::class.java == AppCompatImageButton::class.java -> AppCompatImageButton(context, null, defStyleAttr)
            MaxLinesChipGroup::class.java == ImageButton::class.java -> ImageButton(context, null, defStyleAttr, defStyleRes)
            MaxLinesChipGroup::class.java == Spinner::class.java -> Spinner(context, null, defStyleAttr, defStyleRes)
            MaxLinesChipGroup::class.java == AppEditText::class.java -> AppEditText(context, null, defStyleAttr)
            MaxLinesChipGroup::class.java == EditText::class.java -> EditText(context, null, defStyleAttr, defStyleRes)
            MaxLinesChipGroup::class.java == AppCompatImageView::class.java -> AppCompatImageView(context, null, defStyleAttr)
            MaxLinesChipGroup::class.java == ImageView::class.java -> ImageView(context, null, defStyleAttr, defStyleRes)
            MaxLinesChipGroup::class.java == Button::class.java -> Button(context, null, defStyleAttr, defStyleRes)
            MaxLinesChipGroup::class.java == CompatTextView::class.java -> CompatTextView(context, null, defStyleAttr)
            MaxLinesChipGroup::class.java == TextView::class.java -> TextView(context, null, defStyleAttr, defStyleRes)
            else -> ViewFactoryHelper.createView(MaxLinesChipGroup::class.java, context, defStyleAttr, defStyleRes)
        } as MaxLinesChipGroup
    } else {
        // Without style values, several platform requests are upgraded. A SeekBar, RatingBar,
        // RadioButton, CheckBox, ImageButton, EditText, ImageView or TextView request yields its
        // AppCompat counterpart, built with a null AttributeSet.
        when {
            // AppSwitch and AppStyledView still receive a fixed non-zero style value here, so a
            // (ctx, 0, 0) request for either one is styled anyway.
            MaxLinesChipGroup::class.java == SwitchCompat::class.java -> AppSwitch(context, 2130969836)
            MaxLinesChipGroup::class.java == AppStyledView::class.java -> AppStyledView(context, 2130969127)
            MaxLinesChipGroup::class.java == View::class.java -> View(context)
            MaxLinesChipGroup::class.java == Toolbar::class.java -> Toolbar(context, null)
            MaxLinesChipGroup::class.java == RecyclerView::class.java -> RecyclerView(context, null)
            MaxLinesChipGroup::class.java == Space::class.java -> Space(context)
            MaxLinesChipGroup::class.java == ProgressBar::class.java -> ProgressBar(context)
            MaxLinesChipGroup::class.java == CompatSeekBar::class.java || MaxLinesChipGroup::class.java == SeekBar::class.java -> CompatSeekBar(context, null)
            MaxLinesChipGroup::class.java == AppRatingBar::class.java || MaxLinesChipGroup::class.java == RatingBar::class.java -> AppRatingBar(context, null)
            MaxLinesChipGroup::class.java == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)
            MaxLinesChipGroup::class.java == AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
            MaxLinesChipGroup::class.java == CheckedTextView::class.java -> CheckedTextView(context)
            // RadioGroup has a branch only in this chain, so a styled RadioGroup request goes to
            // the fallback. In the same way, AppCustomView is handled only in the styled chain.
            MaxLinesChipGroup::class.java == RadioGroup::class.java -> RadioGroup(context)
            MaxLinesChipGroup::class.java == AppRadioButton::class.java || MaxLinesChipGroup::class.java == RadioButton::class.java -> AppRadioButton(context, null)
            MaxLinesChipGroup::class.java == AppCheckBox::class.java || MaxLinesChipGroup::class.java == CheckBox::class.java -> AppCheckBox(context, null)
            MaxLinesChipGroup::class.java == AppCompatImageButton::class.java || MaxLinesChipGroup::class.java == ImageButton::class.java -> AppCompatImageButton(context, null)
            MaxLinesChipGroup::class.java == Spinner::class.java -> Spinner(context)
            MaxLinesChipGroup::class.java == AppEditText::class.java || MaxLinesChipGroup::class.java == EditText::class.java -> AppEditText(context, null)
            MaxLinesChipGroup::class.java == AppCompatImageView::class.java || MaxLinesChipGroup::class.java == ImageView::class.java -> AppCompatImageView(context, null)
            MaxLinesChipGroup::class.java == Button::class.java -> Button(context)
            // Anything unmatched, including MaxLinesChipGroup unless it is one of the listed
            // classes, goes to the two-argument ViewFactoryHelper.createView. That call takes the
            // context first, while the styled fallback takes the class first.
            MaxLinesChipGroup::class.java == CompatTextView::class.java || MaxLinesChipGroup::class.java == TextView::class.java -> CompatTextView(context, null)
            else -> ViewFactoryHelper.createView(context, MaxLinesChipGroup::class.java)
        } as MaxLinesChipGroup
    }
}
