/*
 * Creates TextView objects through a three-argument function of a Context, a style attribute and a
 * style resource. invoke branches on whether either style value is nonzero. It then runs a when
 * chain that compares the class of TextView with a fixed list of widget classes and builds the
 * first match. TextView is tested first in both chains. As a result, a styled call returns a
 * framework TextView carrying both style values, and an unstyled call returns an
 * AppCompatTextView. The companion object keeps one shared instance that reports itself as a
 * reference to ViewFactory.createView.
 */
package com.yandex.passport.sloth.ui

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

import app.ui.callbacks.ViewFactory
import app.ui.callbacks.ViewFactoryHelper
import switches.AppSwitch
import custom.AppCustomView
import androidx.appcompat.widget.AppCompatCheckBox as AppCheckBox
import androidx.appcompat.widget.AppCompatEditText as AppEditText
import androidx.appcompat.widget.AppCompatRadioButton as AppRadioButton
import androidx.appcompat.widget.AppCompatRatingBar as AppRatingBar
import androidx.appcompat.widget.AppCompatTextView as AppCompatTextViewCompat
import androidx.appcompat.widget.AppCompatSeekBar as CompatSeekBar
import styled.AppStyledView
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Extends FunctionReferenceImpl for callable-reference metadata and implements Function3 with a
 * TextView result. Every branch result is therefore cast to TextView before it is returned.
 */
class TextViewFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Context, Int, Int, TextView> {
    // The style arguments are handed to the view only when at least one of them is set.
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): TextView = when {
        // An OR of two nonzero checks. For example, defStyleAttr 3 with defStyleRes 0 comes here,
        // while 0 with 0 goes to the plain chain. The first test in order that holds picks the
        // constructor, so the order of branches matters.
        defStyleAttr != 0 || defStyleRes != 0 -> (when {
            // The first test holds for TextView, so a styled call always returns a framework
            // TextView built with the context, a null attribute set and both style values.
            TextView::class.java.equals(TextView::class.java) -> TextView(context, null, defStyleAttr, defStyleRes)
            TextView::class.java.equals(AppCompatTextViewCompat::class.java) -> AppCompatTextViewCompat(context, null, defStyleAttr)
            TextView::class.java.equals(Button::class.java) -> Button(context, null, defStyleAttr, defStyleRes)
            TextView::class.java.equals(ImageView::class.java) -> ImageView(context, null, defStyleAttr, defStyleRes)
            TextView::class.java.equals(AppCompatImageView::class.java) -> AppCompatImageView(context, null, defStyleAttr)
            TextView::class.java.equals(EditText::class.java) -> EditText(context, null, defStyleAttr, defStyleRes)
            TextView::class.java.equals(AppEditText::class.java) -> AppEditText(context, null, defStyleAttr)
            TextView::class.java.equals(Spinner::class.java) -> Spinner(context, null, defStyleAttr, defStyleRes)
            TextView::class.java.equals(ImageButton::class.java) -> ImageButton(context, null, defStyleAttr, defStyleRes)
            // The AppCompat widgets, RecyclerView, Toolbar and AppCustomView are given
            // defStyleAttr only, so defStyleRes does not reach them.
            TextView::class.java.equals(AppCompatImageButton::class.java) -> AppCompatImageButton(context, null, defStyleAttr)
            TextView::class.java.equals(CheckBox::class.java) -> CheckBox(context, null, defStyleAttr, defStyleRes)
            TextView::class.java.equals(AppCheckBox::class.java) -> AppCheckBox(context, null, defStyleAttr)
            TextView::class.java.equals(RadioButton::class.java) -> RadioButton(context, null, defStyleAttr, defStyleRes)
            TextView::class.java.equals(AppRadioButton::class.java) -> AppRadioButton(context, null, defStyleAttr)
            TextView::class.java.equals(CheckedTextView::class.java) -> CheckedTextView(context, null, defStyleAttr, defStyleRes)
            TextView::class.java.equals(AutoCompleteTextView::class.java) -> AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
            TextView::class.java.equals(MultiAutoCompleteTextView::class.java) -> MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
            TextView::class.java.equals(RatingBar::class.java) -> RatingBar(context, null, defStyleAttr, defStyleRes)
            TextView::class.java.equals(AppRatingBar::class.java) -> AppRatingBar(context, null, defStyleAttr)
            TextView::class.java.equals(SeekBar::class.java) -> SeekBar(context, null, defStyleAttr, defStyleRes)
            TextView::class.java.equals(CompatSeekBar::class.java) -> CompatSeekBar(context, null, defStyleAttr)
            TextView::class.java.equals(ProgressBar::class.java) -> ProgressBar(context, null, defStyleAttr, defStyleRes)
            TextView::class.java.equals(Space::class.java) -> Space(context, null, defStyleAttr, defStyleRes)
            TextView::class.java.equals(RecyclerView::class.java) -> RecyclerView(context, null, defStyleAttr)
            TextView::class.java.equals(Toolbar::class.java) -> Toolbar(context, null, defStyleAttr)
            TextView::class.java.equals(View::class.java) -> View(context, null, defStyleAttr, defStyleRes)
            // These two views take only the context and defStyleAttr. A request for SwitchCompat
            // is met with an AppSwitch.
            TextView::class.java.equals(AppStyledView::class.java) -> AppStyledView(context, defStyleAttr)
            TextView::class.java.equals(SwitchCompat::class.java) -> AppSwitch(context, defStyleAttr)
            TextView::class.java.equals(AppCustomView::class.java) -> AppCustomView(context, null, defStyleAttr)
            else -> ViewFactoryHelper.createView(TextView::class.java, context, defStyleAttr, defStyleRes)
        }) as TextView
        else -> (when {
            // Plain chain, for 0 and 0. The first test holds for TextView, so the result is an
            // AppCompatTextView with a null attribute set, which the cast to TextView accepts
            // because it is a TextView.
            TextView::class.java.equals(TextView::class.java) ||  TextView::class.java.equals(AppCompatTextViewCompat::class.java) -> AppCompatTextViewCompat(context, null)
            TextView::class.java.equals(Button::class.java) -> Button(context)
            TextView::class.java.equals(ImageView::class.java) ||  TextView::class.java.equals(AppCompatImageView::class.java) -> AppCompatImageView(context, null)
            TextView::class.java.equals(EditText::class.java) ||  TextView::class.java.equals(AppEditText::class.java) -> AppEditText(context, null)
            TextView::class.java.equals(Spinner::class.java) -> Spinner(context)
            TextView::class.java.equals(ImageButton::class.java) ||  TextView::class.java.equals(AppCompatImageButton::class.java) -> AppCompatImageButton(context, null)
            TextView::class.java.equals(CheckBox::class.java) ||  TextView::class.java.equals(AppCheckBox::class.java) -> AppCheckBox(context, null)
            TextView::class.java.equals(RadioButton::class.java) ||  TextView::class.java.equals(AppRadioButton::class.java) -> AppRadioButton(context, null)
            // RadioGroup has a test only in this chain, and AppCustomView only in the styled one.
            TextView::class.java.equals(RadioGroup::class.java) -> RadioGroup(context)
            TextView::class.java.equals(CheckedTextView::class.java) -> CheckedTextView(context)
            TextView::class.java.equals(AutoCompleteTextView::class.java) -> AutoCompleteTextView(context)
            TextView::class.java.equals(MultiAutoCompleteTextView::class.java) -> MultiAutoCompleteTextView(context)
            TextView::class.java.equals(RatingBar::class.java) ||  TextView::class.java.equals(AppRatingBar::class.java) -> AppRatingBar(context, null)
            TextView::class.java.equals(SeekBar::class.java) ||  TextView::class.java.equals(CompatSeekBar::class.java) -> CompatSeekBar(context, null)
            TextView::class.java.equals(ProgressBar::class.java) -> ProgressBar(context)
            TextView::class.java.equals(Space::class.java) -> Space(context)
            TextView::class.java.equals(RecyclerView::class.java) -> RecyclerView(context, null)
            TextView::class.java.equals(Toolbar::class.java) -> Toolbar(context, null)
            TextView::class.java.equals(View::class.java) -> View(context)
            // With no style given, these two views receive a fixed integer as their second
            // constructor argument instead of 0.
            TextView::class.java.equals(AppStyledView::class.java) -> AppStyledView(context, 2130969127)
            TextView::class.java.equals(SwitchCompat::class.java) -> AppSwitch(context, 2130969836)
            else -> ViewFactoryHelper.createView(context, TextView::class.java)
        }) as TextView
    }

    /**
     * Holds the shared factory. Arity 3 matches the three parameters of invoke, and the descriptor
     * names a createView of Context, int and int that returns a View.
     */
    companion object {
        /**
         * JvmField publishes instance as a static field for Java callers.
         */
        @JvmField
        val instance: TextViewFactory =TextViewFactory(3, ViewFactory::class.java, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1)

    }
}
