/*
 * Creates a TextView from a context and a pair of style values, acting as a three-argument
 * function. The style pair picks one of two when blocks: if either value is nonzero, the first
 * block passes the values to the view constructors; if both are zero, the second block builds
 * default or AppCompat views. Both blocks switch on the same class, TextView, so the result is a
 * plain TextView in the styled case and an AppCompatTextView in the unstyled case. Each block's
 * result is cast to TextView before it is returned.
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
import app.ui.callbacks.ViewFactoryHelper
import styled.AppStyledView
import switches.AppSwitch

/**
 * Implementing Function3 lets this object be passed wherever a (Context, Int, Int) -> TextView is
 * expected and be called as ViewFactory(context, attr, res).
 */
internal object ViewFactory : Function3<Context, Int, Int, TextView> {

    override operator fun invoke(
        context: Context,
        defStyleAttr: Int,
        defStyleRes: Int
    ): TextView {
        // Either value being nonzero selects the styled block. For example, (context, 0, 0) goes
        // to the unstyled block, while (context, someAttr, 0) takes this one.
        return if (defStyleAttr != 0 || defStyleRes != 0) {
            // Branches are compared by equality against the subject in order, and the first match
            // wins; with TextView as the subject, that is the first branch.
            when (TextView::class.java) {
                // A null AttributeSet means no XML attributes are read, so the look comes only
                // from the two style arguments.
                TextView::class.java -> TextView(context, null, defStyleAttr, defStyleRes)
                // AppCompat constructors here take only defStyleAttr, so defStyleRes is not passed
                // on in these branches.
                CompatTextView::class.java -> CompatTextView(context, null, defStyleAttr)
                Button::class.java -> Button(context, null, defStyleAttr, defStyleRes)
                ImageView::class.java -> ImageView(context, null, defStyleAttr, defStyleRes)
                AppCompatImageView::class.java -> AppCompatImageView(context, null, defStyleAttr)
                EditText::class.java -> EditText(context, null, defStyleAttr, defStyleRes)
                AppEditText::class.java -> AppEditText(context, null, defStyleAttr)
                Spinner::class.java -> Spinner(context, null, defStyleAttr, defStyleRes)
                ImageButton::class.java -> ImageButton(context, null, defStyleAttr, defStyleRes)
                AppCompatImageButton::class.java -> AppCompatImageButton(context, null, defStyleAttr)
                CheckBox::class.java -> CheckBox(context, null, defStyleAttr, defStyleRes)
                AppCheckBox::class.java -> AppCheckBox(context, null, defStyleAttr)
                RadioButton::class.java -> RadioButton(context, null, defStyleAttr, defStyleRes)
                AppRadioButton::class.java -> AppRadioButton(context, null, defStyleAttr)
                CheckedTextView::class.java -> CheckedTextView(
                    context,
                    null,
                    defStyleAttr,
                    defStyleRes
                )
                AutoCompleteTextView::class.java -> AutoCompleteTextView(
                    context,
                    null,
                    defStyleAttr,
                    defStyleRes
                )
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(
                    context,
                    null,
                    defStyleAttr,
                    defStyleRes
                )
                RatingBar::class.java -> RatingBar(context, null, defStyleAttr, defStyleRes)
                AppRatingBar::class.java -> AppRatingBar(context, null, defStyleAttr)
                SeekBar::class.java -> SeekBar(context, null, defStyleAttr, defStyleRes)
                CompatSeekBar::class.java -> CompatSeekBar(context, null, defStyleAttr)
                ProgressBar::class.java -> ProgressBar(context, null, defStyleAttr, defStyleRes)
                Space::class.java -> Space(context, null, defStyleAttr, defStyleRes)
                RecyclerView::class.java -> RecyclerView(context, null, defStyleAttr)
                Toolbar::class.java -> Toolbar(context, null, defStyleAttr)
                View::class.java -> View(context, null, defStyleAttr, defStyleRes)
                // These project views are given only the context and defStyleAttr, with no
                // AttributeSet.
                AppStyledView::class.java -> AppStyledView(context, defStyleAttr)
                // The SwitchCompat key builds an AppSwitch rather than a SwitchCompat.
                SwitchCompat::class.java -> AppSwitch(context, defStyleAttr)
                AppCustomView::class.java -> AppCustomView(context, null, defStyleAttr)
                else -> ViewFactoryHelper.createView(TextView::class.java, context, defStyleAttr, defStyleRes)
            } as TextView
        } else when (TextView::class.java) {
            // With no styles, the platform and AppCompat keys share one branch, so both produce
            // the AppCompat variant; the same pairing repeats for the image, edit, button and bar
            // types below.
            TextView::class.java, CompatTextView::class.java -> {
                CompatTextView(context, null)
            }
            Button::class.java -> Button(context)
            ImageView::class.java, AppCompatImageView::class.java -> AppCompatImageView(context, null)
            EditText::class.java, AppEditText::class.java -> AppEditText(context, null)
            Spinner::class.java -> Spinner(context)
            ImageButton::class.java, AppCompatImageButton::class.java -> AppCompatImageButton(context, null)
            CheckBox::class.java, AppCheckBox::class.java -> AppCheckBox(context, null)
            RadioButton::class.java, AppRadioButton::class.java -> AppRadioButton(context, null)
            // RadioGroup has a branch only in this unstyled block; in the styled block it has no
            // branch and would reach the helper fallback.
            RadioGroup::class.java -> RadioGroup(context)
            CheckedTextView::class.java -> CheckedTextView(context)
            AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
            MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)
            RatingBar::class.java, AppRatingBar::class.java -> AppRatingBar(context, null)
            SeekBar::class.java, CompatSeekBar::class.java -> CompatSeekBar(context, null)
            ProgressBar::class.java -> ProgressBar(context)
            Space::class.java -> Space(context)
            RecyclerView::class.java -> RecyclerView(context, null)
            View::class.java -> View(context)
            Toolbar::class.java -> Toolbar(context, null)
            // Unlike the other unstyled branches, these two still pass a fixed attribute value
            // instead of 0.
            AppStyledView::class.java -> AppStyledView(context, 2130969127)
            SwitchCompat::class.java -> AppSwitch(context, 2130969836)
            else -> ViewFactoryHelper.createView(context, TextView::class.java)
        } as TextView
    }

}
