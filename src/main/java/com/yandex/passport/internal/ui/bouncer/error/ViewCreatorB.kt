/*
 * Creates a TextView for a context, a default style attribute and a default style resource,
 * exposed as a three-argument function that stands for ViewFactory's createView(Context, Int,
 * Int). The companion's INSTANCE is the object callers invoke. invoke turns its untyped arguments
 * into a Context and two Ints, then branches on whether both Ints are zero. The zero path yields
 * an AppCompatTextView; any other pair yields a framework TextView that receives both Ints.
 */
package com.yandex.passport.internal.ui.bouncer.error

import android.content.Context
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.MultiAutoCompleteTextView
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.Space
import android.widget.Spinner
import android.widget.TextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RatingBar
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
 * Reference to [ViewFactory]'s `createView(Context, Int, Int)`, specialised to build a [TextView].
 */
class ViewCreatorB(
    arity: Int, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?, Any?) -> Any? {

    /**
     * One instance is enough because invoke keeps no state between calls.
     */
    companion object {
        /**
         * As a static field, INSTANCE needs no companion accessor from Java. The descriptor string
         * records a method taking Context, int, int and returning View, matching the casts inside
         * invoke.
         */
        @JvmField
        val INSTANCE = ViewCreatorB(
            3, ViewFactory::class.java, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1
        )
    }

    /**
     * All three parameters are Any? to satisfy the generic function type; the real types are
     * enforced by the casts that follow.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        // A wrong or null first argument fails here with an exception and no view is created.
        val p0Safe = p0 as Context
        // Narrowing uses toInt, so a Long 4294967296 turns into 0, a Double 2.7 into 2, and a
        // plain Int passes through as is.
        val p1Safe = (p1 as Number).toInt()
        // The same rule applies; together with p1Safe this value decides which of the two when
        // blocks runs.
        val p2Safe = (p2 as Number).toInt()

        // Without style attributes the default constructors are used.
        if (p1Safe == 0 && p2Safe == 0) {
            // The first branch whose condition is true supplies the result, so branch order
            // matters.
            return when {
                // Because TextView equals itself, this branch is taken for every zero-zero call,
                // producing an AppCompatTextView with a null AttributeSet.
                TextView::class.java == TextView::class.java ||
                        TextView::class.java == CompatTextView::class.java -> CompatTextView(p0Safe, null)

                // One-argument framework constructors apply no style beyond the theme's defaults.
                TextView::class.java == Button::class.java -> Button(p0Safe)

                TextView::class.java == ImageView::class.java ||
                        TextView::class.java == AppCompatImageView::class.java -> AppCompatImageView(p0Safe, null)

                TextView::class.java == EditText::class.java ||
                        TextView::class.java == AppEditText::class.java -> AppEditText(p0Safe, null)

                TextView::class.java == Spinner::class.java -> Spinner(p0Safe)

                TextView::class.java == ImageButton::class.java ||
                        TextView::class.java == AppCompatImageButton::class.java -> AppCompatImageButton(p0Safe, null)

                TextView::class.java == CheckBox::class.java ||
                        TextView::class.java == AppCheckBox::class.java -> AppCheckBox(p0Safe, null)

                TextView::class.java == RadioButton::class.java ||
                        TextView::class.java == AppRadioButton::class.java -> AppRadioButton(p0Safe, null)

                TextView::class.java == RadioGroup::class.java -> RadioGroup(p0Safe)

                TextView::class.java == CheckedTextView::class.java -> CheckedTextView(p0Safe)

                TextView::class.java == AutoCompleteTextView::class.java -> AutoCompleteTextView(p0Safe)

                TextView::class.java == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(p0Safe)

                TextView::class.java == RatingBar::class.java ||
                        TextView::class.java == AppRatingBar::class.java -> AppRatingBar(p0Safe, null)

                TextView::class.java == SeekBar::class.java ||
                        TextView::class.java == CompatSeekBar::class.java -> CompatSeekBar(p0Safe, null)

                TextView::class.java == ProgressBar::class.java -> ProgressBar(p0Safe)

                TextView::class.java == Space::class.java -> Space(p0Safe)

                TextView::class.java == RecyclerView::class.java -> RecyclerView(p0Safe, null)

                TextView::class.java == View::class.java -> View(p0Safe)

                TextView::class.java == Toolbar::class.java -> Toolbar(p0Safe, null)

                // A constant integer is passed here in place of the zero held in p1Safe on this
                // path.
                TextView::class.java == AppStyledView::class.java -> AppStyledView(p0Safe, 2130969127)

                TextView::class.java == SwitchCompat::class.java -> AppSwitch(p0Safe, 2130969836)

                else -> ViewFactoryHelper.createView(p0Safe, TextView::class.java)
            } as TextView
        } else {
            // Taken whenever at least one integer is nonzero; for p1 = 5 and p2 = 0 the style
            // attribute 5 is looked up in the theme and no fallback style is used.
            return when {
                // TextView has exactly one four-argument constructor, so a bare null resolves to
                // AttributeSet? without a cast. This self-comparison is the branch that answers,
                // returning TextView(context, null, p1Safe, p2Safe).
                TextView::class.java == TextView::class.java ->
                    TextView(p0Safe, null, p1Safe, p2Safe)

                // AppCompat constructors end at defStyleAttr, so p2Safe is left out for every
                // AppCompat class in this block.
                TextView::class.java == CompatTextView::class.java ->
                    CompatTextView(p0Safe, null, p1Safe)

                TextView::class.java == Button::class.java ->
                    Button(p0Safe, null, p1Safe, p2Safe)

                TextView::class.java == ImageView::class.java ->
                    ImageView(p0Safe, null, p1Safe, p2Safe)

                TextView::class.java == AppCompatImageView::class.java ->
                    AppCompatImageView(p0Safe, null, p1Safe)

                TextView::class.java == EditText::class.java ->
                    EditText(p0Safe, null, p1Safe, p2Safe)

                TextView::class.java == AppEditText::class.java ->
                    AppEditText(p0Safe, null, p1Safe)

                TextView::class.java == Spinner::class.java ->
                    Spinner(p0Safe, null, p1Safe, p2Safe)

                TextView::class.java == ImageButton::class.java ->
                    ImageButton(p0Safe, null, p1Safe, p2Safe)

                TextView::class.java == AppCompatImageButton::class.java ->
                    AppCompatImageButton(p0Safe, null, p1Safe)

                TextView::class.java == CheckBox::class.java ->
                    CheckBox(p0Safe, null, p1Safe, p2Safe)

                TextView::class.java == AppCheckBox::class.java ->
                    AppCheckBox(p0Safe, null, p1Safe)

                TextView::class.java == RadioButton::class.java ->
                    RadioButton(p0Safe, null, p1Safe, p2Safe)

                TextView::class.java == AppRadioButton::class.java ->
                    AppRadioButton(p0Safe, null, p1Safe)

                TextView::class.java == CheckedTextView::class.java ->
                    CheckedTextView(p0Safe, null, p1Safe, p2Safe)

                TextView::class.java == AutoCompleteTextView::class.java ->
                    AutoCompleteTextView(p0Safe, null, p1Safe, p2Safe)

                TextView::class.java == MultiAutoCompleteTextView::class.java ->
                    MultiAutoCompleteTextView(p0Safe, null, p1Safe, p2Safe)

                TextView::class.java == RatingBar::class.java ->
                    RatingBar(p0Safe, null, p1Safe, p2Safe)

                TextView::class.java == AppRatingBar::class.java ->
                    AppRatingBar(p0Safe, null, p1Safe)

                TextView::class.java == SeekBar::class.java ->
                    SeekBar(p0Safe, null, p1Safe, p2Safe)

                TextView::class.java == CompatSeekBar::class.java ->
                    CompatSeekBar(p0Safe, null, p1Safe)

                TextView::class.java == ProgressBar::class.java ->
                    ProgressBar(p0Safe, null, p1Safe, p2Safe)

                TextView::class.java == Space::class.java ->
                    Space(p0Safe, null, p1Safe, p2Safe)

                // RecyclerView and Toolbar have three-argument constructors as their widest, so
                // they also lose p2Safe.
                TextView::class.java == RecyclerView::class.java ->
                    RecyclerView(p0Safe, null, p1Safe)

                TextView::class.java == Toolbar::class.java ->
                    Toolbar(p0Safe, null, p1Safe)

                TextView::class.java == View::class.java ->
                    View(p0Safe, null, p1Safe, p2Safe)

                // Only the context and p1Safe are forwarded to AppStyledView and AppSwitch.
                TextView::class.java == AppStyledView::class.java ->
                    AppStyledView(p0Safe, p1Safe)

                TextView::class.java == SwitchCompat::class.java ->
                    AppSwitch(p0Safe, p1Safe)

                // AppCustomView is built with null attributes and p1Safe alone.
                TextView::class.java == AppCustomView::class.java ->
                    AppCustomView(p0Safe, null, p1Safe)

                else -> ViewFactoryHelper.createView(TextView::class.java, p0Safe, p1Safe, p2Safe)
            } as TextView
        }
    }
}
