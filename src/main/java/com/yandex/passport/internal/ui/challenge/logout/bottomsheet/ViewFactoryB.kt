/*
 * Creates an Android view from a Context plus two style integers received as untyped arguments,
 * for code that holds this object as a three-argument function. invoke casts its inputs and then
 * follows one of two if/else chains: plain constructors when both style values are zero, styled
 * constructors otherwise. Each test in both chains compares TextView with some class, so the only
 * thing that changes the result is the zero check. invoke touches no fields, and the companion
 * instance supplies the function-reference details describing it.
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
import functions.TriFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import styled.AppStyledView
import switches.AppSwitch
import app.ui.callbacks.ViewFactory
import app.ui.callbacks.ViewFactoryHelper

/**
 * Builds on Kotlin's function-reference base using the arity, owner, name, JVM signature and flags
 * it receives, and implements TriFunction so it can be called with three untyped arguments. The
 * companion passes 3, ViewFactory, createView and a matching signature.
 */
class ViewFactoryB(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), TriFunction {

    /**
     * The new view is returned as Any?. p1 has to be a Context and p2 and p3 numbers; a null or
     * wrongly typed argument makes the cast throw before construction starts.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val context = p1 as Context
        // Any Number passes the cast and is narrowed with toInt, so a Long or Double is accepted.
        // An out-of-range value is narrowed by Kotlin's conversion rules instead of being
        // rejected.
        val defStyleAttr = (p2 as Number).toInt()
        val defStyleRes = (p3 as Number).toInt()
        // The unstyled chain needs both values to be zero. With defStyleAttr 3 and defStyleRes 0,
        // for example, the styled chain runs and the 3 is passed on.
        return if (defStyleAttr == 0 && defStyleRes == 0) {
            // TextView compared with itself is always equal, so this branch is taken on every
            // zero-style call. invoke(ctx, 0, 0) returns CompatTextView(ctx, null).
            if (TextView::class.java.equals(TextView::class.java) || TextView::class.java.equals(CompatTextView::class.java)) {
                CompatTextView(context, null)
            } else if (TextView::class.java.equals(Button::class.java)) {
                Button(context)
            } else if (TextView::class.java.equals(ImageView::class.java) || TextView::class.java.equals(AppCompatImageView::class.java)) {
                AppCompatImageView(context, null)
            } else if (TextView::class.java.equals(EditText::class.java) || TextView::class.java.equals(AppEditText::class.java)) {
                AppEditText(context, null)
            } else if (TextView::class.java.equals(Spinner::class.java)) {
                Spinner(context)
            } else if (TextView::class.java.equals(ImageButton::class.java) || TextView::class.java.equals(
                    AppCompatImageButton::class.java)) {
                AppCompatImageButton(context, null)
            } else if (TextView::class.java.equals(CheckBox::class.java) || TextView::class.java.equals(AppCheckBox::class.java)) {
                AppCheckBox(context, null)
            } else if (TextView::class.java.equals(RadioButton::class.java) || TextView::class.java.equals(AppRadioButton::class.java)) {
                AppRadioButton(context, null)
            } else if (TextView::class.java.equals(RadioGroup::class.java)) {
                RadioGroup(context)
            } else if (TextView::class.java.equals(CheckedTextView::class.java)) {
                CheckedTextView(context)
            } else if (TextView::class.java.equals(AutoCompleteTextView::class.java)) {
                AutoCompleteTextView(context)
            } else if (TextView::class.java.equals(MultiAutoCompleteTextView::class.java)) {
                MultiAutoCompleteTextView(context)
            } else if (TextView::class.java.equals(RatingBar::class.java) || TextView::class.java.equals(AppRatingBar::class.java)) {
                AppRatingBar(context, null)
            } else if (TextView::class.java.equals(SeekBar::class.java) || TextView::class.java.equals(CompatSeekBar::class.java)) {
                CompatSeekBar(context, null)
            } else if (TextView::class.java.equals(ProgressBar::class.java)) {
                ProgressBar(context)
            } else if (TextView::class.java.equals(Space::class.java)) {
                Space(context)
            } else if (TextView::class.java.equals(RecyclerView::class.java)) {
                RecyclerView(context, null)
            } else if (TextView::class.java.equals(View::class.java)) {
                View(context)
            } else if (TextView::class.java.equals(Toolbar::class.java)) {
                Toolbar(context, null)
            } else if (TextView::class.java.equals(AppStyledView::class.java)) {
                // This fixed integer, like the one on the switch branch, replaces the zero style
                // values the caller supplied.
                AppStyledView(context, 2130969127)
            } else if (TextView::class.java.equals(SwitchCompat::class.java)) {
                AppSwitch(context, 2130969836)
            } else {
                // Fallback for a class that no branch names. The helper is given the context and
                // the class, without style values.
                ViewFactoryHelper.createView(context, TextView::class.java)
            }
        } else {
            // This test always holds too, so any nonzero pair produces a platform TextView with
            // both values. For example, invoke(ctx, 0, 9) gives TextView(ctx, null, 0, 9). The
            // four-argument View constructors need API 21 or later.
            if (TextView::class.java.equals(TextView::class.java)) {
                TextView(context, null, defStyleAttr, defStyleRes)
            } else if (TextView::class.java.equals(CompatTextView::class.java)) {
                // Like the other AppCompat, RecyclerView and Toolbar branches, this constructor
                // takes only defStyleAttr and drops defStyleRes.
                CompatTextView(context, null, defStyleAttr)
            } else if (TextView::class.java.equals(Button::class.java)) {
                Button(context, null, defStyleAttr, defStyleRes)
            } else if (TextView::class.java.equals(ImageView::class.java)) {
                ImageView(context, null, defStyleAttr, defStyleRes)
            } else if (TextView::class.java.equals(AppCompatImageView::class.java)) {
                AppCompatImageView(context, null, defStyleAttr)
            } else if (TextView::class.java.equals(EditText::class.java)) {
                EditText(context, null, defStyleAttr, defStyleRes)
            } else if (TextView::class.java.equals(AppEditText::class.java)) {
                AppEditText(context, null, defStyleAttr)
            } else if (TextView::class.java.equals(Spinner::class.java)) {
                Spinner(context, null, defStyleAttr, defStyleRes)
            } else if (TextView::class.java.equals(ImageButton::class.java)) {
                ImageButton(context, null, defStyleAttr, defStyleRes)
            } else if (TextView::class.java.equals(AppCompatImageButton::class.java)) {
                AppCompatImageButton(context, null, defStyleAttr)
            } else if (TextView::class.java.equals(CheckBox::class.java)) {
                CheckBox(context, null, defStyleAttr, defStyleRes)
            } else if (TextView::class.java.equals(AppCheckBox::class.java)) {
                AppCheckBox(context, null, defStyleAttr)
            } else if (TextView::class.java.equals(RadioButton::class.java)) {
                RadioButton(context, null, defStyleAttr, defStyleRes)
            } else if (TextView::class.java.equals(AppRadioButton::class.java)) {
                AppRadioButton(context, null, defStyleAttr)
            } else if (TextView::class.java.equals(CheckedTextView::class.java)) {
                CheckedTextView(context, null, defStyleAttr, defStyleRes)
            } else if (TextView::class.java.equals(AutoCompleteTextView::class.java)) {
                AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
            } else if (TextView::class.java.equals(MultiAutoCompleteTextView::class.java)) {
                MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
            } else if (TextView::class.java.equals(RatingBar::class.java)) {
                RatingBar(context, null, defStyleAttr, defStyleRes)
            } else if (TextView::class.java.equals(AppRatingBar::class.java)) {
                AppRatingBar(context, null, defStyleAttr)
            } else if (TextView::class.java.equals(SeekBar::class.java)) {
                SeekBar(context, null, defStyleAttr, defStyleRes)
            } else if (TextView::class.java.equals(CompatSeekBar::class.java)) {
                CompatSeekBar(context, null, defStyleAttr)
            } else if (TextView::class.java.equals(ProgressBar::class.java)) {
                ProgressBar(context, null, defStyleAttr, defStyleRes)
            } else if (TextView::class.java.equals(Space::class.java)) {
                Space(context, null, defStyleAttr, defStyleRes)
            } else if (TextView::class.java.equals(RecyclerView::class.java)) {
                RecyclerView(context, null, defStyleAttr)
            } else if (TextView::class.java.equals(Toolbar::class.java)) {
                Toolbar(context, null, defStyleAttr)
            } else if (TextView::class.java.equals(View::class.java)) {
                View(context, null, defStyleAttr, defStyleRes)
            } else if (TextView::class.java.equals(AppStyledView::class.java)) {
                // These custom views get only defStyleAttr. Unlike the unstyled chain, no fixed
                // integer replaces it here.
                AppStyledView(context, defStyleAttr)
            } else if (TextView::class.java.equals(SwitchCompat::class.java)) {
                AppSwitch(context, defStyleAttr)
            } else if (TextView::class.java.equals(AppCustomView::class.java)) {
                AppCustomView(context, null, defStyleAttr)
            } else {
                // Class first, then context and both style values: this argument order differs
                // from the unstyled fallback's.
                ViewFactoryHelper.createView(TextView::class.java, context, defStyleAttr, defStyleRes)
            }
        }
    }

    /**
     * Holds the single instance this file creates. Its descriptor names createView taking a
     * Context and two ints and returning a View, which matches the casts in invoke.
     */
    companion object {
        @JvmField
        val instance: ViewFactoryB = ViewFactoryB(3, ViewFactory::class.java, "createView",
            "createView(Landroid/content/Context;II)Landroid/view/View;", 1)
    }
}
