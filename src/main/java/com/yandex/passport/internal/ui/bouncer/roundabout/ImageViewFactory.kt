/*
 * Creates the ImageView for a slot, as a function object that takes a Context and two ints. When
 * either int is non-zero, both are passed to the View constructor as defStyleAttr and defStyleRes.
 * When both are zero, an unstyled AppCompatImageView is built instead. Each when block compares
 * the fixed class ImageView against a table of widget classes, so the result depends only on that
 * zero check. Callers share the companion instance.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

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
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import switches.AppSwitch
import app.ui.callbacks.ViewFactory as ViewCreator
import app.ui.callbacks.ViewFactoryHelper as ViewFallbacks
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import custom.AppCustomView
import styled.AppStyledView

/**
 * Implements the Kotlin function type (Context, Int, Int) -> ImageView, so an instance can be
 * invoked directly or passed wherever such a lambda is expected.
 */
internal class ImageViewFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : (Context, Int, Int) -> ImageView {

    /**
     * p1 is the context that every row builds with, and p2 and p3 are passed on unchanged. Each
     * when result is cast to ImageView; the cast holds for the rows that match, because they build
     * ImageView or a subclass of it.
     */
    override fun invoke(p1: Context, p2: Int, p3: Int): ImageView {
        // Either int being non-zero selects the styled constructors. For example, (ctx, 5, 0) and
        // (ctx, 0, 7) both land here, while (ctx, 0, 0) goes to the second when.
        return if (p2 != 0 || p3 != 0) (when {
            // Rows are tried from top to bottom, and the first whose class equals ImageView wins.
            // For this target, the TextView, AppCompatTextView and Button rows above compare
            // false.
            ImageView::class.java == TextView::class.java -> TextView(p1, null as AttributeSet?, p2, p3)
            ImageView::class.java == AppCompatTextView::class.java -> AppCompatTextView(p1, null as AttributeSet?, p2)
            ImageView::class.java == Button::class.java -> Button(p1, null as AttributeSet?, p2, p3)
            // This is the row that matches. It builds a framework ImageView with no attribute set,
            // so (ctx, 5, 7) gives ImageView(ctx, null, 5, 7).
            ImageView::class.java == ImageView::class.java -> ImageView(p1, null as AttributeSet?, p2, p3)
            // AppCompat classes are built from the context, a null attribute set and p2, so p3 is
            // dropped in these rows.
            ImageView::class.java == AppCompatImageView::class.java -> AppCompatImageView(p1, null as AttributeSet?, p2)
            ImageView::class.java == EditText::class.java -> EditText(p1, null as AttributeSet?, p2, p3)
            ImageView::class.java == AppCompatEditText::class.java -> AppCompatEditText(p1, null as AttributeSet?, p2)
            ImageView::class.java == Spinner::class.java -> Spinner(p1, null as AttributeSet?, p2, p3)
            ImageView::class.java == ImageButton::class.java -> ImageButton(p1, null as AttributeSet?, p2, p3)
            ImageView::class.java == AppCompatImageButton::class.java -> AppCompatImageButton(p1, null as AttributeSet?, p2)
            ImageView::class.java == CheckBox::class.java -> CheckBox(p1, null as AttributeSet?, p2, p3)
            ImageView::class.java == AppCompatCheckBox::class.java -> AppCompatCheckBox(p1, null as AttributeSet?, p2)
            ImageView::class.java == RadioButton::class.java -> RadioButton(p1, null as AttributeSet?, p2, p3)
            ImageView::class.java == AppCompatRadioButton::class.java -> AppCompatRadioButton(p1, null as AttributeSet?, p2)
            ImageView::class.java == CheckedTextView::class.java -> CheckedTextView(p1, null as AttributeSet?, p2, p3)
            ImageView::class.java == AutoCompleteTextView::class.java -> AutoCompleteTextView(p1, null as AttributeSet?, p2, p3)
            ImageView::class.java == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(p1, null as AttributeSet?, p2, p3)
            ImageView::class.java == RatingBar::class.java -> RatingBar(p1, null as AttributeSet?, p2, p3)
            ImageView::class.java == AppCompatRatingBar::class.java -> AppCompatRatingBar(p1, null as AttributeSet?, p2)
            ImageView::class.java == SeekBar::class.java -> SeekBar(p1, null as AttributeSet?, p2, p3)
            ImageView::class.java == AppCompatSeekBar::class.java -> AppCompatSeekBar(p1, null as AttributeSet?, p2)
            ImageView::class.java == ProgressBar::class.java -> ProgressBar(p1, null as AttributeSet?, p2, p3)
            ImageView::class.java == Space::class.java -> Space(p1, null as AttributeSet?, p2, p3)
            ImageView::class.java == RecyclerView::class.java -> RecyclerView(p1, null as AttributeSet?, p2)
            ImageView::class.java == Toolbar::class.java -> Toolbar(p1, null as AttributeSet?, p2)
            ImageView::class.java == View::class.java -> View(p1, null as AttributeSet?, p2, p3)
            // AppStyledView and AppSwitch are built from the context and p2 alone. The
            // SwitchCompat row yields an AppSwitch, not a SwitchCompat.
            ImageView::class.java == AppStyledView::class.java -> AppStyledView(p1, p2)
            ImageView::class.java == SwitchCompat::class.java -> AppSwitch(p1, p2)
            ImageView::class.java == AppCustomView::class.java -> AppCustomView(p1, null as AttributeSet?, p2)
            else -> ViewFallbacks.createView(ImageView::class.java, p1, p2, p3)
        }) as ImageView else (when {
            // With no style ints, the text, image, edit, image-button, check, radio, rating and
            // seek rows build the AppCompat class for both the framework key and the AppCompat
            // key.
            ImageView::class.java == TextView::class.java || ImageView::class.java == AppCompatTextView::class.java -> AppCompatTextView(p1, null as AttributeSet?)
            ImageView::class.java == Button::class.java -> Button(p1)
            // The match on this path: (ctx, 0, 0) returns AppCompatImageView(ctx, null), whereas
            // the styled path returns a plain ImageView.
            ImageView::class.java == ImageView::class.java || ImageView::class.java == AppCompatImageView::class.java -> AppCompatImageView(p1, null as AttributeSet?)
            ImageView::class.java == EditText::class.java || ImageView::class.java == AppCompatEditText::class.java -> AppCompatEditText(p1, null as AttributeSet?)
            ImageView::class.java == Spinner::class.java -> Spinner(p1)
            ImageView::class.java == ImageButton::class.java || ImageView::class.java == AppCompatImageButton::class.java -> AppCompatImageButton(p1, null as AttributeSet?)
            ImageView::class.java == CheckBox::class.java || ImageView::class.java == AppCompatCheckBox::class.java -> AppCompatCheckBox(p1, null as AttributeSet?)
            ImageView::class.java == RadioButton::class.java || ImageView::class.java == AppCompatRadioButton::class.java -> AppCompatRadioButton(p1, null as AttributeSet?)
            ImageView::class.java == RadioGroup::class.java -> RadioGroup(p1)
            ImageView::class.java == CheckedTextView::class.java -> CheckedTextView(p1)
            ImageView::class.java == AutoCompleteTextView::class.java -> AutoCompleteTextView(p1)
            ImageView::class.java == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(p1)
            ImageView::class.java == RatingBar::class.java || ImageView::class.java == AppCompatRatingBar::class.java -> AppCompatRatingBar(p1, null as AttributeSet?)
            ImageView::class.java == SeekBar::class.java || ImageView::class.java == AppCompatSeekBar::class.java -> AppCompatSeekBar(p1, null as AttributeSet?)
            ImageView::class.java == ProgressBar::class.java -> ProgressBar(p1)
            ImageView::class.java == Space::class.java -> Space(p1)
            ImageView::class.java == RecyclerView::class.java -> RecyclerView(p1, null as AttributeSet?)
            ImageView::class.java == View::class.java -> View(p1)
            ImageView::class.java == Toolbar::class.java -> Toolbar(p1, null as AttributeSet?)
            // These two rows pass fixed integer constants where p2 would go, since both ints are
            // zero on this path.
            ImageView::class.java == AppStyledView::class.java -> AppStyledView(p1, 2130969127)
            ImageView::class.java == SwitchCompat::class.java -> AppSwitch(p1, 2130969836)
            else -> ViewFallbacks.createView(p1, ImageView::class.java)
        }) as ImageView
    }

    companion object {
        /**
         * The shared instance. Its arguments name createView on ViewCreator with the JVM signature
         * (Context, int, int) returning View, and the arity of 3 matches the three parameters of
         * invoke.
         */
        val instance = ImageViewFactory(3, ViewCreator::class.java, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1)
    }
}
