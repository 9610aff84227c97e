/*
 * Produces a TextView for a given Context and a pair of style integers, packaged as a
 * three-parameter function object that is also available as a single shared static instance. The
 * invoke method decides between two paths by checking whether both integers are zero. Each path is
 * a when chain of class literal comparisons, so the fixed target TextView determines which
 * constructor runs. The zero path gives an AppCompatTextView with a null attribute set, and the
 * other path gives a framework TextView styled by the two integers. No fields change across calls;
 * each call returns a new view.
 */
package com.yandex.passport.internal.ui.bouncer.error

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
import custom.AppCustomView
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.appcompat.widget.AppCompatCheckBox as AppCheckBox
import androidx.appcompat.widget.AppCompatEditText as AppEditText
import androidx.appcompat.widget.AppCompatRadioButton as AppRadioButton
import androidx.appcompat.widget.AppCompatRatingBar as AppRatingBar
import androidx.appcompat.widget.AppCompatSeekBar as CompatSeekBar
import androidx.appcompat.widget.AppCompatTextView as CompatTextView
import styled.AppStyledView
import switches.AppSwitch

/**
 * Implements Function3, so the class can be supplied wherever a (Context, Int, Int) -> TextView
 * function is wanted and is invoked through invoke.
 */
class TextViewCreateFunctionCopy(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function3<Context, Int, Int, TextView> {

    /**
     * The Context p1 goes to every constructor, p2 fills defStyleAttr and p3 fills defStyleRes
     * where a constructor accepts them. The first branch runs only for (0, 0). For example,
     * invoke(ctx, 0, 0) gives AppCompatTextView(ctx, null), while invoke(ctx, 0, res) gives
     * TextView(ctx, null, 0, res).
     */
    override fun invoke(p1: Context, p2: Int, p3: Int) = if (p2 == 0 && p3 == 0) {
        // The when takes the first condition that is true. Because the conditions compare constant
        // classes, the leading TextView test settles the match for this target.
        when {
            TextView::class.java == TextView::class.java || TextView::class.java == CompatTextView::class.java -> {
                // A null AttributeSet applies no XML attributes. AppCompatTextView is a TextView
                // subclass, so casting to TextView works.
                CompatTextView(p1, null) as TextView
            }
            // Button, Spinner, RadioGroup and the other widgets made from the Context alone on
            // this path receive only their class default styling.
            TextView::class.java == Button::class.java -> Button(p1) as TextView
            TextView::class.java == ImageView::class.java || TextView::class.java == AppCompatImageView::class.java -> {
                AppCompatImageView(p1, null) as TextView
            }
            TextView::class.java == EditText::class.java || TextView::class.java == AppEditText::class.java -> {
                AppEditText(p1, null) as TextView
            }
            TextView::class.java == Spinner::class.java -> Spinner(p1) as TextView
            TextView::class.java == ImageButton::class.java || TextView::class.java == AppCompatImageButton::class.java -> {
                AppCompatImageButton(
                    p1,
                    null
                ) as TextView
            }
            TextView::class.java == CheckBox::class.java || TextView::class.java == AppCheckBox::class.java -> {
                AppCheckBox(
                    p1,
                    null
                ) as TextView
            }
            TextView::class.java == RadioButton::class.java || TextView::class.java == AppRadioButton::class.java -> {
                AppRadioButton(
                    p1,
                    null
                ) as TextView
            }
            TextView::class.java == RadioGroup::class.java -> RadioGroup(p1) as TextView
            TextView::class.java == CheckedTextView::class.java -> CheckedTextView(p1) as TextView
            TextView::class.java == AutoCompleteTextView::class.java -> AutoCompleteTextView(p1) as TextView
            TextView::class.java == MultiAutoCompleteTextView::class.java -> {
                MultiAutoCompleteTextView(
                    p1
                ) as TextView
            }
            TextView::class.java == RatingBar::class.java || TextView::class.java == AppRatingBar::class.java -> {
                // The AppCompat rating bar is built with a null AttributeSet, as the text view is.
                AppRatingBar(p1, null) as TextView
            }
            TextView::class.java == SeekBar::class.java || TextView::class.java == CompatSeekBar::class.java -> {
                CompatSeekBar(
                    p1,
                    null
                ) as TextView
            }
            TextView::class.java == ProgressBar::class.java -> ProgressBar(p1) as TextView
            TextView::class.java == Space::class.java -> Space(p1) as TextView
            TextView::class.java == RecyclerView::class.java -> RecyclerView(p1, null) as TextView
            TextView::class.java == View::class.java -> View(p1) as TextView
            TextView::class.java == Toolbar::class.java -> Toolbar(p1, null) as TextView
            // Because both style integers are zero here, a fixed value fills AppStyledView's
            // second argument. The nonzero path passes p2 in that position.
            TextView::class.java == AppStyledView::class.java -> AppStyledView(
                p1,
                2130969127 // default style attribute
            ) as TextView
            // A SwitchCompat target is answered with an AppSwitch that has a fixed second
            // argument.
            TextView::class.java == SwitchCompat::class.java -> AppSwitch(
                p1,
                2130969836 // default style attribute
            ) as TextView
            else -> ViewFactoryHelper.createView(p1, TextView::class.java) as TextView
        }
    } else {
        // Separate tests for framework and AppCompat classes let each one receive the constructor
        // it supports. The first test, TextView against TextView, is true, so this path yields the
        // framework TextView.
        when {
            // The (Context, AttributeSet, Int, Int) constructor used here is available from API
            // level 21. For example, invoke(ctx, attr, 0) styles the view from the theme attribute
            // and uses no fallback resource.
            TextView::class.java == TextView::class.java -> TextView(p1, null, p2, p3) as TextView
            TextView::class.java == CompatTextView::class.java -> {
                // AppCompat widgets offer at most three constructor arguments, so only p2 is
                // passed and p3 has no effect here.
                CompatTextView(p1, null, p2) as TextView
            }
            TextView::class.java == Button::class.java -> Button(p1, null, p2, p3) as TextView
            TextView::class.java == ImageView::class.java -> {
                ImageView(p1, null, p2, p3) as TextView
            }
            TextView::class.java == AppCompatImageView::class.java -> {
                // Like every AppCompat class in this path, it receives just the default style
                // attribute.
                AppCompatImageView(
                    p1,
                    null,
                    p2
                ) as TextView
            }
            TextView::class.java == EditText::class.java -> {
                EditText(p1, null, p2, p3) as TextView
            }
            TextView::class.java == AppEditText::class.java -> {
                AppEditText(
                    p1,
                    null,
                    p2
                ) as TextView
            }
            TextView::class.java == Spinner::class.java -> {
                Spinner(p1, null, p2, p3) as TextView
            }
            TextView::class.java == ImageButton::class.java -> {
                ImageButton(
                    p1,
                    null,
                    p2,
                    p3
                ) as TextView
            }
            TextView::class.java == AppCompatImageButton::class.java -> {
                AppCompatImageButton(
                    p1,
                    null,
                    p2
                ) as TextView
            }
            TextView::class.java == CheckBox::class.java -> {
                CheckBox(
                    p1,
                    null,
                    p2,
                    p3
                ) as TextView
            }
            TextView::class.java == AppCheckBox::class.java -> {
                AppCheckBox(
                    p1,
                    null,
                    p2
                ) as TextView
            }
            TextView::class.java == RadioButton::class.java -> {
                RadioButton(
                    p1,
                    null,
                    p2,
                    p3
                ) as TextView
            }
            TextView::class.java == AppRadioButton::class.java -> {
                AppRadioButton(
                    p1,
                    null,
                    p2
                ) as TextView
            }
            TextView::class.java == CheckedTextView::class.java -> {
                CheckedTextView(
                    p1,
                    null,
                    p2,
                    p3
                ) as TextView
            }
            TextView::class.java == AutoCompleteTextView::class.java -> {
                AutoCompleteTextView(
                    p1,
                    null,
                    p2,
                    p3
                ) as TextView
            }
            TextView::class.java == MultiAutoCompleteTextView::class.java -> {
                MultiAutoCompleteTextView(
                    p1,
                    null,
                    p2,
                    p3
                ) as TextView
            }
            TextView::class.java == RatingBar::class.java -> {
                RatingBar(p1, null, p2, p3) as TextView
            }
            TextView::class.java == AppRatingBar::class.java -> {
                AppRatingBar(
                    p1,
                    null,
                    p2
                ) as TextView
            }
            TextView::class.java == SeekBar::class.java -> {
                SeekBar(p1, null, p2, p3) as TextView
            }
            TextView::class.java == CompatSeekBar::class.java -> {
                CompatSeekBar(
                    p1,
                    null,
                    p2
                ) as TextView
            }
            TextView::class.java == ProgressBar::class.java -> {
                ProgressBar(p1, null, p2, p3) as TextView
            }
            TextView::class.java == Space::class.java -> {
                Space(p1, null, p2, p3) as TextView
            }
            TextView::class.java == RecyclerView::class.java -> {
                // RecyclerView and Toolbar take only a default style attribute, so p3 is omitted
                // for them.
                RecyclerView(
                    p1,
                    null,
                    p2
                ) as TextView
            }
            TextView::class.java == Toolbar::class.java -> {
                Toolbar(p1, null, p2) as TextView
            }
            TextView::class.java == View::class.java -> View(p1, null, p2, p3) as TextView
            TextView::class.java == AppStyledView::class.java -> {
                // Receives the caller's p2 instead of the fixed value used on the zero path; p3 is
                // not forwarded.
                AppStyledView(
                    p1,
                    p2
                ) as TextView
            }
            TextView::class.java == SwitchCompat::class.java -> {
                AppSwitch(
                    p1,
                    p2
                ) as TextView
            }
            TextView::class.java == AppCustomView::class.java -> {
                // Only this path tests for AppCustomView, so a call with both integers zero would
                // route that class to the fallback helper.
                AppCustomView(
                    p1,
                    null,
                    p2
                ) as TextView
            }
            else -> {
                // Handles any class that no test names. The helper receives class, Context, p2 and
                // p3 in that order, whereas the zero path's fallback passes only Context and
                // class.
                ViewFactoryHelper.createView(
                    TextView::class.java,
                    p1,
                    p2,
                    p3
                ) as TextView
            }
        }
    }

    /**
     * A single instance is built during class initialisation and shared. Its arguments carry arity
     * 3, equal to invoke's parameter count, the ViewFactory owner, the name createView, and a JVM
     * descriptor for a method taking Context, int and int and returning View.
     */
    companion object {
        @JvmField
        val instance = TextViewCreateFunctionCopy(
            3,
            ViewFactory::class.java,
            "createView",
            "createView(Landroid/content/Context;II)Landroid/view/View;",
            1
        )
    }
}
