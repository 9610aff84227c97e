/*
 * Builds a Space view from a context and two default-style values, exposed as a three-argument
 * function object. invoke sets the class to build to Space and picks one of two
 * class-to-constructor tables depending on whether both style values are 0. With both 0 it calls
 * Space(context) with no attribute set. Otherwise it calls the four-argument Space constructor
 * with both values. The result is cast to Space, and a single stateless instance lives in the
 * companion object.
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
 * Implementing Function3 lets an instance be passed anywhere a (Context, Int, Int) -> Space
 * function is expected.
 */
class SpaceViewFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : Function3<Context, Int, Int, Space> {
    /**
     * The two values are passed through unchanged, and only their being zero or not selects the
     * table. Example: (ctx, 0, 0) yields Space(ctx), while (ctx, 3, 0) yields Space(ctx, null, 3,
     * 0).
     */
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): Space {
        val inflaterContext = context
        // Both when blocks below match on this fixed class, so it determines the constructor used.
        // It must stay consistent with the Space return type and the cast at the end.
        val clazz: Class<out View> = Space::class.java
        // Without style arguments the compat variants are created; otherwise the style goes to the constructor.
        val view = if (defStyleAttr == 0 && defStyleRes == 0) {
            // Matching uses Class equality in listed order, so the first arm naming the class
            // wins. A class with no arm is built by ViewFactoryHelper.createView(context, clazz).
            when (clazz) {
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
                // This is the arm taken here. It uses the one-argument constructor, so the view
                // gets no attributes and no default style.
                Space::class.java -> Space(inflaterContext)
                RecyclerView::class.java -> RecyclerView(inflaterContext, null)
                android.view.View::class.java -> android.view.View(inflaterContext)
                Toolbar::class.java -> Toolbar(inflaterContext, null)
                // Unlike the other arms, this one and the next supply a fixed integer constant as
                // the second argument, because the caller's values are both 0 in this branch.
                AppStyledView::class.java -> AppStyledView(inflaterContext, 2130969127)
                SwitchCompat::class.java -> AppSwitch(inflaterContext, 2130969836)
                else -> ViewFactoryHelper.createView(inflaterContext, clazz)
            }
        } else {
            // Four-argument framework constructors receive both values. AppCompat widgets,
            // RecyclerView, Toolbar and the app's own views take only defStyleAttr, so defStyleRes
            // is lost for them. The fallback helper takes the class first, then the context and
            // both values.
            when (clazz) {
                TextView::class.java -> TextView(inflaterContext, null, defStyleAttr, defStyleRes)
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
                // This is the arm taken here, where both style values reach the framework
                // constructor together with a null attribute set.
                Space::class.java -> Space(inflaterContext, null, defStyleAttr, defStyleRes)
                RecyclerView::class.java -> RecyclerView(inflaterContext, null, defStyleAttr)
                Toolbar::class.java -> Toolbar(inflaterContext, null, defStyleAttr)
                android.view.View::class.java -> android.view.View(inflaterContext, null, defStyleAttr, defStyleRes)
                AppStyledView::class.java -> AppStyledView(inflaterContext, defStyleAttr)
                SwitchCompat::class.java -> AppSwitch(inflaterContext, defStyleAttr)
                // AppCustomView appears only in this table. With both values 0 it would instead go
                // to ViewFactoryHelper.createView.
                AppCustomView::class.java -> AppCustomView(inflaterContext, null, defStyleAttr)
                else -> ViewFactoryHelper.createView(clazz, inflaterContext, defStyleAttr, defStyleRes)
            }
        }
        // The cast throws ClassCastException if the selected arm or the helper produces a view
        // that is not a Space.
        return view as Space
    }

    companion object {
        @JvmField
        val spaceViewCreator = SpaceViewFactory(3, ViewFactory::class.java, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1)
    }
}
