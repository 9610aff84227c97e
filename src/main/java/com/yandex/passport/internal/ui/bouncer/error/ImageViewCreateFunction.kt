/*
 * Creates an ImageView from a Context and two style integers, and can be passed around as a
 * three-argument function object or reached through one shared static instance. The single invoke
 * method first checks whether both integers are zero, then runs a chain of class comparisons in
 * which the fixed target class, ImageView, picks the branch. When both integers are zero the
 * result is an AppCompatImageView with no attribute set. Otherwise the result is a framework
 * ImageView that takes the first integer as its default style attribute and the second as its
 * default style resource. Nothing is kept between calls, so each invocation builds a new view.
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
 * Implements Function3, so an instance can be used wherever a (Context, Int, Int) -> ImageView
 * function is expected and is called through invoke.
 */
class ImageViewCreateFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function3<Context, Int, Int, ImageView> {

    /**
     * p1 is the Context that every constructor receives, p2 is forwarded as defStyleAttr and p3 as
     * defStyleRes. Only the pair (0, 0) selects the first when, and one nonzero value is enough to
     * select the second. For example, invoke(ctx, 0, styleRes) yields ImageView(ctx, null, 0,
     * styleRes), where the style resource applies without any theme attribute. The return type is
     * inferred as ImageView from the two branches.
     */
    override fun invoke(p1: Context, p2: Int, p3: Int) = if (p2 == 0 && p3 == 0) {
        // Conditions are tried top to bottom and each one compares fixed class literals, so the
        // outcome depends only on the target type. The first two tests compare ImageView with the
        // text view classes and with Button and are false; the third test is the first one that
        // holds.
        when {
            ImageView::class.java == TextView::class.java || ImageView::class.java == CompatTextView::class.java -> {
                CompatTextView(p1, null) as ImageView
            }
            // In this path Button, Spinner, RadioGroup and several other classes are built from
            // the Context alone, so they get only their class default styling.
            ImageView::class.java == Button::class.java -> Button(p1) as ImageView
            ImageView::class.java == ImageView::class.java || ImageView::class.java == AppCompatImageView::class.java -> {
                // A null AttributeSet means no XML attributes are applied. AppCompatImageView
                // extends ImageView, so the cast succeeds.
                AppCompatImageView(p1, null) as ImageView
            }
            ImageView::class.java == EditText::class.java || ImageView::class.java == AppEditText::class.java -> {
                AppEditText(p1, null) as ImageView
            }
            ImageView::class.java == Spinner::class.java -> Spinner(p1) as ImageView
            ImageView::class.java == ImageButton::class.java || ImageView::class.java == AppCompatImageButton::class.java -> {
                AppCompatImageButton(
                    p1,
                    null
                ) as ImageView
            }
            ImageView::class.java == CheckBox::class.java || ImageView::class.java == AppCheckBox::class.java -> {
                AppCheckBox(
                    p1,
                    null
                ) as ImageView
            }
            ImageView::class.java == RadioButton::class.java || ImageView::class.java == AppRadioButton::class.java -> {
                AppRadioButton(
                    p1,
                    null
                ) as ImageView
            }
            ImageView::class.java == RadioGroup::class.java -> RadioGroup(p1) as ImageView
            ImageView::class.java == CheckedTextView::class.java -> CheckedTextView(p1) as ImageView
            ImageView::class.java == AutoCompleteTextView::class.java -> AutoCompleteTextView(p1) as ImageView
            ImageView::class.java == MultiAutoCompleteTextView::class.java -> {
                MultiAutoCompleteTextView(
                    p1
                ) as ImageView
            }
            ImageView::class.java == RatingBar::class.java || ImageView::class.java == AppRatingBar::class.java -> {
                AppRatingBar(
                    p1,
                    null
                ) as ImageView
            }
            ImageView::class.java == SeekBar::class.java || ImageView::class.java == CompatSeekBar::class.java -> {
                CompatSeekBar(
                    p1,
                    null
                ) as ImageView
            }
            ImageView::class.java == ProgressBar::class.java -> ProgressBar(p1) as ImageView
            ImageView::class.java == Space::class.java -> Space(p1) as ImageView
            ImageView::class.java == RecyclerView::class.java -> RecyclerView(p1, null) as ImageView
            ImageView::class.java == View::class.java -> View(p1) as ImageView
            ImageView::class.java == Toolbar::class.java -> Toolbar(p1, null) as ImageView
            // Both incoming integers are zero on this path, so a fixed resource value fills the
            // style argument. In the nonzero path the same constructor receives p2 instead.
            ImageView::class.java == AppStyledView::class.java -> AppStyledView(
                p1,
                2130969127 // default style attribute
            ) as ImageView
            // A SwitchCompat target is met by building an AppSwitch, which also gets a fixed value
            // as its second argument.
            ImageView::class.java == SwitchCompat::class.java -> AppSwitch(
                p1,
                2130969836 // default style attribute
            ) as ImageView
            else -> ViewFactoryHelper.createView(p1, ImageView::class.java) as ImageView
        }
    } else {
        // Matching again runs top to bottom, but framework and AppCompat classes are tested
        // separately so that each gets the constructor shape it has. For ImageView, the test on
        // the ImageView class literal is the first true one, so this path builds the framework
        // class rather than the AppCompat subclass.
        when {
            ImageView::class.java == TextView::class.java -> {
                // The four-argument View constructor, which takes p2 as defStyleAttr and p3 as
                // defStyleRes, exists only from API level 21.
                TextView(p1, null, p2, p3) as ImageView
            }
            ImageView::class.java == CompatTextView::class.java -> {
                // AppCompat widgets offer at most a (Context, AttributeSet, Int) constructor, so
                // only p2 is passed and p3 has no effect when this branch is taken.
                CompatTextView(p1, null, p2) as ImageView
            }
            ImageView::class.java == Button::class.java -> Button(p1, null, p2, p3) as ImageView
            ImageView::class.java == ImageView::class.java -> {
                // Reached for every call where p2 or p3 is nonzero. For example, invoke(ctx, attr,
                // 0) gives ImageView(ctx, null, attr, 0), which is styled from the theme attribute
                // with no fallback resource.
                ImageView(p1, null, p2, p3) as ImageView
            }
            ImageView::class.java == AppCompatImageView::class.java -> {
                AppCompatImageView(p1, null, p2) as ImageView
            }
            ImageView::class.java == EditText::class.java -> {
                EditText(p1, null, p2, p3) as ImageView
            }
            ImageView::class.java == AppEditText::class.java -> {
                AppEditText(
                    p1,
                    null,
                    p2
                ) as ImageView
            }
            ImageView::class.java == Spinner::class.java -> {
                Spinner(p1, null, p2, p3) as ImageView
            }
            ImageView::class.java == ImageButton::class.java -> {
                ImageButton(
                    p1,
                    null,
                    p2,
                    p3
                ) as ImageView
            }
            ImageView::class.java == AppCompatImageButton::class.java -> {
                AppCompatImageButton(
                    p1,
                    null,
                    p2
                ) as ImageView
            }
            ImageView::class.java == CheckBox::class.java -> {
                CheckBox(
                    p1,
                    null,
                    p2,
                    p3
                ) as ImageView
            }
            ImageView::class.java == AppCheckBox::class.java -> {
                AppCheckBox(
                    p1,
                    null,
                    p2
                ) as ImageView
            }
            ImageView::class.java == RadioButton::class.java -> {
                RadioButton(
                    p1,
                    null,
                    p2,
                    p3
                ) as ImageView
            }
            ImageView::class.java == AppRadioButton::class.java -> {
                AppRadioButton(
                    p1,
                    null,
                    p2
                ) as ImageView
            }
            ImageView::class.java == CheckedTextView::class.java -> {
                CheckedTextView(
                    p1,
                    null,
                    p2,
                    p3
                ) as ImageView
            }
            ImageView::class.java == AutoCompleteTextView::class.java -> {
                AutoCompleteTextView(
                    p1,
                    null,
                    p2,
                    p3
                ) as ImageView
            }
            ImageView::class.java == MultiAutoCompleteTextView::class.java -> {
                MultiAutoCompleteTextView(
                    p1,
                    null,
                    p2,
                    p3
                ) as ImageView
            }
            ImageView::class.java == RatingBar::class.java -> {
                RatingBar(p1, null, p2, p3) as ImageView
            }
            ImageView::class.java == AppRatingBar::class.java -> {
                AppRatingBar(
                    p1,
                    null,
                    p2
                ) as ImageView
            }
            ImageView::class.java == SeekBar::class.java -> {
                SeekBar(p1, null, p2, p3) as ImageView
            }
            ImageView::class.java == CompatSeekBar::class.java -> {
                CompatSeekBar(
                    p1,
                    null,
                    p2
                ) as ImageView
            }
            ImageView::class.java == ProgressBar::class.java -> {
                ProgressBar(p1, null, p2, p3) as ImageView
            }
            ImageView::class.java == Space::class.java -> {
                Space(p1, null, p2, p3) as ImageView
            }
            ImageView::class.java == RecyclerView::class.java -> {
                // RecyclerView, and Toolbar below it, likewise take only a default style
                // attribute, so p3 is not forwarded to them.
                RecyclerView(
                    p1,
                    null,
                    p2
                ) as ImageView
            }
            ImageView::class.java == Toolbar::class.java -> {
                Toolbar(p1, null, p2) as ImageView
            }
            ImageView::class.java == View::class.java -> View(p1, null, p2, p3) as ImageView
            ImageView::class.java == AppStyledView::class.java -> {
                // Unlike the zero path, AppStyledView receives the caller's p2 as its second
                // argument; p3 is not passed.
                AppStyledView(
                    p1,
                    p2
                ) as ImageView
            }
            ImageView::class.java == SwitchCompat::class.java -> {
                AppSwitch(
                    p1,
                    p2
                ) as ImageView
            }
            ImageView::class.java == AppCustomView::class.java -> {
                // AppCustomView is tested only in this path, so with both integers zero that class
                // would fall through to the helper call instead.
                AppCustomView(
                    p1,
                    null,
                    p2
                ) as ImageView
            }
            else -> {
                // Handles targets that none of the tests name. The helper is called with the class
                // first and then both integers, whereas the zero path's fallback passes only the
                // Context and the class.
                ViewFactoryHelper.createView(
                    ImageView::class.java,
                    p1,
                    p2,
                    p3
                ) as ImageView
            }
        }
    }

    /**
     * Holds one shared instance, created once during class initialisation. The arguments give
     * arity 3, matching invoke's three parameters, along with the ViewFactory class, the name
     * createView, and a JVM descriptor for a method that takes a Context and two ints and returns
     * a View.
     */
    companion object {
        @JvmField
        val instance = ImageViewCreateFunction(
            3,
            ViewFactory::class.java,
            "createView",
            "createView(Landroid/content/Context;II)Landroid/view/View;",
            1
        )
    }
}
