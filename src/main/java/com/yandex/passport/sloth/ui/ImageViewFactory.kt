/*
 * Creates ImageView objects through a three-argument function that takes a Context, a style
 * attribute and a style resource. invoke first checks whether either style value is set. It then
 * walks a when chain that compares the fixed class ImageView against a list of widget classes and
 * builds the first match. For ImageView, the styled chain settles on a framework ImageView that
 * carries both style values. The plain chain settles on an AppCompatImageView. Callers share one
 * instance, held in the companion object, which describes itself as a reference to
 * ViewFactory.createView.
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
 * Extends FunctionReferenceImpl, so the object carries callable-reference metadata (arity, owner
 * class, name, JVM signature, flags), while its own invoke does the work. The Function3 type fixes
 * the result to ImageView, so each branch result is cast before it is returned.
 */
class ImageViewFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Context, Int, Int, ImageView> {
    // The style arguments are handed to the view only when at least one of them is set.
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): ImageView = when {
        // The test is an OR, so one nonzero value is enough to reach the styled chain. For
        // example, defStyleAttr 0 with defStyleRes 7 lands here, and only 0 with 0 takes the plain
        // chain below. Branches are tried top to bottom and the first class equal to ImageView
        // wins, so reordering branches can change which constructor runs.
        defStyleAttr != 0 || defStyleRes != 0 -> (when {
            ImageView::class.java.equals(TextView::class.java) -> TextView(context, null, defStyleAttr, defStyleRes)
            ImageView::class.java.equals(AppCompatTextViewCompat::class.java) -> AppCompatTextViewCompat(context, null, defStyleAttr)
            ImageView::class.java.equals(Button::class.java) -> Button(context, null, defStyleAttr, defStyleRes)
            // This is the first true test for ImageView in the styled chain. A styled call
            // therefore yields a framework ImageView built with both style values, not the
            // AppCompat variant on the next line.
            ImageView::class.java.equals(ImageView::class.java) -> ImageView(context, null, defStyleAttr, defStyleRes)
            ImageView::class.java.equals(AppCompatImageView::class.java) -> AppCompatImageView(context, null, defStyleAttr)
            ImageView::class.java.equals(EditText::class.java) -> EditText(context, null, defStyleAttr, defStyleRes)
            ImageView::class.java.equals(AppEditText::class.java) -> AppEditText(context, null, defStyleAttr)
            ImageView::class.java.equals(Spinner::class.java) -> Spinner(context, null, defStyleAttr, defStyleRes)
            ImageView::class.java.equals(ImageButton::class.java) -> ImageButton(context, null, defStyleAttr, defStyleRes)
            // The AppCompat widgets in this chain, and also RecyclerView, Toolbar and
            // AppCustomView, receive only defStyleAttr. Any defStyleRes given is not passed on to
            // them.
            ImageView::class.java.equals(AppCompatImageButton::class.java) -> AppCompatImageButton(context, null, defStyleAttr)
            ImageView::class.java.equals(CheckBox::class.java) -> CheckBox(context, null, defStyleAttr, defStyleRes)
            ImageView::class.java.equals(AppCheckBox::class.java) -> AppCheckBox(context, null, defStyleAttr)
            ImageView::class.java.equals(RadioButton::class.java) -> RadioButton(context, null, defStyleAttr, defStyleRes)
            ImageView::class.java.equals(AppRadioButton::class.java) -> AppRadioButton(context, null, defStyleAttr)
            ImageView::class.java.equals(CheckedTextView::class.java) -> CheckedTextView(context, null, defStyleAttr, defStyleRes)
            ImageView::class.java.equals(AutoCompleteTextView::class.java) -> AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
            ImageView::class.java.equals(MultiAutoCompleteTextView::class.java) -> MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
            ImageView::class.java.equals(RatingBar::class.java) -> RatingBar(context, null, defStyleAttr, defStyleRes)
            ImageView::class.java.equals(AppRatingBar::class.java) -> AppRatingBar(context, null, defStyleAttr)
            ImageView::class.java.equals(SeekBar::class.java) -> SeekBar(context, null, defStyleAttr, defStyleRes)
            ImageView::class.java.equals(CompatSeekBar::class.java) -> CompatSeekBar(context, null, defStyleAttr)
            ImageView::class.java.equals(ProgressBar::class.java) -> ProgressBar(context, null, defStyleAttr, defStyleRes)
            ImageView::class.java.equals(Space::class.java) -> Space(context, null, defStyleAttr, defStyleRes)
            ImageView::class.java.equals(RecyclerView::class.java) -> RecyclerView(context, null, defStyleAttr)
            ImageView::class.java.equals(Toolbar::class.java) -> Toolbar(context, null, defStyleAttr)
            ImageView::class.java.equals(View::class.java) -> View(context, null, defStyleAttr, defStyleRes)
            // AppStyledView and AppSwitch are built from the context and defStyleAttr alone. A
            // request for SwitchCompat yields an AppSwitch, not a SwitchCompat.
            ImageView::class.java.equals(AppStyledView::class.java) -> AppStyledView(context, defStyleAttr)
            ImageView::class.java.equals(SwitchCompat::class.java) -> AppSwitch(context, defStyleAttr)
            ImageView::class.java.equals(AppCustomView::class.java) -> AppCustomView(context, null, defStyleAttr)
            else -> ViewFactoryHelper.createView(ImageView::class.java, context, defStyleAttr, defStyleRes)
        }) as ImageView
        else -> (when {
            // This plain chain is reached only when both style values are 0. Several framework
            // classes share one test with their AppCompat counterpart, and both produce the
            // AppCompat widget with a null attribute set.
            ImageView::class.java.equals(TextView::class.java) ||  ImageView::class.java.equals(AppCompatTextViewCompat::class.java) -> AppCompatTextViewCompat(context, null)
            ImageView::class.java.equals(Button::class.java) -> Button(context)
            // This is the first true test for ImageView in the plain chain. A call with 0 and 0
            // therefore returns an AppCompatImageView, which the cast below accepts because it is
            // an ImageView.
            ImageView::class.java.equals(ImageView::class.java) ||  ImageView::class.java.equals(AppCompatImageView::class.java) -> AppCompatImageView(context, null)
            ImageView::class.java.equals(EditText::class.java) ||  ImageView::class.java.equals(AppEditText::class.java) -> AppEditText(context, null)
            ImageView::class.java.equals(Spinner::class.java) -> Spinner(context)
            ImageView::class.java.equals(ImageButton::class.java) ||  ImageView::class.java.equals(AppCompatImageButton::class.java) -> AppCompatImageButton(context, null)
            ImageView::class.java.equals(CheckBox::class.java) ||  ImageView::class.java.equals(AppCheckBox::class.java) -> AppCheckBox(context, null)
            ImageView::class.java.equals(RadioButton::class.java) ||  ImageView::class.java.equals(AppRadioButton::class.java) -> AppRadioButton(context, null)
            // RadioGroup appears only in this plain chain. A styled request for it goes to the
            // helper in the chain above.
            ImageView::class.java.equals(RadioGroup::class.java) -> RadioGroup(context)
            ImageView::class.java.equals(CheckedTextView::class.java) -> CheckedTextView(context)
            ImageView::class.java.equals(AutoCompleteTextView::class.java) -> AutoCompleteTextView(context)
            ImageView::class.java.equals(MultiAutoCompleteTextView::class.java) -> MultiAutoCompleteTextView(context)
            ImageView::class.java.equals(RatingBar::class.java) ||  ImageView::class.java.equals(AppRatingBar::class.java) -> AppRatingBar(context, null)
            ImageView::class.java.equals(SeekBar::class.java) ||  ImageView::class.java.equals(CompatSeekBar::class.java) -> CompatSeekBar(context, null)
            ImageView::class.java.equals(ProgressBar::class.java) -> ProgressBar(context)
            ImageView::class.java.equals(Space::class.java) -> Space(context)
            ImageView::class.java.equals(RecyclerView::class.java) -> RecyclerView(context, null)
            ImageView::class.java.equals(Toolbar::class.java) -> Toolbar(context, null)
            ImageView::class.java.equals(View::class.java) -> View(context)
            // With no style given, these two views receive a fixed integer as their second
            // constructor argument instead of 0.
            ImageView::class.java.equals(AppStyledView::class.java) -> AppStyledView(context, 2130969127)
            ImageView::class.java.equals(SwitchCompat::class.java) -> AppSwitch(context, 2130969836)
            else -> ViewFactoryHelper.createView(context, ImageView::class.java)
        }) as ImageView
    }

    /**
     * Holds the one shared factory. Arity 3 matches the three parameters of invoke, and the
     * signature string is the JVM descriptor of a createView that takes a Context and two ints and
     * returns a View.
     */
    companion object {
        /**
         * JvmField exposes instance as a static field, so Java callers read it directly instead of
         * through a companion getter.
         */
        @JvmField
        val instance: ImageViewFactory =ImageViewFactory(3, ViewFactory::class.java, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1)

    }
}
