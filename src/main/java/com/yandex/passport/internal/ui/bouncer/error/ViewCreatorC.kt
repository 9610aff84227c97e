/*
 * Maps a context plus two integers to a new TextView, packaged as a function object for a
 * reference to ViewFactory's createView(Context, Int, Int). The companion keeps the one INSTANCE
 * that callers invoke with three untyped values. invoke casts those values, then selects a
 * constructor in one of two when blocks depending on whether both integers are zero. Both blocks
 * end in a cast to TextView, so every returned value has that type.
 */
package com.yandex.passport.internal.ui.bouncer.error

import android.content.Context
import android.util.AttributeSet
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
class ViewCreatorC(
    arity: Int, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?, Any?) -> Any? {

    /**
     * A single instance is shared by all callers; nothing in invoke depends on per-instance data.
     */
    companion object {
        /**
         * Java code reads INSTANCE as a plain static field. Arity 3 and the descriptor (Context,
         * int, int returning View) describe the referenced createView, in the same order invoke
         * casts its parameters.
         */
        @JvmField
        val INSTANCE = ViewCreatorC(
            3, ViewFactory::class.java, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1
        )
    }

    /**
     * Returns Any to match the generic function type, although each path produces a TextView after
     * the closing cast.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        // Casting fails with an exception when p0 is null or another type, so no partial view is
        // created.
        val p0Safe = p0 as Context
        // Any Number is narrowed by toInt: Short 7 gives 7, Float 1.5 gives 1, and Long 4294967296
        // gives 0 because only the low 32 bits remain.
        val p1Safe = (p1 as Number).toInt()
        // Same rule; a null or non-Number value throws here.
        val p2Safe = (p2 as Number).toInt()

        // Without style attributes the default constructors are used.
        if (p1Safe == 0 && p2Safe == 0) {
            // Branches are evaluated in order and the first true condition ends the search; the
            // chosen view is typed as View until the cast below.
            return when {
                // Comparing TextView with itself is always true, so a zero-zero call returns an
                // AppCompatTextView built with the context and null attributes.
                TextView::class.java == TextView::class.java ||
                        TextView::class.java == CompatTextView::class.java -> CompatTextView(p0Safe, null)

                // The framework classes on this path get only the context, leaving styling to the
                // theme.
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

                // A constant integer stands in for p1Safe here, which is zero on this path.
                TextView::class.java == AppStyledView::class.java -> AppStyledView(p0Safe, 2130969127)

                TextView::class.java == SwitchCompat::class.java -> AppSwitch(p0Safe, 2130969836)

                else -> ViewFactoryHelper.createView(p0Safe, TextView::class.java)
            } as TextView
        } else {
            // Runs when p1 or p2 is nonzero; for p1 = 0 and p2 = a style resource, the resource is
            // still forwarded.
            return when {
                // This self-comparison always succeeds, so the result is TextView(context, null,
                // p1Safe, p2Safe). When p1Safe is 0, Android falls back to p2Safe, since
                // defStyleRes is used only when defStyleAttr is 0 or not found in the theme.
                TextView::class.java == TextView::class.java ->
                    TextView(p0Safe, null as AttributeSet?, p1Safe, p2Safe)

                // The null is cast to the imported AttributeSet type, naming the attrs parameter
                // explicitly. AppCompatTextView takes no defStyleRes, so p2Safe is dropped here
                // and in every AppCompat branch.
                TextView::class.java == CompatTextView::class.java ->
                    CompatTextView(p0Safe, null as AttributeSet?, p1Safe)

                TextView::class.java == Button::class.java ->
                    Button(p0Safe, null as AttributeSet?, p1Safe, p2Safe)

                TextView::class.java == ImageView::class.java ->
                    ImageView(p0Safe, null as AttributeSet?, p1Safe, p2Safe)

                TextView::class.java == AppCompatImageView::class.java ->
                    AppCompatImageView(p0Safe, null as AttributeSet?, p1Safe)

                TextView::class.java == EditText::class.java ->
                    EditText(p0Safe, null as AttributeSet?, p1Safe, p2Safe)

                TextView::class.java == AppEditText::class.java ->
                    AppEditText(p0Safe, null as AttributeSet?, p1Safe)

                TextView::class.java == Spinner::class.java ->
                    Spinner(p0Safe, null as AttributeSet?, p1Safe, p2Safe)

                TextView::class.java == ImageButton::class.java ->
                    ImageButton(p0Safe, null as AttributeSet?, p1Safe, p2Safe)

                TextView::class.java == AppCompatImageButton::class.java ->
                    AppCompatImageButton(p0Safe, null as AttributeSet?, p1Safe)

                TextView::class.java == CheckBox::class.java ->
                    CheckBox(p0Safe, null as AttributeSet?, p1Safe, p2Safe)

                TextView::class.java == AppCheckBox::class.java ->
                    AppCheckBox(p0Safe, null as AttributeSet?, p1Safe)

                TextView::class.java == RadioButton::class.java ->
                    RadioButton(p0Safe, null as AttributeSet?, p1Safe, p2Safe)

                TextView::class.java == AppRadioButton::class.java ->
                    AppRadioButton(p0Safe, null as AttributeSet?, p1Safe)

                TextView::class.java == CheckedTextView::class.java ->
                    CheckedTextView(p0Safe, null as AttributeSet?, p1Safe, p2Safe)

                TextView::class.java == AutoCompleteTextView::class.java ->
                    AutoCompleteTextView(p0Safe, null as AttributeSet?, p1Safe, p2Safe)

                TextView::class.java == MultiAutoCompleteTextView::class.java ->
                    MultiAutoCompleteTextView(p0Safe, null as AttributeSet?, p1Safe, p2Safe)

                TextView::class.java == RatingBar::class.java ->
                    RatingBar(p0Safe, null as AttributeSet?, p1Safe, p2Safe)

                TextView::class.java == AppRatingBar::class.java ->
                    AppRatingBar(p0Safe, null as AttributeSet?, p1Safe)

                TextView::class.java == SeekBar::class.java ->
                    SeekBar(p0Safe, null as AttributeSet?, p1Safe, p2Safe)

                TextView::class.java == CompatSeekBar::class.java ->
                    CompatSeekBar(p0Safe, null as AttributeSet?, p1Safe)

                TextView::class.java == ProgressBar::class.java ->
                    ProgressBar(p0Safe, null as AttributeSet?, p1Safe, p2Safe)

                TextView::class.java == Space::class.java ->
                    Space(p0Safe, null as AttributeSet?, p1Safe, p2Safe)

                // RecyclerView and Toolbar offer at most context, attrs and defStyleAttr, so
                // p2Safe is not passed.
                TextView::class.java == RecyclerView::class.java ->
                    RecyclerView(p0Safe, null as AttributeSet?, p1Safe)

                TextView::class.java == Toolbar::class.java ->
                    Toolbar(p0Safe, null as AttributeSet?, p1Safe)

                TextView::class.java == View::class.java ->
                    View(p0Safe, null as AttributeSet?, p1Safe, p2Safe)

                // AppStyledView and AppSwitch receive only the context and p1Safe.
                TextView::class.java == AppStyledView::class.java ->
                    AppStyledView(p0Safe, p1Safe)

                TextView::class.java == SwitchCompat::class.java ->
                    AppSwitch(p0Safe, p1Safe)

                // AppCustomView gets null attributes and p1Safe; p2Safe is not used.
                TextView::class.java == AppCustomView::class.java ->
                    AppCustomView(p0Safe, null as AttributeSet?, p1Safe)

                else -> ViewFactoryHelper.createView(TextView::class.java, p0Safe, p1Safe, p2Safe)
            } as TextView
        }
    }
}
