/*
 * Turns a context and a pair of style values into a Button, so callers can create the view through
 * a plain (Context, Int, Int) -> Button function value. invoke first checks whether any style was
 * given. It then walks a chain of exact class comparisons against Button and builds the view with
 * the constructor of the first branch that matches. The class keeps no fields, so the one instance
 * in the companion object can be shared; LoadingView3 calls it with zero style values to make its
 * back button.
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

// Creates a Button; the styled constructors are used only when a style is given.
internal class ButtonViewCreator : Function3<Context, Int, Int, Button> {
  /**
   * Because it is an operator invoke on a Function3, the object can be called as
   * ButtonViewCreator.instance(context, 0, 0) or passed to code that expects a three-argument
   * function. The context is used as given; LoadingView3 passes one already wrapped by
   * ContextUtils.wrapContext.
   */
  override operator fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int) : Button {
        // Only (0, 0) takes this path. (attr, 0) or (0, res) goes to the styled branch below, so a
        // style resource given without an attribute is still applied.
        if (defStyleAttr == 0 && defStyleRes == 0) {
            // The comparisons test Class equality, not subclassing: Button extends TextView, yet
            // Button::class.java == TextView::class.java is false. So this branch does not match
            // and evaluation moves on to the Button branch.
            val res = if (Button::class.java == TextView::class.java ||
 Button::class.java == AppCompatTextView::class.java)
    // For the unstyled path the AppCompat-style subclasses take the place of their platform types,
    // such as AppCompatTextView for TextView.
    AppCompatTextView(context, null)
else if (Button::class.java == Button::class.java)
    // This is the branch the Button comparison selects. It builds a platform Button rather than an
    // AppCompat one, and the one-argument constructor leaves its look to the theme's default
    // button style.
    Button(context)
else if (Button::class.java == ImageView::class.java ||
 Button::class.java == AppCompatImageView::class.java)
    AppCompatImageView(context, null)
else if (Button::class.java == EditText::class.java ||
 Button::class.java == AppCompatEditText::class.java)
    AppCompatEditText(context, null)
else if (Button::class.java == Spinner::class.java)
    Spinner(context)
else if (Button::class.java == ImageButton::class.java ||
 Button::class.java == AppCompatImageButton::class.java)
    AppCompatImageButton(context, null)
else if (Button::class.java == CheckBox::class.java ||
 Button::class.java == AppCompatCheckBox::class.java)
    AppCompatCheckBox(context, null)
else if (Button::class.java == RadioButton::class.java ||
 Button::class.java == AppCompatRadioButton::class.java)
    AppCompatRadioButton(context, null)
else if (Button::class.java == RadioGroup::class.java)
    RadioGroup(context)
else if (Button::class.java == CheckedTextView::class.java)
    CheckedTextView(context)
      else if (Button::class.java == AutoCompleteTextView::class.java)
    AutoCompleteTextView(context)
      else if (Button::class.java == MultiAutoCompleteTextView::class.java)
    MultiAutoCompleteTextView(context)
else if (Button::class.java == RatingBar::class.java ||
 Button::class.java == AppCompatRatingBar::class.java)
    AppCompatRatingBar(context, null)
else if (Button::class.java == SeekBar::class.java ||
 Button::class.java == AppCompatSeekBar::class.java)
    AppCompatSeekBar(context, null)
else if (Button::class.java == ProgressBar::class.java)
    ProgressBar(context)
else if (Button::class.java == Space::class.java)
    Space(context)
 else if (Button::class.java == RecyclerView::class.java)
        RecyclerView(context, null)
                else if (Button::class.java == View::class.java)
        View(context)
                else if (Button::class.java == Toolbar::class.java)
        Toolbar(context, null)
                else if (Button::class.java == AppStyledView::class.java)
        AppStyledView(context, 2130969127)
                else if (Button::class.java == SwitchCompat::class.java)
        AppSwitch(context, 2130969836)
            else ViewFactoryHelper.createView(context, Button::class.java)
            // The branches produce different view types, so res is known only as a common
            // supertype. The cast restores the declared Button return type and holds because the
            // Button branch built a Button.
            return res as Button
        } else {
      // Here at least one style value is nonzero. Each platform type gets its own branch instead
      // of sharing one with its AppCompat subclass, because the platform form takes four arguments
      // while the AppCompat form takes three and drops defStyleRes.
      val res = if (Button::class.java == TextView::class.java) {
          TextView(context, null, defStyleAttr, defStyleRes)
      } else if (Button::class.java == AppCompatTextView::class.java) {
          AppCompatTextView(context, null, defStyleAttr)
      } else if (Button::class.java == Button::class.java) {
          // Both style values are passed on. Under the platform's style resolution, defStyleRes is
          // read only when defStyleAttr is 0 or not set in the theme, so (0, res) styles the
          // button from res alone. The four-argument View constructor needs API 21 or higher.
          Button(context, null, defStyleAttr, defStyleRes)
      } else if (Button::class.java == ImageView::class.java) {
          ImageView(context, null, defStyleAttr, defStyleRes)
      } else if (Button::class.java == AppCompatImageView::class.java) {
          AppCompatImageView(context, null, defStyleAttr)
      } else if (Button::class.java == EditText::class.java) {
          EditText(context, null, defStyleAttr, defStyleRes)
      } else if (Button::class.java == AppCompatEditText::class.java) {
          AppCompatEditText(context, null, defStyleAttr)
      } else if (Button::class.java == Spinner::class.java) {
          Spinner(context, null, defStyleAttr, defStyleRes)
      } else if (Button::class.java == ImageButton::class.java) {
          ImageButton(context, null, defStyleAttr, defStyleRes)
      } else if (Button::class.java == AppCompatImageButton::class.java) {
          AppCompatImageButton(context, null, defStyleAttr)
      } else if (Button::class.java == CheckBox::class.java) {
          CheckBox(context, null, defStyleAttr, defStyleRes)
      } else if (Button::class.java == AppCompatCheckBox::class.java) {
          AppCompatCheckBox(context, null, defStyleAttr)
      } else if (Button::class.java == RadioButton::class.java) {
          RadioButton(context, null, defStyleAttr, defStyleRes)
      } else if (Button::class.java == AppCompatRadioButton::class.java) {
          AppCompatRadioButton(context, null, defStyleAttr)
      } else if (Button::class.java == CheckedTextView::class.java) {
          CheckedTextView(context, null, defStyleAttr, defStyleRes)
      } else if (Button::class.java == AutoCompleteTextView::class.java) {
          AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
      } else if (Button::class.java == MultiAutoCompleteTextView::class.java) {
          MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
      } else if (Button::class.java == RatingBar::class.java) {
          RatingBar(context, null, defStyleAttr, defStyleRes)
      } else if (Button::class.java == AppCompatRatingBar::class.java) {
          AppCompatRatingBar(context, null, defStyleAttr)
      } else if (Button::class.java == SeekBar::class.java) {
          SeekBar(context, null, defStyleAttr, defStyleRes)
      } else if (Button::class.java == AppCompatSeekBar::class.java) {
          AppCompatSeekBar(context, null, defStyleAttr)
      } else if (Button::class.java == ProgressBar::class.java) {
          ProgressBar(context, null, defStyleAttr, defStyleRes)
      } else if (Button::class.java == Space::class.java) {
          Space(context, null, defStyleAttr, defStyleRes)
      } else if (Button::class.java == RecyclerView::class.java) {
          RecyclerView(context, null, defStyleAttr)
      } else if (Button::class.java == Toolbar::class.java) {
          Toolbar(context, null, defStyleAttr)
      } else if (Button::class.java == View::class.java) {
          View(context, null, defStyleAttr, defStyleRes)
      } else if (Button::class.java == AppStyledView::class.java) {
          AppStyledView(context, defStyleAttr)
      } else if (Button::class.java == SwitchCompat::class.java) {
          AppSwitch(context, defStyleAttr)
      } else if (Button::class.java == AppCustomView::class.java) {
          AppCustomView(context, null, defStyleAttr)
      } else ViewFactoryHelper.createView(Button::class.java, context, defStyleAttr, defStyleRes)
      // Same cast as in the unstyled path; the Button branch above guarantees it holds.
      return res as Button
        }
    }

    companion object {
        @JvmField
        val instance = ButtonViewCreator()
    }
}
