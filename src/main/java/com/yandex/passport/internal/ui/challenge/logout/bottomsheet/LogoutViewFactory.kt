/*
 * Produces the plain View used as the first separator in the logout bottom sheet. The requested
 * class is fixed to View, so in either branch every comparison against another widget class is
 * false, and evaluation stops at the View case, which builds a bare View. Whether theme and style
 * are both zero decides between the no-style constructor and the one that passes them on. A single
 * shared instance in the companion serves every caller, and the class keeps no state between
 * calls.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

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

// Creates a plain View, dispatching on the requested view class like the layout DSL does.
class LogoutViewFactory : (Context, Int, Int) -> View {
    /**
     * Called as factory(context, theme, style) through the function type; LogoutBottomSheetLayout
     * passes 0 for both, so it always takes the first branch and gets View(context).
     */
    override fun invoke(context: Context, theme: Int, style: Int): View {
        // Both values must be zero for the short constructors; theme 0 with style 5, for instance,
        // falls to the second branch and ends at View(context, null, 0, 5).
        return if (theme == 0 && style == 0) {
            when {
                // In this branch a plain widget and its AppCompat counterpart share one case and
                // both map to the AppCompat class; with View requested the test is false and
                // checking moves on.
                View::class.java == TextView::class.java || View::class.java == CompatTextView::class.java -> CompatTextView(context, null)
                View::class.java == Button::class.java -> Button(context)
                View::class.java == ImageView::class.java || View::class.java == AppCompatImageView::class.java -> AppCompatImageView(context, null)
                View::class.java == EditText::class.java || View::class.java == AppEditText::class.java -> AppEditText(context, null)
                View::class.java == Spinner::class.java -> Spinner(context)
                View::class.java == ImageButton::class.java || View::class.java == AppCompatImageButton::class.java -> AppCompatImageButton(context, null)
                View::class.java == CheckBox::class.java || View::class.java == AppCheckBox::class.java -> AppCheckBox(context, null)
                View::class.java == RadioButton::class.java || View::class.java == AppRadioButton::class.java -> AppRadioButton(context, null)
                View::class.java == RadioGroup::class.java -> RadioGroup(context)
                View::class.java == CheckedTextView::class.java -> CheckedTextView(context)
                View::class.java == AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
                View::class.java == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)
                View::class.java == RatingBar::class.java || View::class.java == AppRatingBar::class.java -> AppRatingBar(context, null)
                View::class.java == SeekBar::class.java || View::class.java == CompatSeekBar::class.java -> CompatSeekBar(context, null)
                View::class.java == ProgressBar::class.java -> ProgressBar(context)
                View::class.java == Space::class.java -> Space(context)
                View::class.java == RecyclerView::class.java -> RecyclerView(context, null)
                // This is the only comparison that holds when View is requested, so the
                // single-argument constructor decides the result of this branch.
                View::class.java == View::class.java -> View(context)
                View::class.java == Toolbar::class.java -> Toolbar(context, null)
                // This case and the next pass a fixed number to the constructor, not theme, which
                // is zero in this branch.
                View::class.java == AppStyledView::class.java -> AppStyledView(context, 2130969127)
                View::class.java == SwitchCompat::class.java -> AppSwitch(context, 2130969836)
                else -> ViewFactoryHelper.createView(context, View::class.java)
            }
        } else {
            // Here plain and AppCompat classes get separate cases: plain widgets take the
            // four-argument constructor with theme as defStyleAttr and style as defStyleRes, while
            // AppCompat widgets take three arguments, so style is not used for them.
            when {
                View::class.java == TextView::class.java -> TextView(context, null, theme, style)
                View::class.java == CompatTextView::class.java -> CompatTextView(context, null, theme)
                View::class.java == Button::class.java -> Button(context, null, theme, style)
                View::class.java == ImageView::class.java -> ImageView(context, null, theme, style)
                View::class.java == AppCompatImageView::class.java -> AppCompatImageView(context, null, theme)
                View::class.java == EditText::class.java -> EditText(context, null, theme, style)
                View::class.java == AppEditText::class.java -> AppEditText(context, null, theme)
                View::class.java == Spinner::class.java -> Spinner(context, null, theme, style)
                View::class.java == ImageButton::class.java -> ImageButton(context, null, theme, style)
                View::class.java == AppCompatImageButton::class.java -> AppCompatImageButton(context, null, theme)
                View::class.java == CheckBox::class.java -> CheckBox(context, null, theme, style)
                View::class.java == AppCheckBox::class.java -> AppCheckBox(context, null, theme)
                View::class.java == RadioButton::class.java -> RadioButton(context, null, theme, style)
                View::class.java == AppRadioButton::class.java -> AppRadioButton(context, null, theme)
                View::class.java == CheckedTextView::class.java -> CheckedTextView(context, null, theme, style)
                View::class.java == AutoCompleteTextView::class.java -> AutoCompleteTextView(context, null, theme, style)
                View::class.java == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context, null, theme, style)
                View::class.java == RatingBar::class.java -> RatingBar(context, null, theme, style)
                View::class.java == AppRatingBar::class.java -> AppRatingBar(context, null, theme)
                View::class.java == SeekBar::class.java -> SeekBar(context, null, theme, style)
                View::class.java == CompatSeekBar::class.java -> CompatSeekBar(context, null, theme)
                View::class.java == ProgressBar::class.java -> ProgressBar(context, null, theme, style)
                View::class.java == Space::class.java -> Space(context, null, theme, style)
                View::class.java == RecyclerView::class.java -> RecyclerView(context, null, theme)
                View::class.java == Toolbar::class.java -> Toolbar(context, null, theme)
                // This case matches for View and builds it with theme as defStyleAttr and style as
                // defStyleRes; the cases after it are not evaluated for this class.
                View::class.java == View::class.java -> View(context, null, theme, style)
                View::class.java == AppStyledView::class.java -> AppStyledView(context, theme)
                View::class.java == SwitchCompat::class.java -> AppSwitch(context, theme)
                // AppCustomView has a case only in this branch; when theme and style are both zero
                // it would go to the generic helper instead.
                View::class.java == AppCustomView::class.java -> AppCustomView(context, null, theme)
                else -> ViewFactoryHelper.createView(View::class.java, context, theme, style)
            }
        }
    }

    /**
     * One shared instance; the class has no fields, so reusing it across calls carries nothing
     * from one call to the next.
     */
    companion object {
        @JvmField
        val factory = LogoutViewFactory()
    }
}
