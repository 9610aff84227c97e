/*
 * Builds a TextView from a Context and two style integers by walking the shared class-equality
 * table with TextView as the fixed subject. The first arm of each half compares TextView with
 * itself, so evaluation stops there for this type. With both integers 0, the result is an
 * AppCompatTextView built with a null AttributeSet. With either integer nonzero, it is a plain
 * platform TextView that receives both values, and the cast to TextView holds for both outcomes
 * because AppCompatTextView extends TextView.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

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

import custom.AppCustomView
import styled.AppStyledView
import switches.AppSwitch
import app.ui.callbacks.ViewFactoryHelper
import androidx.appcompat.widget.AppCompatCheckBox as AppCheckBox
import androidx.appcompat.widget.AppCompatEditText as AppEditText
import androidx.appcompat.widget.AppCompatRadioButton as AppRadioButton
import androidx.appcompat.widget.AppCompatRatingBar as AppRatingBar
import androidx.appcompat.widget.AppCompatSeekBar as CompatSeekBar
import androidx.appcompat.widget.AppCompatTextView as CompatTextView

// Generic view factory specialised for TextView; the class checks pick the matching constructor.
internal val ViewCreatorForTextView: (Context, Int, Int) -> TextView = { context: Context, defaultStyleAttrId: Int, defaultStyleResId: Int ->
    if (defaultStyleAttrId == 0 && defaultStyleResId == 0) {
        // Both integers must be exactly 0 to land here. A negative or any other nonzero value in
        // either slot sends the call to the styled branch, because the test is equality with 0
        // rather than a sign check.
        when {
            // The left test compares TextView with itself and is always true, so (context, 0, 0)
            // yields CompatTextView(context, null), an AppCompatTextView rather than a plain
            // TextView. The right-hand test is not evaluated, because || short-circuits.
            TextView::class.java == TextView::class.java || TextView::class.java == CompatTextView::class.java -> {
                CompatTextView(context, null)
            }
            TextView::class.java == Button::class.java -> Button(context)
            // The image, edit, image-button, check-box, radio, rating and seek arms all follow the
            // same pattern in this branch: either the platform class or its AppCompat alias leads
            // to the AppCompat widget, built with a null AttributeSet.
            TextView::class.java == ImageView::class.java || TextView::class.java == AppCompatImageView::class.java -> {
                AppCompatImageView(
                    context,
                    null
                )
            }
            TextView::class.java == EditText::class.java || TextView::class.java == AppEditText::class.java -> {
                AppEditText(
                    context,
                    null
                )
            }
            TextView::class.java == Spinner::class.java -> Spinner(context)
            TextView::class.java == ImageButton::class.java || TextView::class.java == AppCompatImageButton::class.java -> {
                AppCompatImageButton(
                    context,
                    null
                )
            }
            TextView::class.java == CheckBox::class.java || TextView::class.java == AppCheckBox::class.java -> {
                AppCheckBox(
                    context,
                    null
                )
            }
            TextView::class.java == RadioButton::class.java || TextView::class.java == AppRadioButton::class.java -> {
                AppRadioButton(
                    context,
                    null
                )
            }
            TextView::class.java == RadioGroup::class.java -> RadioGroup(context)
            TextView::class.java == CheckedTextView::class.java -> CheckedTextView(context)
            TextView::class.java == AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
            // Classes with no AppCompat counterpart in this table, such as Spinner, RadioGroup,
            // CheckedTextView and the auto-complete fields, use the one-argument platform
            // constructor.
            TextView::class.java == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(
                context
            )
            TextView::class.java == RatingBar::class.java || TextView::class.java == AppRatingBar::class.java -> {
                AppRatingBar(context, null)
            }
            TextView::class.java == SeekBar::class.java || TextView::class.java == CompatSeekBar::class.java -> {
                CompatSeekBar(
                    context,
                    null
                )
            }
            // ProgressBar, Space and View use one-argument constructors here, while RecyclerView
            // and Toolbar are built with a null AttributeSet.
            TextView::class.java == ProgressBar::class.java -> ProgressBar(context)
            TextView::class.java == Space::class.java -> Space(context)
            TextView::class.java == RecyclerView::class.java -> RecyclerView(context, null)
            TextView::class.java == View::class.java -> View(context)
            TextView::class.java == Toolbar::class.java -> Toolbar(context, null)
            // Fixed integers are passed here instead of zero, so these two app classes get a
            // non-zero second argument even in the no-style branch. SwitchCompat is answered with
            // AppSwitch.
            TextView::class.java == AppStyledView::class.java -> AppStyledView(context, 2130969127)
            TextView::class.java == SwitchCompat::class.java -> AppSwitch(context, 2130969836)
            else -> ViewFactoryHelper.createView(context, TextView::class.java)
        } as TextView
    } else {
        // Entered when at least one integer is nonzero. With (context, 0, 4), the zero attribute
        // is still passed through unchanged alongside the 4.
        when {
            // This arm matches at once for this factory: (context, 5, 0) gives TextView(context,
            // null, 5, 0). That is a platform TextView rather than the AppCompatTextView chosen in
            // the no-style branch, so styled and unstyled calls return different classes.
            TextView::class.java == TextView::class.java -> {
                TextView(
                    context,
                    null,
                    defaultStyleAttrId,
                    defaultStyleResId
                )
            }
            // From here down, AppCompat classes get three-argument constructors, so
            // defaultStyleResId is dropped for them. Platform widgets keep the four-argument form
            // with both values.
            TextView::class.java == CompatTextView::class.java -> CompatTextView(
                context,
                null,
                defaultStyleAttrId
            )
            TextView::class.java == Button::class.java -> {
                Button(
                    context,
                    null,
                    defaultStyleAttrId,
                    defaultStyleResId
                )
            }
            TextView::class.java == ImageView::class.java -> {
                ImageView(
                    context,
                    null,
                    defaultStyleAttrId,
                    defaultStyleResId
                )
            }
            TextView::class.java == AppCompatImageView::class.java -> AppCompatImageView(
                context,
                null,
                defaultStyleAttrId
            )
            TextView::class.java == EditText::class.java -> {
                EditText(
                    context,
                    null,
                    defaultStyleAttrId,
                    defaultStyleResId
                )
            }
            TextView::class.java == AppEditText::class.java -> AppEditText(
                context,
                null,
                defaultStyleAttrId
            )
            TextView::class.java == Spinner::class.java -> {
                Spinner(
                    context,
                    null,
                    defaultStyleAttrId,
                    defaultStyleResId
                )
            }
            TextView::class.java == ImageButton::class.java -> {
                ImageButton(
                    context,
                    null,
                    defaultStyleAttrId,
                    defaultStyleResId
                )
            }
            TextView::class.java == AppCompatImageButton::class.java -> {
                AppCompatImageButton(
                    context,
                    null,
                    defaultStyleAttrId
                )
            }
            TextView::class.java == CheckBox::class.java -> {
                CheckBox(
                    context,
                    null,
                    defaultStyleAttrId,
                    defaultStyleResId
                )
            }
            TextView::class.java == AppCheckBox::class.java -> {
                AppCheckBox(
                    context,
                    null,
                    defaultStyleAttrId
                )
            }
            TextView::class.java == RadioButton::class.java -> {
                RadioButton(
                    context,
                    null,
                    defaultStyleAttrId,
                    defaultStyleResId
                )
            }
            TextView::class.java == AppRadioButton::class.java -> AppRadioButton(
                context,
                null,
                defaultStyleAttrId
            )
            TextView::class.java == CheckedTextView::class.java -> {
                CheckedTextView(
                    context,
                    null,
                    defaultStyleAttrId,
                    defaultStyleResId
                )
            }
            TextView::class.java == AutoCompleteTextView::class.java -> {
                AutoCompleteTextView(
                    context,
                    null,
                    defaultStyleAttrId,
                    defaultStyleResId
                )
            }
            TextView::class.java == MultiAutoCompleteTextView::class.java -> {
                MultiAutoCompleteTextView(
                    context,
                    null,
                    defaultStyleAttrId,
                    defaultStyleResId
                )
            }
            TextView::class.java == RatingBar::class.java -> {
                RatingBar(
                    context,
                    null,
                    defaultStyleAttrId,
                    defaultStyleResId
                )
            }
            TextView::class.java == AppRatingBar::class.java -> AppRatingBar(
                context,
                null,
                defaultStyleAttrId
            )
            TextView::class.java == SeekBar::class.java -> {
                SeekBar(
                    context,
                    null,
                    defaultStyleAttrId,
                    defaultStyleResId
                )
            }
            TextView::class.java == CompatSeekBar::class.java -> CompatSeekBar(
                context,
                null,
                defaultStyleAttrId
            )
            TextView::class.java == ProgressBar::class.java -> {
                ProgressBar(
                    context,
                    null,
                    defaultStyleAttrId,
                    defaultStyleResId
                )
            }
            // Space takes both style values here but only the context in the no-style branch.
            TextView::class.java == Space::class.java -> Space(
                context,
                null,
                defaultStyleAttrId,
                defaultStyleResId
            )
            // RecyclerView takes the style attribute here but not defaultStyleResId.
            TextView::class.java == RecyclerView::class.java -> RecyclerView(
                context,
                null,
                defaultStyleAttrId
            )
            // Toolbar receives only defaultStyleAttrId, like the AppCompat widgets, even though it
            // sits among the platform arms.
            TextView::class.java == Toolbar::class.java -> Toolbar(context, null, defaultStyleAttrId)
            TextView::class.java == View::class.java -> {
                View(
                    context,
                    null,
                    defaultStyleAttrId,
                    defaultStyleResId
                )
            }
            // In the styled branch, AppStyledView and AppSwitch receive defaultStyleAttrId where
            // the no-style branch used fixed integers; defaultStyleResId is forwarded to neither.
            TextView::class.java == AppStyledView::class.java -> AppStyledView(context, defaultStyleAttrId)
            TextView::class.java == SwitchCompat::class.java -> AppSwitch(context, defaultStyleAttrId)
            // AppCustomView appears only in this branch. After it, unmatched classes go to the
            // createView overload that takes the class first and then both integers, unlike the
            // context-first overload used in the no-style branch.
            TextView::class.java == AppCustomView::class.java -> AppCustomView(
                context,
                null,
                defaultStyleAttrId
            )
            else -> ViewFactoryHelper.createView(
                TextView::class.java,
                context,
                defaultStyleAttrId,
                defaultStyleResId
            )
        } as TextView
    }
}
