/*
 * Supplies LottieAnimationViewBuilder objects through a three-argument function of a Context, a
 * style attribute and a style resource. invoke picks a styled or a plain when chain depending on
 * whether either style value is nonzero. Each chain compares the class of
 * LottieAnimationViewBuilder with a list of widget classes in order and builds the first match.
 * When the class equals none of them, ViewFactoryHelper.createView does the work. Both chains cast
 * their result to LottieAnimationViewBuilder, and the companion object holds the one shared
 * instance.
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

import com.yandex.passport.common.ui.view.LottieAnimationViewBuilder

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
 * A FunctionReferenceImpl subclass: the constructor arguments only fill in callable-reference
 * metadata, while invoke decides what is built. Implementing Function3 lets the factory be passed
 * wherever a function of Context and two ints is expected.
 */
class LottieViewFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Context, Int, Int, LottieAnimationViewBuilder> {
    // The style arguments are handed to the view only when at least one of them is set.
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): LottieAnimationViewBuilder = when {
        // Any nonzero style value selects the styled chain. For example, defStyleAttr 5 with
        // defStyleRes 0 comes here, and only 0 with 0 goes to the plain chain. Class equality on
        // the JVM compares the exact class, so a subclass of a listed widget does not match that
        // widget's test.
        defStyleAttr != 0 || defStyleRes != 0 -> (when {
            // Tests run top to bottom and the first one that holds decides the constructor.
            // Framework widgets here get both style values through their four-argument
            // constructors.
            LottieAnimationViewBuilder::class.java.equals(TextView::class.java) -> TextView(context, null, defStyleAttr, defStyleRes)
            // The AppCompat variants are built with defStyleAttr only, so defStyleRes has no
            // effect on them.
            LottieAnimationViewBuilder::class.java.equals(AppCompatTextViewCompat::class.java) -> AppCompatTextViewCompat(context, null, defStyleAttr)
            LottieAnimationViewBuilder::class.java.equals(Button::class.java) -> Button(context, null, defStyleAttr, defStyleRes)
            LottieAnimationViewBuilder::class.java.equals(ImageView::class.java) -> ImageView(context, null, defStyleAttr, defStyleRes)
            LottieAnimationViewBuilder::class.java.equals(AppCompatImageView::class.java) -> AppCompatImageView(context, null, defStyleAttr)
            LottieAnimationViewBuilder::class.java.equals(EditText::class.java) -> EditText(context, null, defStyleAttr, defStyleRes)
            LottieAnimationViewBuilder::class.java.equals(AppEditText::class.java) -> AppEditText(context, null, defStyleAttr)
            LottieAnimationViewBuilder::class.java.equals(Spinner::class.java) -> Spinner(context, null, defStyleAttr, defStyleRes)
            LottieAnimationViewBuilder::class.java.equals(ImageButton::class.java) -> ImageButton(context, null, defStyleAttr, defStyleRes)
            LottieAnimationViewBuilder::class.java.equals(AppCompatImageButton::class.java) -> AppCompatImageButton(context, null, defStyleAttr)
            LottieAnimationViewBuilder::class.java.equals(CheckBox::class.java) -> CheckBox(context, null, defStyleAttr, defStyleRes)
            LottieAnimationViewBuilder::class.java.equals(AppCheckBox::class.java) -> AppCheckBox(context, null, defStyleAttr)
            LottieAnimationViewBuilder::class.java.equals(RadioButton::class.java) -> RadioButton(context, null, defStyleAttr, defStyleRes)
            LottieAnimationViewBuilder::class.java.equals(AppRadioButton::class.java) -> AppRadioButton(context, null, defStyleAttr)
            LottieAnimationViewBuilder::class.java.equals(CheckedTextView::class.java) -> CheckedTextView(context, null, defStyleAttr, defStyleRes)
            LottieAnimationViewBuilder::class.java.equals(AutoCompleteTextView::class.java) -> AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
            LottieAnimationViewBuilder::class.java.equals(MultiAutoCompleteTextView::class.java) -> MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
            LottieAnimationViewBuilder::class.java.equals(RatingBar::class.java) -> RatingBar(context, null, defStyleAttr, defStyleRes)
            LottieAnimationViewBuilder::class.java.equals(AppRatingBar::class.java) -> AppRatingBar(context, null, defStyleAttr)
            LottieAnimationViewBuilder::class.java.equals(SeekBar::class.java) -> SeekBar(context, null, defStyleAttr, defStyleRes)
            LottieAnimationViewBuilder::class.java.equals(CompatSeekBar::class.java) -> CompatSeekBar(context, null, defStyleAttr)
            LottieAnimationViewBuilder::class.java.equals(ProgressBar::class.java) -> ProgressBar(context, null, defStyleAttr, defStyleRes)
            LottieAnimationViewBuilder::class.java.equals(Space::class.java) -> Space(context, null, defStyleAttr, defStyleRes)
            LottieAnimationViewBuilder::class.java.equals(RecyclerView::class.java) -> RecyclerView(context, null, defStyleAttr)
            LottieAnimationViewBuilder::class.java.equals(Toolbar::class.java) -> Toolbar(context, null, defStyleAttr)
            LottieAnimationViewBuilder::class.java.equals(View::class.java) -> View(context, null, defStyleAttr, defStyleRes)
            // These two custom views take just the context and defStyleAttr. A SwitchCompat
            // request is answered with an AppSwitch.
            LottieAnimationViewBuilder::class.java.equals(AppStyledView::class.java) -> AppStyledView(context, defStyleAttr)
            LottieAnimationViewBuilder::class.java.equals(SwitchCompat::class.java) -> AppSwitch(context, defStyleAttr)
            // If LottieAnimationViewBuilder equals none of the classes tested in this chain,
            // control falls to the helper on the next line. That helper takes the class first,
            // then the context and both style values. Whatever it returns must be a
            // LottieAnimationViewBuilder, or the cast below throws ClassCastException.
            LottieAnimationViewBuilder::class.java.equals(AppCustomView::class.java) -> AppCustomView(context, null, defStyleAttr)
            else -> ViewFactoryHelper.createView(LottieAnimationViewBuilder::class.java, context, defStyleAttr, defStyleRes)
        }) as LottieAnimationViewBuilder
        else -> (when {
            // Plain chain, used when both style values are 0. Framework classes paired with their
            // AppCompat counterpart in one test all produce the AppCompat widget with a null
            // attribute set.
            LottieAnimationViewBuilder::class.java.equals(TextView::class.java) ||  LottieAnimationViewBuilder::class.java.equals(AppCompatTextViewCompat::class.java) -> AppCompatTextViewCompat(context, null)
            LottieAnimationViewBuilder::class.java.equals(Button::class.java) -> Button(context)
            LottieAnimationViewBuilder::class.java.equals(ImageView::class.java) ||  LottieAnimationViewBuilder::class.java.equals(AppCompatImageView::class.java) -> AppCompatImageView(context, null)
            LottieAnimationViewBuilder::class.java.equals(EditText::class.java) ||  LottieAnimationViewBuilder::class.java.equals(AppEditText::class.java) -> AppEditText(context, null)
            LottieAnimationViewBuilder::class.java.equals(Spinner::class.java) -> Spinner(context)
            LottieAnimationViewBuilder::class.java.equals(ImageButton::class.java) ||  LottieAnimationViewBuilder::class.java.equals(AppCompatImageButton::class.java) -> AppCompatImageButton(context, null)
            LottieAnimationViewBuilder::class.java.equals(CheckBox::class.java) ||  LottieAnimationViewBuilder::class.java.equals(AppCheckBox::class.java) -> AppCheckBox(context, null)
            LottieAnimationViewBuilder::class.java.equals(RadioButton::class.java) ||  LottieAnimationViewBuilder::class.java.equals(AppRadioButton::class.java) -> AppRadioButton(context, null)
            // RadioGroup has a test only in this chain, and AppCustomView only in the styled one.
            LottieAnimationViewBuilder::class.java.equals(RadioGroup::class.java) -> RadioGroup(context)
            LottieAnimationViewBuilder::class.java.equals(CheckedTextView::class.java) -> CheckedTextView(context)
            LottieAnimationViewBuilder::class.java.equals(AutoCompleteTextView::class.java) -> AutoCompleteTextView(context)
            LottieAnimationViewBuilder::class.java.equals(MultiAutoCompleteTextView::class.java) -> MultiAutoCompleteTextView(context)
            LottieAnimationViewBuilder::class.java.equals(RatingBar::class.java) ||  LottieAnimationViewBuilder::class.java.equals(AppRatingBar::class.java) -> AppRatingBar(context, null)
            LottieAnimationViewBuilder::class.java.equals(SeekBar::class.java) ||  LottieAnimationViewBuilder::class.java.equals(CompatSeekBar::class.java) -> CompatSeekBar(context, null)
            LottieAnimationViewBuilder::class.java.equals(ProgressBar::class.java) -> ProgressBar(context)
            LottieAnimationViewBuilder::class.java.equals(Space::class.java) -> Space(context)
            LottieAnimationViewBuilder::class.java.equals(RecyclerView::class.java) -> RecyclerView(context, null)
            LottieAnimationViewBuilder::class.java.equals(Toolbar::class.java) -> Toolbar(context, null)
            LottieAnimationViewBuilder::class.java.equals(View::class.java) -> View(context)
            // Without a style request, these two views are given a fixed integer as their second
            // argument instead of 0.
            LottieAnimationViewBuilder::class.java.equals(AppStyledView::class.java) -> AppStyledView(context, 2130969127)
            // After this last test, an unmatched class goes to the other helper overload, which
            // takes the context first and the class second and receives no style values. Its
            // result passes through the same cast.
            LottieAnimationViewBuilder::class.java.equals(SwitchCompat::class.java) -> AppSwitch(context, 2130969836)
            else -> ViewFactoryHelper.createView(context, LottieAnimationViewBuilder::class.java)
        }) as LottieAnimationViewBuilder
    }

    /**
     * Holds the shared factory. Arity 3 matches the three parameters of invoke, and the descriptor
     * names a createView of Context, int and int that returns a View.
     */
    companion object {
        /**
         * JvmField makes instance a static field, so Java code can read it without a companion
         * accessor.
         */
        @JvmField
        val instance: LottieViewFactory =LottieViewFactory(3, ViewFactory::class.java, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1)

    }
}
