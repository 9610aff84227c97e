/*
 * Builds an ImageView in code from a context and a pair of style values, with no AttributeSet, and
 * can be used wherever a three-argument function returning ImageView is expected. The body is a
 * chain of exact class comparisons against a fixed target type, split first on whether any style
 * value is set. The target is always ImageView, so each path has a fixed outcome: with both values
 * zero it returns an AppCompatImageView, otherwise a framework ImageView built with both style
 * values. The result is cast to ImageView before it is returned.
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
object ImageViewCreator0 : Function3<Context, Int, Int, ImageView> {
    /**
     * Only the two style integers vary between calls; the context goes straight to whichever
     * constructor is chosen or to the fallback helper.
     */
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): ImageView {
        // run turns the if/else chain into one expression, so the last value of the chosen branch
        // becomes view.
        val view = run {
            // Only both values being zero counts as unstyled; defStyleAttr = 0 with a nonzero
            // defStyleRes still takes the styled chain, where the framework ImageView receives (0,
            // defStyleRes).
            if (defStyleAttr == 0 && defStyleRes == 0) {
                // Class.equals is identity, so a subclass never matches its parent; ImageView is
                // neither TextView nor the compat text view, so this test is false and the chain
                // moves on.
                if (ImageView::class.java.equals(TextView::class.java) || ImageView::class.java.equals(
                        CompatTextView::class.java
                    )
                ) {
                    // Unstyled text requests get the compat text view rather than the framework
                    // one, with a null attribute set.
                    CompatTextView(context, null as AttributeSet?)
                } else if (ImageView::class.java.equals(Button::class.java)) {
                    // Button has no compat substitute here, so the plain framework constructor is
                    // used.
                    Button(context)
                } else if (ImageView::class.java.equals(ImageView::class.java) || ImageView::class.java.equals(
                        AppCompatImageView::class.java
                    )
                ) {
                    // The fixed ImageView target reaches this branch when unstyled: an
                    // AppCompatImageView with null attributes, which passes the final cast because
                    // it extends ImageView.
                    AppCompatImageView(context, null as AttributeSet?)
                } else if (ImageView::class.java.equals(EditText::class.java) || ImageView::class.java.equals(
                        AppEditText::class.java
                    )
                ) {
                    // Edit fields follow the same rule as text: a request for either the framework
                    // or the compat class yields the compat class.
                    AppEditText(context, null as AttributeSet?)
                } else if (ImageView::class.java.equals(Spinner::class.java)) {
                    // Spinner, and RadioGroup, CheckedTextView and the two auto-complete views
                    // below, have no compat pair in this chain and use the one-argument framework
                    // constructor.
                    Spinner(context)
                } else if (ImageView::class.java.equals(ImageButton::class.java) || ImageView::class.java.equals(
                        AppCompatImageButton::class.java
                    )
                ) {
                    // Image buttons, check boxes, radio buttons, rating bars and seek bars all map
                    // both the framework and the compat request to the compat class.
                    AppCompatImageButton(context, null as AttributeSet?)
                } else if (ImageView::class.java.equals(CheckBox::class.java) || ImageView::class.java.equals(
                        AppCheckBox::class.java
                    )
                ) {
                    AppCheckBox(context, null as AttributeSet?)
                } else if (ImageView::class.java.equals(RadioButton::class.java) || ImageView::class.java.equals(
                        AppRadioButton::class.java
                    )
                ) {
                    AppRadioButton(context, null as AttributeSet?)
                } else if (ImageView::class.java.equals(RadioGroup::class.java)) {
                    // RadioGroup is matched only in this unstyled chain; a styled RadioGroup
                    // request has no branch and reaches the helper fallback.
                    RadioGroup(context)
                } else if (ImageView::class.java.equals(CheckedTextView::class.java)) {
                    CheckedTextView(context)
                } else if (ImageView::class.java.equals(AutoCompleteTextView::class.java)) {
                    AutoCompleteTextView(context)
                } else if (ImageView::class.java.equals(MultiAutoCompleteTextView::class.java)) {
                    MultiAutoCompleteTextView(context)
                } else if (ImageView::class.java.equals(RatingBar::class.java) || ImageView::class.java.equals(
                        AppRatingBar::class.java
                    )
                ) {
                    AppRatingBar(context, null as AttributeSet?)
                } else if (ImageView::class.java.equals(SeekBar::class.java) || ImageView::class.java.equals(
                        CompatSeekBar::class.java
                    )
                ) {
                    CompatSeekBar(context, null as AttributeSet?)
                } else if (ImageView::class.java.equals(ProgressBar::class.java)) {
                    ProgressBar(context)
                } else if (ImageView::class.java.equals(Space::class.java)) {
                    Space(context)
                } else if (ImageView::class.java.equals(RecyclerView::class.java)) {
                    RecyclerView(context, null as AttributeSet?)
                } else if (ImageView::class.java.equals(View::class.java)) {
                    // Because matching is exact, branch order does not change the result; for
                    // example, View is tested before Toolbar here but after it in the styled
                    // chain.
                    View(context)
                } else if (ImageView::class.java.equals(Toolbar::class.java)) {
                    Toolbar(context, null as AttributeSet?)
                } else if (ImageView::class.java.equals(AppStyledView::class.java)) {
                    // With no style given, AppStyledView receives a fixed integer in the slot that
                    // the styled chain fills with defStyleAttr.
                    AppStyledView(context, 2130969127)
                } else if (ImageView::class.java.equals(SwitchCompat::class.java)) {
                    // A SwitchCompat request is answered with AppSwitch, which likewise gets a
                    // fixed integer where the styled chain passes defStyleAttr.
                    AppSwitch(context, 2130969836)
                } else {
                    // Any class not listed falls through to ViewFactoryHelper with only the
                    // context and the class; the styled fallback passes the class first and adds
                    // both style values.
                    ViewFactoryHelper.createView(context, ImageView::class.java)
                }
            } else {
                // In the styled chain each framework class gets its four-argument constructor with
                // both style values, while each compat class gets the three-argument one, so
                // defStyleRes is dropped for it.
                if (ImageView::class.java.equals(TextView::class.java)) {
                    TextView(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (ImageView::class.java.equals(CompatTextView::class.java)) {
                    // Example: a compat text view request with defStyleAttr set and a nonzero
                    // defStyleRes is built with defStyleAttr only, so the resource value has no
                    // effect.
                    CompatTextView(
                        context, null as AttributeSet?,
                        defStyleAttr
                    )
                } else if (ImageView::class.java.equals(Button::class.java)) {
                    Button(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (ImageView::class.java.equals(ImageView::class.java)) {
                    // This is the styled path for the fixed ImageView target: the framework
                    // ImageView gets both values, so a nonzero defStyleRes takes effect here,
                    // unlike in the compat branch just below.
                    ImageView(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (ImageView::class.java.equals(AppCompatImageView::class.java)) {
                    // This branch is reached only for an exact AppCompatImageView target, and it
                    // accepts defStyleAttr alone.
                    AppCompatImageView(
                        context, null as AttributeSet?,
                        defStyleAttr
                    )
                } else if (ImageView::class.java.equals(EditText::class.java)) {
                    EditText(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (ImageView::class.java.equals(AppEditText::class.java)) {
                    AppEditText(
                        context, null as AttributeSet?,
                        defStyleAttr
                    )
                } else if (ImageView::class.java.equals(Spinner::class.java)) {
                    Spinner(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (ImageView::class.java.equals(ImageButton::class.java)) {
                    ImageButton(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (ImageView::class.java.equals(AppCompatImageButton::class.java)) {
                    AppCompatImageButton(
                        context, null as AttributeSet?,
                        defStyleAttr
                    )
                } else if (ImageView::class.java.equals(CheckBox::class.java)) {
                    CheckBox(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (ImageView::class.java.equals(AppCheckBox::class.java)) {
                    AppCheckBox(
                        context, null as AttributeSet?,
                        defStyleAttr
                    )
                } else if (ImageView::class.java.equals(RadioButton::class.java)) {
                    RadioButton(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (ImageView::class.java.equals(AppRadioButton::class.java)) {
                    AppRadioButton(context, null as AttributeSet?, defStyleAttr)
                } else if (ImageView::class.java.equals(CheckedTextView::class.java)) {
                    CheckedTextView(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (ImageView::class.java.equals(AutoCompleteTextView::class.java)) {
                    AutoCompleteTextView(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (ImageView::class.java.equals(MultiAutoCompleteTextView::class.java)) {
                    MultiAutoCompleteTextView(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (ImageView::class.java.equals(RatingBar::class.java)) {
                    RatingBar(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (ImageView::class.java.equals(AppRatingBar::class.java)) {
                    AppRatingBar(context, null as AttributeSet?, defStyleAttr)
                } else if (ImageView::class.java.equals(SeekBar::class.java)) {
                    SeekBar(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (ImageView::class.java.equals(CompatSeekBar::class.java)) {
                    CompatSeekBar(context, null as AttributeSet?, defStyleAttr)
                } else if (ImageView::class.java.equals(ProgressBar::class.java)) {
                    ProgressBar(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (ImageView::class.java.equals(Space::class.java)) {
                    Space(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (ImageView::class.java.equals(RecyclerView::class.java)) {
                    // RecyclerView receives defStyleAttr alone, so defStyleRes is ignored for it,
                    // as it is for Toolbar just below.
                    RecyclerView(context, null as AttributeSet?, defStyleAttr)
                } else if (ImageView::class.java.equals(Toolbar::class.java)) {
                    Toolbar(context, null as AttributeSet?, defStyleAttr)
                } else if (ImageView::class.java.equals(View::class.java)) {
                    View(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (ImageView::class.java.equals(AppStyledView::class.java)) {
                    // AppStyledView and AppSwitch receive defStyleAttr as their second argument;
                    // defStyleRes is not passed to them.
                    AppStyledView(context, defStyleAttr)
                } else if (ImageView::class.java.equals(SwitchCompat::class.java)) {
                    AppSwitch(context, defStyleAttr)
                } else if (ImageView::class.java.equals(AppCustomView::class.java)) {
                    // AppCustomView is matched only in this styled chain, with an explicit null
                    // attribute set; without a style, the same request would reach the helper
                    // fallback.
                    AppCustomView(context, null, defStyleAttr)
                } else {
                    // Unlisted classes go to the four-argument helper overload with the class, the
                    // context and both style values.
                    ViewFactoryHelper.createView(ImageView::class.java, context, defStyleAttr, defStyleRes)
                }
            }
        }
        // For this fixed target the selected results, AppCompatImageView and ImageView, both pass
        // this checked cast; a non-ImageView object would throw ClassCastException.
        return view as ImageView
    }
}
