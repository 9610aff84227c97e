/*
 * Builds a TextView from a context, a style attribute and a style resource, usable wherever a
 * (Context, Int, Int) -> TextView function is expected. The account item view calls it with (ctx,
 * 0, 0) for its subtitle. invoke picks one of two when chains by whether either style value is
 * non-zero. Each chain compares TextView's Java class against a fixed list of widget classes and
 * builds the first exact match. TextView itself is in both lists. The styled chain therefore ends
 * in a platform TextView, and the unstyled chain in an AppCompatTextView, imported as
 * CompatTextView.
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
object TextViewFactoryFunction : (Context, Int, Int) -> TextView {
    /**
     * A call with (ctx, 0, 0) fails the non-zero test and runs the second chain, where the only
     * true condition is the CompatTextView-or-TextView check, giving CompatTextView(ctx, null). A
     * call with (ctx, 7, 0) runs the first chain, where every check before the TextView one is
     * false, giving TextView(ctx, null, 7, 0).
     */
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): TextView = if (defStyleAttr != 0 || defStyleRes != 0) {
        when {
            // Class equality is exact, so CompatTextView, EditText, Button and the other TextView
            // subclasses listed here are different Class objects from TextView. None of their
            // branches match a TextView request.
            TextView::class.java == AppCustomView::class.java -> AppCustomView(context, null, defStyleAttr)
            TextView::class.java == AppStyledView::class.java -> AppStyledView(context, defStyleAttr)
            // A SwitchCompat request would be built as AppSwitch. AppSwitch and AppStyledView take
            // only defStyleAttr, so defStyleRes is dropped for them.
            TextView::class.java == SwitchCompat::class.java -> AppSwitch(context, defStyleAttr)
            TextView::class.java == View::class.java -> View(context, null, defStyleAttr, defStyleRes)
            // Platform widgets get the four-argument constructor that carries both style values.
            // The three-argument Toolbar, RecyclerView, AppCustomView and AppCompat constructors
            // never see defStyleRes.
            TextView::class.java == Toolbar::class.java -> Toolbar(context, null, defStyleAttr)
            TextView::class.java == RecyclerView::class.java -> RecyclerView(context, null, defStyleAttr)
            TextView::class.java == Space::class.java -> Space(context, null, defStyleAttr, defStyleRes)
            TextView::class.java == ProgressBar::class.java -> ProgressBar(context, null, defStyleAttr, defStyleRes)
            TextView::class.java == CompatSeekBar::class.java -> CompatSeekBar(context, null, defStyleAttr)
            TextView::class.java == SeekBar::class.java -> SeekBar(context, null, defStyleAttr, defStyleRes)
            TextView::class.java == AppRatingBar::class.java -> AppRatingBar(context, null, defStyleAttr)
            TextView::class.java == RatingBar::class.java -> RatingBar(context, null, defStyleAttr, defStyleRes)
            TextView::class.java == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
            TextView::class.java == AutoCompleteTextView::class.java -> AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
            TextView::class.java == CheckedTextView::class.java -> CheckedTextView(context, null, defStyleAttr, defStyleRes)
            TextView::class.java == AppRadioButton::class.java -> AppRadioButton(context, null, defStyleAttr)
            TextView::class.java == RadioButton::class.java -> RadioButton(context, null, defStyleAttr, defStyleRes)
            TextView::class.java == AppCheckBox::class.java -> AppCheckBox(context, null, defStyleAttr)
            TextView::class.java == CheckBox::class.java -> CheckBox(context, null, defStyleAttr, defStyleRes)
            TextView::class.java == AppCompatImageButton::class.java -> AppCompatImageButton(context, null, defStyleAttr)
            TextView::class.java == ImageButton::class.java -> ImageButton(context, null, defStyleAttr, defStyleRes)
            TextView::class.java == Spinner::class.java -> Spinner(context, null, defStyleAttr, defStyleRes)
            TextView::class.java == AppEditText::class.java -> AppEditText(context, null, defStyleAttr)
            TextView::class.java == EditText::class.java -> EditText(context, null, defStyleAttr, defStyleRes)
            TextView::class.java == AppCompatImageView::class.java -> AppCompatImageView(context, null, defStyleAttr)
            TextView::class.java == ImageView::class.java -> ImageView(context, null, defStyleAttr, defStyleRes)
            TextView::class.java == Button::class.java -> Button(context, null, defStyleAttr, defStyleRes)
            TextView::class.java == CompatTextView::class.java -> CompatTextView(context, null, defStyleAttr)
            // A TextView request with a style reaches this branch. The platform constructor
            // applies defStyleAttr from the theme and falls back to defStyleRes only when that
            // attribute is zero or not found.
            TextView::class.java == TextView::class.java -> TextView(context, null, defStyleAttr, defStyleRes)
            else -> ViewFactoryHelper.createView(TextView::class.java, context, defStyleAttr, defStyleRes)
        } as TextView
    } else {
        // This chain maps several platform requests, such as SeekBar and EditText, to AppCompat
        // counterparts built with a null AttributeSet. It also adds a RadioGroup branch and has no
        // AppCustomView branch, so an AppCustomView request would go to the two-argument fallback.
        when {
            // AppSwitch and AppStyledView receive a fixed non-zero style value even here, so a
            // (ctx, 0, 0) request for either one is still styled.
            TextView::class.java == SwitchCompat::class.java -> AppSwitch(context, 2130969836)
            TextView::class.java == AppStyledView::class.java -> AppStyledView(context, 2130969127)
            TextView::class.java == View::class.java -> View(context)
            TextView::class.java == Toolbar::class.java -> Toolbar(context, null)
            TextView::class.java == RecyclerView::class.java -> RecyclerView(context, null)
            TextView::class.java == Space::class.java -> Space(context)
            TextView::class.java == ProgressBar::class.java -> ProgressBar(context)
            TextView::class.java == CompatSeekBar::class.java || TextView::class.java == SeekBar::class.java -> CompatSeekBar(context, null)
            TextView::class.java == AppRatingBar::class.java || TextView::class.java == RatingBar::class.java -> AppRatingBar(context, null)
            TextView::class.java == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)
            TextView::class.java == AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
            TextView::class.java == CheckedTextView::class.java -> CheckedTextView(context)
            TextView::class.java == RadioGroup::class.java -> RadioGroup(context)
            TextView::class.java == AppRadioButton::class.java || TextView::class.java == RadioButton::class.java -> AppRadioButton(context, null)
            TextView::class.java == AppCheckBox::class.java || TextView::class.java == CheckBox::class.java -> AppCheckBox(context, null)
            TextView::class.java == AppCompatImageButton::class.java || TextView::class.java == ImageButton::class.java -> AppCompatImageButton(context, null)
            TextView::class.java == Spinner::class.java -> Spinner(context)
            TextView::class.java == AppEditText::class.java || TextView::class.java == EditText::class.java -> AppEditText(context, null)
            TextView::class.java == AppCompatImageView::class.java || TextView::class.java == ImageView::class.java -> AppCompatImageView(context, null)
            TextView::class.java == Button::class.java -> Button(context)
            // A TextView request lands here and is built as CompatTextView(ctx, null). The cast to
            // TextView then holds because AppCompatTextView extends TextView, as the platform
            // TextView built on the styled path trivially does.
            TextView::class.java == CompatTextView::class.java || TextView::class.java == TextView::class.java -> CompatTextView(context, null)
            else -> ViewFactoryHelper.createView(context, TextView::class.java)
        } as TextView
    }
}
