/*
 * Produces an android.widget.ImageView in code, with no attribute set, for a given context and
 * pair of style values, and is exposed as a singleton three-argument function. Control goes
 * through one of two if/else chains, chosen by whether any style value is nonzero. Each chain
 * compares a fixed class object against many widget classes and constructs the first match. That
 * class object is always ImageView, so the unstyled chain ends at an AppCompatImageView and the
 * styled chain at a framework ImageView carrying both style values. Classes with no matching
 * branch go to ViewFactoryHelper, and whatever is built is cast back to ImageView.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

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
object ImageViewCreatorCopy : Function3<Context, Int, Int, android.widget.ImageView> {
    /**
     * Nothing is cached or shared: each call constructs a new view from its arguments, and the
     * object keeps no state.
     */
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): android.widget.ImageView {
        // The chains sit inside run so that the selected constructor call becomes the value of
        // view, ready for the single cast at the end.
        val view = run {
            // The unstyled chain runs only when both values are zero; for example, (attr, 0) with
            // attr nonzero and (0, res) with res nonzero both lead to the styled chain.
            if (defStyleAttr == 0 && defStyleRes == 0) {
                // These tests compare exact Class objects, not assignability, so the ImageView
                // target does not match the text classes and this first branch is skipped.
                if (android.widget.ImageView::class.java.equals(android.widget.TextView::class.java) || android.widget.ImageView::class.java.equals(
                        CompatTextView::class.java
                    )
                ) {
                    // A text request, framework or compat, yields the compat text view with a null
                    // AttributeSet.
                    CompatTextView(context, null as AttributeSet?)
                } else if (android.widget.ImageView::class.java.equals(Button::class.java)) {
                    // Button is created from its framework class with only the context; no compat
                    // class is swapped in for it here.
                    android.widget.Button(context)
                } else if (android.widget.ImageView::class.java.equals(android.widget.ImageView::class.java) || android.widget.ImageView::class.java.equals(
                        AppCompatImageView::class.java
                    )
                ) {
                    // In the unstyled case the ImageView target stops here and returns an
                    // AppCompatImageView built with a null AttributeSet; it is an ImageView, so it
                    // survives the final cast.
                    AppCompatImageView(context, null as AttributeSet?)
                } else if (android.widget.ImageView::class.java.equals(android.widget.EditText::class.java) || android.widget.ImageView::class.java.equals(
                        AppEditText::class.java
                    )
                ) {
                    // Edit text requests, framework or compat, become the compat edit text.
                    AppEditText(context, null as AttributeSet?)
                } else if (android.widget.ImageView::class.java.equals(android.widget.Spinner::class.java)) {
                    // Spinner gets the one-argument framework constructor, and so do RadioGroup,
                    // CheckedTextView and the two auto-complete classes further down.
                    android.widget.Spinner(context)
                } else if (android.widget.ImageView::class.java.equals(android.widget.ImageButton::class.java) || android.widget.ImageView::class.java.equals(
                        AppCompatImageButton::class.java
                    )
                ) {
                    // Requests for an image button, check box, radio button, rating bar or seek
                    // bar each resolve to the compat class, whichever form was asked for.
                    AppCompatImageButton(context, null as AttributeSet?)
                } else if (android.widget.ImageView::class.java.equals(android.widget.CheckBox::class.java) || android.widget.ImageView::class.java.equals(
                        AppCheckBox::class.java
                    )
                ) {
                    AppCheckBox(context, null as AttributeSet?)
                } else if (android.widget.ImageView::class.java.equals(android.widget.RadioButton::class.java) || android.widget.ImageView::class.java.equals(
                        AppRadioButton::class.java
                    )
                ) {
                    AppRadioButton(context, null as AttributeSet?)
                } else if (android.widget.ImageView::class.java.equals(android.widget.RadioGroup::class.java)) {
                    // RadioGroup appears only in this chain; a request for it with a style finds
                    // no branch and goes to the helper.
                    android.widget.RadioGroup(context)
                } else if (android.widget.ImageView::class.java.equals(android.widget.CheckedTextView::class.java)) {
                    android.widget.CheckedTextView(context)
                } else if (android.widget.ImageView::class.java.equals(android.widget.AutoCompleteTextView::class.java)) {
                    android.widget.AutoCompleteTextView(context)
                } else if (android.widget.ImageView::class.java.equals(android.widget.MultiAutoCompleteTextView::class.java)) {
                    android.widget.MultiAutoCompleteTextView(context)
                } else if (android.widget.ImageView::class.java.equals(android.widget.RatingBar::class.java) || android.widget.ImageView::class.java.equals(
                        AppRatingBar::class.java
                    )
                ) {
                    AppRatingBar(context, null as AttributeSet?)
                } else if (android.widget.ImageView::class.java.equals(android.widget.SeekBar::class.java) || android.widget.ImageView::class.java.equals(
                        CompatSeekBar::class.java
                    )
                ) {
                    CompatSeekBar(context, null as AttributeSet?)
                } else if (android.widget.ImageView::class.java.equals(android.widget.ProgressBar::class.java)) {
                    android.widget.ProgressBar(context)
                } else if (android.widget.ImageView::class.java.equals(android.widget.Space::class.java)) {
                    android.widget.Space(context)
                } else if (android.widget.ImageView::class.java.equals(RecyclerView::class.java)) {
                    // RecyclerView and Toolbar are given an explicit null AttributeSet rather than
                    // the one-argument form.
                    RecyclerView(context, null as AttributeSet?)
                } else if (android.widget.ImageView::class.java.equals(android.view.View::class.java)) {
                    // Exact matching makes the order of branches irrelevant: View is tested before
                    // Toolbar here and after it in the styled chain, with the same results.
                    android.view.View(context)
                } else if (android.widget.ImageView::class.java.equals(Toolbar::class.java)) {
                    Toolbar(context, null as AttributeSet?)
                } else if (android.widget.ImageView::class.java.equals(AppStyledView::class.java)) {
                    // Here AppStyledView gets a fixed integer as its second argument; the styled
                    // chain passes defStyleAttr in the same position.
                    AppStyledView(context, 2130969127)
                } else if (android.widget.ImageView::class.java.equals(SwitchCompat::class.java)) {
                    // SwitchCompat requests are served by AppSwitch, given a fixed integer in the
                    // slot that receives defStyleAttr when styled.
                    AppSwitch(context, 2130969836)
                } else {
                    // For classes not listed, ViewFactoryHelper is called with the context first
                    // and the class second; the styled fallback reverses that order and adds both
                    // style values.
                    ViewFactoryHelper.createView(context, android.widget.ImageView::class.java)
                }
            } else {
                // In the styled chain, framework widgets use the four-argument constructor with
                // defStyleAttr and defStyleRes, and compat widgets use the three-argument one with
                // defStyleAttr only.
                if (android.widget.ImageView::class.java.equals(android.widget.TextView::class.java)) {
                    android.widget.TextView(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (android.widget.ImageView::class.java.equals(CompatTextView::class.java)) {
                    // Example: a request for the compat text view with a nonzero defStyleRes loses
                    // that resource, since only defStyleAttr is passed.
                    CompatTextView(
                        context, null as AttributeSet?,
                        defStyleAttr
                    )
                } else if (android.widget.ImageView::class.java.equals(Button::class.java)) {
                    android.widget.Button(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (android.widget.ImageView::class.java.equals(android.widget.ImageView::class.java)) {
                    // The styled ImageView target ends here, with both style values passed to the
                    // framework constructor, so a style resource given alone still applies.
                    android.widget.ImageView(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (android.widget.ImageView::class.java.equals(AppCompatImageView::class.java)) {
                    // The compat image view is matched only by an exact AppCompatImageView target,
                    // and it ignores defStyleRes.
                    AppCompatImageView(
                        context, null as AttributeSet?,
                        defStyleAttr
                    )
                } else if (android.widget.ImageView::class.java.equals(android.widget.EditText::class.java)) {
                    android.widget.EditText(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (android.widget.ImageView::class.java.equals(AppEditText::class.java)) {
                    AppEditText(
                        context, null as AttributeSet?,
                        defStyleAttr
                    )
                } else if (android.widget.ImageView::class.java.equals(android.widget.Spinner::class.java)) {
                    android.widget.Spinner(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (android.widget.ImageView::class.java.equals(android.widget.ImageButton::class.java)) {
                    android.widget.ImageButton(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (android.widget.ImageView::class.java.equals(AppCompatImageButton::class.java)) {
                    AppCompatImageButton(
                        context, null as AttributeSet?,
                        defStyleAttr
                    )
                } else if (android.widget.ImageView::class.java.equals(android.widget.CheckBox::class.java)) {
                    android.widget.CheckBox(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (android.widget.ImageView::class.java.equals(AppCheckBox::class.java)) {
                    AppCheckBox(
                        context, null as AttributeSet?,
                        defStyleAttr
                    )
                } else if (android.widget.ImageView::class.java.equals(android.widget.RadioButton::class.java)) {
                    android.widget.RadioButton(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (android.widget.ImageView::class.java.equals(AppRadioButton::class.java)) {
                    // The compat radio button here, and the compat rating bar and seek bar below,
                    // likewise pass defStyleAttr only.
                    AppRadioButton(context, null as AttributeSet?, defStyleAttr)
                } else if (android.widget.ImageView::class.java.equals(android.widget.CheckedTextView::class.java)) {
                    android.widget.CheckedTextView(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (android.widget.ImageView::class.java.equals(android.widget.AutoCompleteTextView::class.java)) {
                    android.widget.AutoCompleteTextView(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (android.widget.ImageView::class.java.equals(android.widget.MultiAutoCompleteTextView::class.java)) {
                    android.widget.MultiAutoCompleteTextView(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (android.widget.ImageView::class.java.equals(android.widget.RatingBar::class.java)) {
                    android.widget.RatingBar(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (android.widget.ImageView::class.java.equals(AppRatingBar::class.java)) {
                    AppRatingBar(context, null as AttributeSet?, defStyleAttr)
                } else if (android.widget.ImageView::class.java.equals(android.widget.SeekBar::class.java)) {
                    android.widget.SeekBar(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (android.widget.ImageView::class.java.equals(CompatSeekBar::class.java)) {
                    CompatSeekBar(context, null as AttributeSet?, defStyleAttr)
                } else if (android.widget.ImageView::class.java.equals(android.widget.ProgressBar::class.java)) {
                    android.widget.ProgressBar(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (android.widget.ImageView::class.java.equals(android.widget.Space::class.java)) {
                    android.widget.Space(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (android.widget.ImageView::class.java.equals(RecyclerView::class.java)) {
                    // RecyclerView and Toolbar accept only defStyleAttr in this chain, so
                    // defStyleRes is not applied to them.
                    RecyclerView(context, null as AttributeSet?, defStyleAttr)
                } else if (android.widget.ImageView::class.java.equals(Toolbar::class.java)) {
                    Toolbar(context, null as AttributeSet?, defStyleAttr)
                } else if (android.widget.ImageView::class.java.equals(android.view.View::class.java)) {
                    android.view.View(
                        context, null as AttributeSet?,
                        defStyleAttr, defStyleRes
                    )
                } else if (android.widget.ImageView::class.java.equals(AppStyledView::class.java)) {
                    // AppStyledView and AppSwitch take defStyleAttr as their second argument and
                    // never receive defStyleRes.
                    AppStyledView(context, defStyleAttr)
                } else if (android.widget.ImageView::class.java.equals(SwitchCompat::class.java)) {
                    AppSwitch(context, defStyleAttr)
                } else if (android.widget.ImageView::class.java.equals(AppCustomView::class.java)) {
                    // AppCustomView is recognized only when a style value is set; it gets a null
                    // attribute set and defStyleAttr.
                    AppCustomView(context, null, defStyleAttr)
                } else {
                    // Unlisted classes reach the helper overload that takes the class, the context
                    // and both style values.
                    ViewFactoryHelper.createView(android.widget.ImageView::class.java, context, defStyleAttr, defStyleRes)
                }
            }
        }
        // The checked cast accepts AppCompatImageView and ImageView, the objects this fixed target
        // selects; a result outside the ImageView hierarchy would raise ClassCastException.
        return view as android.widget.ImageView
    }
}
