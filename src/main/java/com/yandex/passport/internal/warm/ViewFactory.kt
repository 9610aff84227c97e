/*
 * Provides a factory, callable as ViewFactory(context, defStyleAttr, defStyleRes), that builds one
 * Android View. A nonzero style attribute or resource sends the work to
 * ViewFactoryHelper.createView with those styles. Otherwise a chain of class comparisons picks a
 * direct constructor, mostly AppCompat variants given a null attribute set. The helper's
 * two-argument createView is the last fallback. The class being built is fixed inside invoke
 * rather than passed in.
 */
package com.yandex.passport.internal.warm

import android.content.Context
import android.view.View
import android.webkit.WebView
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
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import switches.AppSwitch
import styled.AppStyledView
import app.ui.callbacks.ViewFactoryHelper

/**
 * As a Function3, the object itself is invoked like a function; the type parameters are the
 * context, the two style integers and the returned View.
 */
object ViewFactory : Function3<Context, kotlin.Int, kotlin.Int, View> {
    override fun invoke(context: Context, defStyleAttr: kotlin.Int, defStyleRes: kotlin.Int): View {
        // Because this value is always WebView, none of the class comparisons below match, so with
        // both style values zero control reaches the final ViewFactoryHelper.createView(context,
        // viewClass) call.
        val viewClass = WebView::class.java
        // Either style value being nonzero is enough: for example, defStyleAttr = 0 and
        // defStyleRes = 5 still take the styled helper path. Where a platform class and its
        // AppCompat subclass are both listed, both map to the AppCompat constructor, so TextView
        // and AppCompatTextView yield the same type. The two custom views get a fixed integer as
        // their second constructor argument instead of an attribute set.
        return if (defStyleAttr != 0 || defStyleRes != 0) ViewFactoryHelper.createView(
            viewClass,
            context,
            defStyleAttr,
            defStyleRes
        ) else if (viewClass == TextView::class.java || viewClass == AppCompatTextView::class.java) AppCompatTextView(
            context,
            null
        ) else if (viewClass == Button::class.java) Button(context) else if (viewClass == ImageView::class.java || viewClass == AppCompatImageView::class.java) AppCompatImageView(
            context,
            null
        ) else if (viewClass == EditText::class.java || viewClass == AppCompatEditText::class.java) AppCompatEditText(
            context,
            null
        ) else if (viewClass == Spinner::class.java) Spinner(context) else if (viewClass == ImageButton::class.java || viewClass == AppCompatImageButton::class.java) AppCompatImageButton(
            context,
            null
        ) else if (viewClass == CheckBox::class.java || viewClass == AppCompatCheckBox::class.java) AppCompatCheckBox(
            context,
            null
        ) else if (viewClass == RadioButton::class.java || viewClass == AppCompatRadioButton::class.java) AppCompatRadioButton(
            context,
            null
        ) else if (viewClass == RadioGroup::class.java) RadioGroup(context) else if (viewClass == CheckedTextView::class.java) CheckedTextView(
            context
        ) else if (viewClass == AutoCompleteTextView::class.java) AutoCompleteTextView(context) else if (viewClass == MultiAutoCompleteTextView::class.java) MultiAutoCompleteTextView(
            context
        ) else if (viewClass == RatingBar::class.java || viewClass == AppCompatRatingBar::class.java) AppCompatRatingBar(
            context,
            null
        ) else if (viewClass == SeekBar::class.java || viewClass == AppCompatSeekBar::class.java) AppCompatSeekBar(
            context,
            null
        ) else if (viewClass == ProgressBar::class.java) ProgressBar(context) else if (viewClass == Space::class.java) Space(
            context
        ) else if (viewClass == RecyclerView::class.java) RecyclerView(
            context,
            null
        ) else if (viewClass == View::class.java) View(context) else if (viewClass == Toolbar::class.java) Toolbar(
            context,
            null
        ) else if (viewClass == AppStyledView::class.java) AppStyledView(
            context,
            2130969127
        ) else if (viewClass == SwitchCompat::class.java) AppSwitch(
            context,
            2130969836
        ) else ViewFactoryHelper.createView(context, viewClass)
    }
}
