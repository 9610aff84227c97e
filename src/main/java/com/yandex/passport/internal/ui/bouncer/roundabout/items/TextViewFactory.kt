/*
 * Builds a TextView from a context and two default-style values, in the form of a three-argument
 * function object. invoke sets the class to build to TextView, then uses one of two
 * class-to-constructor tables depending on whether both style values are 0. With both 0 the result
 * is an AppCompatTextView built with a null attribute set. Otherwise it is a framework TextView
 * given both values. The view is cast to TextView before returning, and one stateless instance is
 * kept in the companion object.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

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
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.appcompat.widget.AppCompatCheckBox as AppCheckBox
import androidx.appcompat.widget.AppCompatEditText as AppEditText
import androidx.appcompat.widget.AppCompatRadioButton as AppRadioButton
import androidx.appcompat.widget.AppCompatRatingBar as AppRatingBar
import androidx.appcompat.widget.AppCompatSeekBar as CompatSeekBar
import androidx.appcompat.widget.AppCompatTextView as CompatTextView
import styled.AppStyledView
import switches.AppSwitch
import custom.AppCustomView

/**
 * Implementing Function3 lets an instance serve as a (Context, Int, Int) -> TextView function
 * anywhere one is accepted.
 */
class TextViewFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : Function3<Context, Int, Int, TextView> {
    /**
     * The table is chosen only by whether both values are 0, and the values themselves are not
     * altered. Example: (ctx, 0, 0) gives AppCompatTextView(ctx, null), while (ctx, 5, 9) gives
     * TextView(ctx, null, 5, 9).
     */
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): TextView {
        val inflaterContext = context
        // This fixed class drives both when blocks below. It must stay compatible with the
        // TextView return type, or the final cast will fail.
        val clazz: Class<out View> = TextView::class.java
        // Without style arguments the compat variants are created; otherwise the style goes to the constructor.
        val view = if (defStyleAttr == 0 && defStyleRes == 0) {
            // Arms are compared by Class equality in order, and the first match is used. Classes
            // without an arm fall back to ViewFactoryHelper.createView(context, clazz).
            when (clazz) {
                // This is the arm taken here. It builds the AppCompat subclass, which passes the
                // final cast because it extends TextView.
                TextView::class.java, CompatTextView::class.java -> CompatTextView(inflaterContext, null)
                Button::class.java -> Button(inflaterContext)
                ImageView::class.java, AppCompatImageView::class.java -> AppCompatImageView(inflaterContext, null)
                EditText::class.java, AppEditText::class.java -> AppEditText(inflaterContext, null)
                Spinner::class.java -> Spinner(inflaterContext)
                ImageButton::class.java, AppCompatImageButton::class.java -> AppCompatImageButton(inflaterContext, null)
                CheckBox::class.java, AppCheckBox::class.java -> AppCheckBox(inflaterContext, null)
                RadioButton::class.java, AppRadioButton::class.java -> AppRadioButton(inflaterContext, null)
                RadioGroup::class.java -> RadioGroup(inflaterContext)
                CheckedTextView::class.java -> CheckedTextView(inflaterContext)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(inflaterContext)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(inflaterContext)
                RatingBar::class.java, AppRatingBar::class.java -> AppRatingBar(inflaterContext, null)
                SeekBar::class.java, CompatSeekBar::class.java -> CompatSeekBar(inflaterContext, null)
                ProgressBar::class.java -> ProgressBar(inflaterContext)
                Space::class.java -> Space(inflaterContext)
                RecyclerView::class.java -> RecyclerView(inflaterContext, null)
                android.view.View::class.java -> android.view.View(inflaterContext)
                Toolbar::class.java -> Toolbar(inflaterContext, null)
                // This arm and the one after it pass a fixed integer constant as the second
                // argument, because the caller's values are both 0 in this branch.
                AppStyledView::class.java -> AppStyledView(inflaterContext, 2130969127)
                SwitchCompat::class.java -> AppSwitch(inflaterContext, 2130969836)
                else -> ViewFactoryHelper.createView(inflaterContext, clazz)
            }
        } else {
            // Framework widgets receive both values through four-argument constructors. AppCompat
            // widgets, RecyclerView, Toolbar and the app's own views receive only defStyleAttr, so
            // defStyleRes is dropped for them. The helper fallback takes the class first, then the
            // context and both values.
            when (clazz) {
                // This is the arm taken here. Because TextView is listed before the AppCompat
                // variant, a plain framework TextView is built with both style values.
                TextView::class.java -> TextView(inflaterContext, null, defStyleAttr, defStyleRes)
                // This arm passes only defStyleAttr, so a caller that sets just defStyleRes would
                // see that value ignored if this class were chosen.
                CompatTextView::class.java -> CompatTextView(inflaterContext, null, defStyleAttr)
                Button::class.java -> Button(inflaterContext, null, defStyleAttr, defStyleRes)
                ImageView::class.java -> ImageView(inflaterContext, null, defStyleAttr, defStyleRes)
                AppCompatImageView::class.java -> AppCompatImageView(inflaterContext, null, defStyleAttr)
                EditText::class.java -> EditText(inflaterContext, null, defStyleAttr, defStyleRes)
                AppEditText::class.java -> AppEditText(inflaterContext, null, defStyleAttr)
                Spinner::class.java -> Spinner(inflaterContext, null, defStyleAttr, defStyleRes)
                ImageButton::class.java -> ImageButton(inflaterContext, null, defStyleAttr, defStyleRes)
                AppCompatImageButton::class.java -> AppCompatImageButton(inflaterContext, null, defStyleAttr)
                CheckBox::class.java -> CheckBox(inflaterContext, null, defStyleAttr, defStyleRes)
                AppCheckBox::class.java -> AppCheckBox(inflaterContext, null, defStyleAttr)
                RadioButton::class.java -> RadioButton(inflaterContext, null, defStyleAttr, defStyleRes)
                AppRadioButton::class.java -> AppRadioButton(inflaterContext, null, defStyleAttr)
                CheckedTextView::class.java -> CheckedTextView(inflaterContext, null, defStyleAttr, defStyleRes)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(inflaterContext, null, defStyleAttr, defStyleRes)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(inflaterContext, null, defStyleAttr, defStyleRes)
                RatingBar::class.java -> RatingBar(inflaterContext, null, defStyleAttr, defStyleRes)
                AppRatingBar::class.java -> AppRatingBar(inflaterContext, null, defStyleAttr)
                SeekBar::class.java -> SeekBar(inflaterContext, null, defStyleAttr, defStyleRes)
                CompatSeekBar::class.java -> CompatSeekBar(inflaterContext, null, defStyleAttr)
                ProgressBar::class.java -> ProgressBar(inflaterContext, null, defStyleAttr, defStyleRes)
                Space::class.java -> Space(inflaterContext, null, defStyleAttr, defStyleRes)
                RecyclerView::class.java -> RecyclerView(inflaterContext, null, defStyleAttr)
                Toolbar::class.java -> Toolbar(inflaterContext, null, defStyleAttr)
                android.view.View::class.java -> android.view.View(inflaterContext, null, defStyleAttr, defStyleRes)
                AppStyledView::class.java -> AppStyledView(inflaterContext, defStyleAttr)
                SwitchCompat::class.java -> AppSwitch(inflaterContext, defStyleAttr)
                // AppCustomView has an arm only in this styled table. With both values 0 it would
                // be built by ViewFactoryHelper.createView instead.
                AppCustomView::class.java -> AppCustomView(inflaterContext, null, defStyleAttr)
                else -> ViewFactoryHelper.createView(clazz, inflaterContext, defStyleAttr, defStyleRes)
            }
        }
        // The cast throws ClassCastException if the chosen arm or the helper returns a view that
        // is not a TextView.
        return view as TextView
    }

    companion object {
        @JvmField
        val textViewCreator = TextViewFactory(3, ViewFactory::class.java, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1)
    }
}
