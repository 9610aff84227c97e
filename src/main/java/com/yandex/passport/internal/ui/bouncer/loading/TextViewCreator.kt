/*
 * Turns a context and a pair of style values into a TextView, as a (Context, Int, Int) -> TextView
 * function value. invoke picks between an unstyled and a styled chain of exact class comparisons,
 * and the constructor of the first matching branch builds the view. The two chains give different
 * classes for the same type: no style yields an AppCompatTextView, while any style yields a plain
 * TextView. The class has no fields, so the companion instance is shared; LoadingView3 uses it
 * with zero style values for its error text.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import custom.AppCustomView
import styled.AppStyledView
import switches.AppSwitch
import app.ui.callbacks.ViewFactoryHelper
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
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText

// Creates a TextView; the styled constructors are used only when a style is given.
internal class TextViewCreator : Function3<Context, Int, Int, TextView> {
  /**
   * As an operator invoke on a Function3, this lets callers write
   * TextViewCreator.instance(context, 0, 0) and lets the object be passed wherever a
   * three-argument function is expected.
   */
  override operator fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int) : TextView {
        // Only (0, 0) counts as unstyled. (attr, 0) and (0, res) both take the styled branch, so a
        // style resource given on its own is still applied.
        if (defStyleAttr == 0 && defStyleRes == 0) {
            // The type is always TextView, so the first branch always matches and an unstyled call
            // yields AppCompatTextView rather than a plain TextView.
            val res = if (TextView::class.java == TextView::class.java ||
 TextView::class.java == AppCompatTextView::class.java)
    // The two-argument constructor with a null attribute set falls back to the theme's default
    // text view style, since the caller supplied no style attribute or resource.
    AppCompatTextView(context, null)
else if (TextView::class.java == Button::class.java)
    Button(context)
else if (TextView::class.java == ImageView::class.java ||
 TextView::class.java == AppCompatImageView::class.java)
    AppCompatImageView(context, null)
else if (TextView::class.java == EditText::class.java ||
 TextView::class.java == AppCompatEditText::class.java)
    AppCompatEditText(context, null)
else if (TextView::class.java == Spinner::class.java)
    Spinner(context)
else if (TextView::class.java == ImageButton::class.java ||
 TextView::class.java == AppCompatImageButton::class.java)
    AppCompatImageButton(context, null)
else if (TextView::class.java == CheckBox::class.java ||
 TextView::class.java == AppCompatCheckBox::class.java)
    AppCompatCheckBox(context, null)
else if (TextView::class.java == RadioButton::class.java ||
 TextView::class.java == AppCompatRadioButton::class.java)
    AppCompatRadioButton(context, null)
else if (TextView::class.java == RadioGroup::class.java)
    RadioGroup(context)
else if (TextView::class.java == CheckedTextView::class.java)
    CheckedTextView(context)
      else if (TextView::class.java == AutoCompleteTextView::class.java)
    AutoCompleteTextView(context)
      else if (TextView::class.java == MultiAutoCompleteTextView::class.java)
    MultiAutoCompleteTextView(context)
else if (TextView::class.java == RatingBar::class.java ||
 TextView::class.java == AppCompatRatingBar::class.java)
    AppCompatRatingBar(context, null)
else if (TextView::class.java == SeekBar::class.java ||
 TextView::class.java == AppCompatSeekBar::class.java)
    AppCompatSeekBar(context, null)
else if (TextView::class.java == ProgressBar::class.java)
    ProgressBar(context)
else if (TextView::class.java == Space::class.java)
    Space(context)
 else if (TextView::class.java == RecyclerView::class.java)
        RecyclerView(context, null)
                else if (TextView::class.java == View::class.java)
        View(context)
                else if (TextView::class.java == Toolbar::class.java)
        Toolbar(context, null)
                else if (TextView::class.java == AppStyledView::class.java)
        AppStyledView(context, 2130969127)
                else if (TextView::class.java == SwitchCompat::class.java)
        AppSwitch(context, 2130969836)
            else ViewFactoryHelper.createView(context, TextView::class.java)
            // The chain's branches have different view types, so res is statically a common
            // supertype. AppCompatTextView extends TextView, so the cast back to the declared
            // return type holds for this branch.
            return res as TextView
        } else {
      // With a style given, the plain TextView comparison comes first and matches, so the result
      // is a platform TextView rather than the AppCompatTextView the unstyled path makes.
      // AppCompat behaviour therefore comes only from a (0, 0) call.
      val res = if (TextView::class.java == TextView::class.java) {
          // The four-argument constructor needs API 21 or higher. Under the platform's style
          // resolution, defStyleRes is consulted only when defStyleAttr is 0 or absent from the
          // theme. For example, (0, res) styles the text from res, while (attr, res) uses the
          // theme's value for attr if it has one.
          TextView(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == AppCompatTextView::class.java) {
          AppCompatTextView(context, null, defStyleAttr)
      } else if (TextView::class.java == Button::class.java) {
          Button(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == ImageView::class.java) {
          ImageView(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == AppCompatImageView::class.java) {
          AppCompatImageView(context, null, defStyleAttr)
      } else if (TextView::class.java == EditText::class.java) {
          EditText(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == AppCompatEditText::class.java) {
          AppCompatEditText(context, null, defStyleAttr)
      } else if (TextView::class.java == Spinner::class.java) {
          Spinner(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == ImageButton::class.java) {
          ImageButton(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == AppCompatImageButton::class.java) {
          AppCompatImageButton(context, null, defStyleAttr)
      } else if (TextView::class.java == CheckBox::class.java) {
          CheckBox(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == AppCompatCheckBox::class.java) {
          AppCompatCheckBox(context, null, defStyleAttr)
      } else if (TextView::class.java == RadioButton::class.java) {
          RadioButton(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == AppCompatRadioButton::class.java) {
          AppCompatRadioButton(context, null, defStyleAttr)
      } else if (TextView::class.java == CheckedTextView::class.java) {
          CheckedTextView(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == AutoCompleteTextView::class.java) {
          AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == MultiAutoCompleteTextView::class.java) {
          MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == RatingBar::class.java) {
          RatingBar(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == AppCompatRatingBar::class.java) {
          AppCompatRatingBar(context, null, defStyleAttr)
      } else if (TextView::class.java == SeekBar::class.java) {
          SeekBar(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == AppCompatSeekBar::class.java) {
          AppCompatSeekBar(context, null, defStyleAttr)
      } else if (TextView::class.java == ProgressBar::class.java) {
          ProgressBar(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == Space::class.java) {
          Space(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == RecyclerView::class.java) {
          RecyclerView(context, null, defStyleAttr)
      } else if (TextView::class.java == Toolbar::class.java) {
          Toolbar(context, null, defStyleAttr)
      } else if (TextView::class.java == View::class.java) {
          View(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == AppStyledView::class.java) {
          AppStyledView(context, defStyleAttr)
      } else if (TextView::class.java == SwitchCompat::class.java) {
          AppSwitch(context, defStyleAttr)
      } else if (TextView::class.java == AppCustomView::class.java) {
          AppCustomView(context, null, defStyleAttr)
      } else ViewFactoryHelper.createView(TextView::class.java, context, defStyleAttr, defStyleRes)
      // Holds for the same reason: the TextView branch above built a TextView.
      return res as TextView
        }
    }

    companion object {
        @JvmField
        val instance = TextViewCreator()
    }
}
