/*
 * Creates a TextView in code for a context and two style values, with no attribute set, and is
 * exposed as a singleton three-argument function. A first check on whether both style values are
 * zero picks one of two if/else chains. Each chain tests a fixed class object against a list of
 * widget classes by exact equality and builds the first match. That class object is always
 * TextView, so the very first test of each chain matches: unstyled calls return the compat text
 * view, and styled calls return a framework TextView with both style values. The result is cast to
 * TextView before it is returned.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.content.Context
import android.util.AttributeSet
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
import styled.AppStyledView
import switches.AppSwitch
import custom.AppCustomView
import app.ui.callbacks.ViewFactoryHelper

// Without a style the compat variants are used; otherwise the requested class is built with the style.
object TextViewCreator0 : Function3<Context, Int, Int, TextView> {
    /**
     * Every call builds a fresh view; the object holds no fields, so calls from different places
     * share nothing.
     */
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): TextView {
        // run makes the chosen constructor call the value of view, so every branch flows into the
        // single cast at the end.
        val view = run {
            // Zero in both values selects the unstyled chain; if either is nonzero, for example
            // defStyleAttr = 0 with defStyleRes set, the styled chain runs and the resource
            // reaches the TextView constructor.
            if (defStyleAttr == 0 && defStyleRes == 0) {
                // The target equals TextView exactly, so this first test is true and the remaining
                // unstyled branches are not consulted.
                if (TextView::class.java.equals(TextView::class.java) || TextView::class.java.equals(
                        CompatTextView::class.java
                    )
                ) {
                    // The compat text view extends TextView, so the final cast holds; it is built
                    // with a null AttributeSet.
                    CompatTextView(context, null as AttributeSet?)
                } else if (TextView::class.java.equals(Button::class.java)) {
                    // Button stays a framework widget in this chain and is created from the
                    // context alone.
                    Button(context)
                } else if (TextView::class.java.equals(ImageView::class.java) || TextView::class.java.equals(
                        AppCompatImageView::class.java
                    )
                ) {
                    // Requests for an image view, edit text, image button, check box, radio
                    // button, rating bar or seek bar map both forms to the compat class, each with
                    // a null AttributeSet.
                    AppCompatImageView(context, null as AttributeSet?)
                } else if (TextView::class.java.equals(EditText::class.java) || TextView::class.java.equals(
                        AppEditText::class.java
                    )
                ) {
                    AppEditText(context, null as AttributeSet?)
                } else if (TextView::class.java.equals(Spinner::class.java)) {
                    // Spinner, RadioGroup, CheckedTextView, both auto-complete classes,
                    // ProgressBar, Space and View use their one-argument framework constructors
                    // here.
                    Spinner(context)
                } else if (TextView::class.java.equals(ImageButton::class.java) || TextView::class.java.equals(
                        AppCompatImageButton::class.java
                    )
                ) {
                    AppCompatImageButton(context, null as AttributeSet?)
                } else if (TextView::class.java.equals(CheckBox::class.java) || TextView::class.java.equals(
                        AppCheckBox::class.java
                    )
                ) {
                    AppCheckBox(context, null as AttributeSet?)
                } else if (TextView::class.java.equals(RadioButton::class.java) || TextView::class.java.equals(
                        AppRadioButton::class.java
                    )
                ) {
                    AppRadioButton(context, null as AttributeSet?)
                } else if (TextView::class.java.equals(RadioGroup::class.java)) {
                    // RadioGroup has no branch in the styled chain, so a styled request for it
                    // would go to the helper.
                    RadioGroup(context)
                } else if (TextView::class.java.equals(CheckedTextView::class.java)) {
                    CheckedTextView(context)
                } else if (TextView::class.java.equals(AutoCompleteTextView::class.java)) {
                    AutoCompleteTextView(context)
                } else if (TextView::class.java.equals(MultiAutoCompleteTextView::class.java)) {
                    MultiAutoCompleteTextView(context)
                } else if (TextView::class.java.equals(RatingBar::class.java) || TextView::class.java.equals(
                        AppRatingBar::class.java
                    )
                ) {
                    AppRatingBar(context, null as AttributeSet?)
                } else if (TextView::class.java.equals(SeekBar::class.java) || TextView::class.java.equals(
                        CompatSeekBar::class.java
                    )
                ) {
                    CompatSeekBar(context, null as AttributeSet?)
                } else if (TextView::class.java.equals(ProgressBar::class.java)) {
                    ProgressBar(context)
                } else if (TextView::class.java.equals(Space::class.java)) {
                    Space(context)
                } else if (TextView::class.java.equals(RecyclerView::class.java)) {
                    RecyclerView(context, null as AttributeSet?)
                } else if (TextView::class.java.equals(View::class.java)) {
                    // Because matching is exact, branch order is free; View comes before Toolbar
                    // here and after it in the styled chain without changing any result.
                    View(context)
                } else if (TextView::class.java.equals(Toolbar::class.java)) {
                    Toolbar(context, null as AttributeSet?)
                } else if (TextView::class.java.equals(AppStyledView::class.java)) {
                    // AppStyledView gets a fixed integer where the styled chain hands it
                    // defStyleAttr.
                    AppStyledView(context, 2130969127)
                } else if (TextView::class.java.equals(SwitchCompat::class.java)) {
                    // AppSwitch stands in for SwitchCompat, again with a fixed integer instead of
                    // defStyleAttr.
                    AppSwitch(context, 2130969836)
                } else {
                    // For unlisted classes, the helper receives the context and the class, in the
                    // opposite order to the styled fallback, which also passes both style values.
                    ViewFactoryHelper.createView(context, TextView::class.java)
                }
            } else {
                // Styled calls end at this first test: the framework TextView receives
                // defStyleAttr and defStyleRes, so either value alone shapes the result.
                if (TextView::class.java.equals(TextView::class.java)) {
                    TextView(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (TextView::class.java.equals(CompatTextView::class.java)) {
                    // In this chain compat widgets get the three-argument constructor, so
                    // defStyleRes is dropped for them, while framework widgets get all four
                    // arguments.
                    CompatTextView(
                        context, null as AttributeSet?,
                        defStyleAttr
                    )
                } else if (TextView::class.java.equals(Button::class.java)) {
                    Button(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (TextView::class.java.equals(ImageView::class.java)) {
                    // Example: an exact ImageView target with defStyleAttr = 0 and a nonzero
                    // defStyleRes would build ImageView(context, null, 0, defStyleRes).
                    ImageView(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (TextView::class.java.equals(AppCompatImageView::class.java)) {
                    AppCompatImageView(
                        context, null as AttributeSet?,
                        defStyleAttr
                    )
                } else if (TextView::class.java.equals(EditText::class.java)) {
                    EditText(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (TextView::class.java.equals(AppEditText::class.java)) {
                    AppEditText(
                        context, null as AttributeSet?,
                        defStyleAttr
                    )
                } else if (TextView::class.java.equals(Spinner::class.java)) {
                    Spinner(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (TextView::class.java.equals(ImageButton::class.java)) {
                    ImageButton(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (TextView::class.java.equals(AppCompatImageButton::class.java)) {
                    AppCompatImageButton(
                        context, null as AttributeSet?,
                        defStyleAttr
                    )
                } else if (TextView::class.java.equals(CheckBox::class.java)) {
                    CheckBox(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (TextView::class.java.equals(AppCheckBox::class.java)) {
                    AppCheckBox(
                        context, null as AttributeSet?,
                        defStyleAttr
                    )
                } else if (TextView::class.java.equals(RadioButton::class.java)) {
                    RadioButton(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (TextView::class.java.equals(AppRadioButton::class.java)) {
                    // The compat radio button here, and the compat rating bar and seek bar that
                    // follow, also take defStyleAttr only.
                    AppRadioButton(context, null as AttributeSet?, defStyleAttr)
                } else if (TextView::class.java.equals(CheckedTextView::class.java)) {
                    CheckedTextView(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (TextView::class.java.equals(AutoCompleteTextView::class.java)) {
                    AutoCompleteTextView(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (TextView::class.java.equals(MultiAutoCompleteTextView::class.java)) {
                    MultiAutoCompleteTextView(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (TextView::class.java.equals(RatingBar::class.java)) {
                    // RatingBar, SeekBar, ProgressBar and Space keep both style values as
                    // framework widgets.
                    RatingBar(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (TextView::class.java.equals(AppRatingBar::class.java)) {
                    AppRatingBar(context, null as AttributeSet?, defStyleAttr)
                } else if (TextView::class.java.equals(SeekBar::class.java)) {
                    SeekBar(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (TextView::class.java.equals(CompatSeekBar::class.java)) {
                    CompatSeekBar(context, null as AttributeSet?, defStyleAttr)
                } else if (TextView::class.java.equals(ProgressBar::class.java)) {
                    ProgressBar(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (TextView::class.java.equals(Space::class.java)) {
                    Space(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (TextView::class.java.equals(RecyclerView::class.java)) {
                    // RecyclerView and Toolbar receive defStyleAttr alone here, and defStyleRes is
                    // ignored.
                    RecyclerView(context, null as AttributeSet?, defStyleAttr)
                } else if (TextView::class.java.equals(Toolbar::class.java)) {
                    Toolbar(context, null as AttributeSet?, defStyleAttr)
                } else if (TextView::class.java.equals(View::class.java)) {
                    View(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (TextView::class.java.equals(AppStyledView::class.java)) {
                    // AppStyledView and AppSwitch take defStyleAttr as their second argument.
                    AppStyledView(context, defStyleAttr)
                } else if (TextView::class.java.equals(SwitchCompat::class.java)) {
                    AppSwitch(context, defStyleAttr)
                } else if (TextView::class.java.equals(AppCustomView::class.java)) {
                    // AppCustomView is matched only in this chain, built with a null attribute set
                    // and defStyleAttr.
                    AppCustomView(context, null, defStyleAttr)
                } else {
                    // Unlisted classes go to the helper overload that takes the class, the context
                    // and both style values.
                    ViewFactoryHelper.createView(TextView::class.java, context, defStyleAttr, defStyleRes)
                }
            }
        }
        // The checked cast succeeds for the compat text view and for TextView, the two objects
        // this target selects; anything outside TextView's hierarchy would raise
        // ClassCastException.
        return view as TextView
    }
}
