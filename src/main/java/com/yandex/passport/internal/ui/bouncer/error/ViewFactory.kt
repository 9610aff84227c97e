/*
 * Creates a Button from a context and two integers, packaged as a three-argument function object.
 * invoke casts its arguments and then chooses between constructors that take only a context and
 * ones that also take the two integers, depending on whether both integers are zero. Each branch
 * tests the Button class against a list of view classes in order. Because Button equals only its
 * own entry, the Button entries decide the result. The companion CREATOR holds a shared instance
 * whose constructor arguments describe the referenced createView function.
 */
package com.yandex.passport.internal.ui.bouncer.error

import android.content.Context
import android.util.AttributeSet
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
import custom.AppCustomView
import kotlin.jvm.internal.FunctionReferenceImpl
import styled.AppStyledView
import switches.AppSwitch
import app.ui.callbacks.ViewFactory as ViewCreators
import app.ui.callbacks.ViewFactoryHelper

/**
 * Extends FunctionReferenceImpl, so the object also carries the arity, owner class, name and JVM
 * signature of the referenced function; invoke itself never reads these values.
 */
class ViewFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?, Any?) -> Any? {

    override fun invoke(rawContext: Any?, rawAttr: Any?, rawRes: Any?): Any? {
        // A null or non-Context first argument makes this cast throw before any view is built.
        val context = rawContext as Context
        // Both integers must be Number instances, and a null makes the cast throw. Long or Double
        // values are narrowed with toInt, so a Long above Int.MAX_VALUE wraps around.
        val x = (rawAttr as Number).toInt()
        val y = (rawRes as Number).toInt()
        // Only the pair (0, 0) takes the context-only constructors; (0, 7) or (7, 0) goes to the
        // second branch and passes both numbers on.
        return if (x == 0 && y == 0) {
            when {
                // The checks are plain class equality, so a subclass of a listed class would not
                // match its entry; Button equals neither TextView nor AppCompatTextView here, so
                // evaluation moves on.
                Button::class.java == TextView::class.java || Button::class.java == AppCompatTextView::class.java -> AppCompatTextView(context, null as? AttributeSet)
                // This is the first true condition, so invoke(context, 0, 0) returns
                // Button(context), which takes its default style from the theme's button style
                // attribute.
                Button::class.java == Button::class.java -> Button(context)
                Button::class.java == ImageView::class.java || Button::class.java == AppCompatImageView::class.java -> AppCompatImageView(context, null as? AttributeSet)
                Button::class.java == EditText::class.java || Button::class.java == AppCompatEditText::class.java -> AppCompatEditText(context, null as? AttributeSet)
                Button::class.java == Spinner::class.java -> Spinner(context)
                Button::class.java == ImageButton::class.java || Button::class.java == AppCompatImageButton::class.java -> AppCompatImageButton(context, null as? AttributeSet)
                Button::class.java == CheckBox::class.java || Button::class.java == AppCompatCheckBox::class.java -> AppCompatCheckBox(context, null as? AttributeSet)
                Button::class.java == RadioButton::class.java || Button::class.java == AppCompatRadioButton::class.java -> AppCompatRadioButton(context, null as? AttributeSet)
                Button::class.java == RadioGroup::class.java -> RadioGroup(context)
                Button::class.java == CheckedTextView::class.java -> CheckedTextView(context)
                Button::class.java == AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
                Button::class.java == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)
                Button::class.java == RatingBar::class.java || Button::class.java == AppCompatRatingBar::class.java -> AppCompatRatingBar(context, null as? AttributeSet)
                Button::class.java == SeekBar::class.java || Button::class.java == AppCompatSeekBar::class.java -> AppCompatSeekBar(context, null as? AttributeSet)
                Button::class.java == ProgressBar::class.java -> ProgressBar(context)
                Button::class.java == Space::class.java -> Space(context)
                Button::class.java == RecyclerView::class.java -> RecyclerView(context, null as? AttributeSet)
                Button::class.java == View::class.java -> View(context)
                Button::class.java == Toolbar::class.java -> Toolbar(context, null as? AttributeSet)
                Button::class.java == AppStyledView::class.java -> AppStyledView(context, 2130969127)
                Button::class.java == SwitchCompat::class.java -> AppSwitch(context, 2130969836)
                else -> ViewFactoryHelper.createView(context, Button::class.java)
            }
        } else {
            when {
                // In this branch, four-argument platform constructors receive x as defStyleAttr
                // and y as defStyleRes, while the three-argument AppCompat and custom constructors
                // receive only x.
                Button::class.java == TextView::class.java -> TextView(context, null as? AttributeSet, x, y)
                Button::class.java == AppCompatTextView::class.java -> AppCompatTextView(context, null as? AttributeSet, x)
                // This is the first match in the non-zero case, so invoke(context, x, y) returns
                // Button(context, null, x, y). The cast null as? AttributeSet gives the null a
                // type, so the overload taking an AttributeSet is selected.
                Button::class.java == Button::class.java -> Button(context, null as? AttributeSet, x, y)
                Button::class.java == ImageView::class.java -> ImageView(context, null as? AttributeSet, x, y)
                Button::class.java == AppCompatImageView::class.java -> AppCompatImageView(context, null as? AttributeSet, x)
                Button::class.java == EditText::class.java -> EditText(context, null as? AttributeSet, x, y)
                Button::class.java == AppCompatEditText::class.java -> AppCompatEditText(context, null as? AttributeSet, x)
                Button::class.java == Spinner::class.java -> Spinner(context, null as? AttributeSet, x, y)
                Button::class.java == ImageButton::class.java -> ImageButton(context, null as? AttributeSet, x, y)
                Button::class.java == AppCompatImageButton::class.java -> AppCompatImageButton(context, null as? AttributeSet, x)
                Button::class.java == CheckBox::class.java -> CheckBox(context, null as? AttributeSet, x, y)
                Button::class.java == AppCompatCheckBox::class.java -> AppCompatCheckBox(context, null as? AttributeSet, x)
                Button::class.java == RadioButton::class.java -> RadioButton(context, null as? AttributeSet, x, y)
                Button::class.java == AppCompatRadioButton::class.java -> AppCompatRadioButton(context, null as? AttributeSet, x)
                Button::class.java == CheckedTextView::class.java -> CheckedTextView(context, null as? AttributeSet, x, y)
                Button::class.java == AutoCompleteTextView::class.java -> AutoCompleteTextView(context, null as? AttributeSet, x, y)
                Button::class.java == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context, null as? AttributeSet, x, y)
                Button::class.java == RatingBar::class.java -> RatingBar(context, null as? AttributeSet, x, y)
                Button::class.java == AppCompatRatingBar::class.java -> AppCompatRatingBar(context, null as? AttributeSet, x)
                Button::class.java == SeekBar::class.java -> SeekBar(context, null as? AttributeSet, x, y)
                Button::class.java == AppCompatSeekBar::class.java -> AppCompatSeekBar(context, null as? AttributeSet, x)
                Button::class.java == ProgressBar::class.java -> ProgressBar(context, null as? AttributeSet, x, y)
                Button::class.java == Space::class.java -> Space(context, null as? AttributeSet, x, y)
                Button::class.java == RecyclerView::class.java -> RecyclerView(context, null as? AttributeSet, x)
                Button::class.java == Toolbar::class.java -> Toolbar(context, null as? AttributeSet, x)
                Button::class.java == View::class.java -> View(context, null as? AttributeSet, x, y)
                Button::class.java == AppStyledView::class.java -> AppStyledView(context, x)
                Button::class.java == SwitchCompat::class.java -> AppSwitch(context, x)
                Button::class.java == AppCustomView::class.java -> AppCustomView(context, null as? AttributeSet, x)
                else -> ViewFactoryHelper.createView(Button::class.java, context, x, y)
            }
        }
    }

    companion object {
        /**
         * A single shared instance. Arity 3 matches invoke's three parameters, and the signature
         * string records a createView that takes a Context and two ints and returns a View, which
         * matches the casts in invoke.
         */
        @JvmField
        val CREATOR: ViewFactory = ViewFactory(
            3,
            ViewCreators::class.java,
            "createView",
            "createView(Landroid/content/Context;II)Landroid/view/View;",
            1
        )
    }
}
