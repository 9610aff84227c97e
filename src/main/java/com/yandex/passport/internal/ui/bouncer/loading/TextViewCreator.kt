package com.yandex.passport.internal.ui.bouncer.loading

import S4.u_2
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
import media.core.B_2
import media.core.C_2
import media.core.E_2
import media.core.Z_2
import media.core.v_2

// Creates a TextView; the styled constructors are used only when a style is given.
internal class TextViewCreator : Function3<Context, Int, Int, TextView> {
  override operator fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int) : TextView {
        // Both style values zero means no style was requested, so the plain constructors are used.
        if (defStyleAttr == 0 && defStyleRes == 0) {
            // The type is always TextView, so the first branch always matches and an unstyled call
            // yields Z_2 rather than a plain TextView.
            val res = if (TextView::class.java == TextView::class.java ||
 TextView::class.java == Z_2::class.java)
    Z_2(context, null)
else if (TextView::class.java == Button::class.java)
    Button(context)
else if (TextView::class.java == ImageView::class.java ||
 TextView::class.java == AppCompatImageView::class.java)
    AppCompatImageView(context, null)
else if (TextView::class.java == EditText::class.java ||
 TextView::class.java == v_2::class.java)
    v_2(context, null)
else if (TextView::class.java == Spinner::class.java)
    Spinner(context)
else if (TextView::class.java == ImageButton::class.java ||
 TextView::class.java == AppCompatImageButton::class.java)
    AppCompatImageButton(context, null)
else if (TextView::class.java == CheckBox::class.java ||
 TextView::class.java == o.q_2::class.java)
    o.q_2(context, null)
else if (TextView::class.java == RadioButton::class.java ||
 TextView::class.java == B_2::class.java)
    B_2(context, null)
else if (TextView::class.java == RadioGroup::class.java)
    RadioGroup(context)
else if (TextView::class.java == CheckedTextView::class.java)
    CheckedTextView(context)
      else if (TextView::class.java == AutoCompleteTextView::class.java)
    AutoCompleteTextView(context)
      else if (TextView::class.java == MultiAutoCompleteTextView::class.java)
    MultiAutoCompleteTextView(context)
else if (TextView::class.java == RatingBar::class.java ||
 TextView::class.java == C_2::class.java)
    C_2(context, null)
else if (TextView::class.java == SeekBar::class.java ||
 TextView::class.java == E_2::class.java)
    E_2(context, null)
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
                else if (TextView::class.java == z8.c_2::class.java)
        // Unstyled types that need a default style attribute get a fixed one passed here instead
        // of zero.
        z8.c_2(context, 2130969127)
                else if (TextView::class.java == SwitchCompat::class.java)
        K8.a_2(context, 2130969836)
            else N4.f_2.b(context, TextView::class.java)
            return res as TextView
        } else {
      // Styled calls create a plain TextView with both style values, so the unstyled and styled
      // paths give different classes.
      val res = if (TextView::class.java == TextView::class.java) {
          TextView(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == Z_2::class.java) {
          Z_2(context, null, defStyleAttr)
      } else if (TextView::class.java == Button::class.java) {
          Button(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == ImageView::class.java) {
          ImageView(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == AppCompatImageView::class.java) {
          AppCompatImageView(context, null, defStyleAttr)
      } else if (TextView::class.java == EditText::class.java) {
          EditText(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == v_2::class.java) {
          v_2(context, null, defStyleAttr)
      } else if (TextView::class.java == Spinner::class.java) {
          Spinner(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == ImageButton::class.java) {
          ImageButton(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == AppCompatImageButton::class.java) {
          AppCompatImageButton(context, null, defStyleAttr)
      } else if (TextView::class.java == CheckBox::class.java) {
          CheckBox(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == o.q_2::class.java) {
          o.q_2(context, null, defStyleAttr)
      } else if (TextView::class.java == RadioButton::class.java) {
          RadioButton(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == B_2::class.java) {
          B_2(context, null, defStyleAttr)
      } else if (TextView::class.java == CheckedTextView::class.java) {
          CheckedTextView(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == AutoCompleteTextView::class.java) {
          AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == MultiAutoCompleteTextView::class.java) {
          MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == RatingBar::class.java) {
          RatingBar(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == C_2::class.java) {
          C_2(context, null, defStyleAttr)
      } else if (TextView::class.java == SeekBar::class.java) {
          SeekBar(context, null, defStyleAttr, defStyleRes)
      } else if (TextView::class.java == E_2::class.java) {
          E_2(context, null, defStyleAttr)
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
      } else if (TextView::class.java == z8.c_2::class.java) {
          z8.c_2(context, defStyleAttr)
      } else if (TextView::class.java == SwitchCompat::class.java) {
          K8.a_2(context, defStyleAttr)
      } else if (TextView::class.java == u_2::class.java) {
          u_2(context, null, defStyleAttr)
      } else N4.f_2.a(TextView::class.java, context, defStyleAttr, defStyleRes)
      // The first branch always builds a TextView, so this cast holds unless the fallback returns
      // another type.
      return res as TextView
        }
    }

    companion object {
        @JvmField
        val instance = TextViewCreator()
    }
}
