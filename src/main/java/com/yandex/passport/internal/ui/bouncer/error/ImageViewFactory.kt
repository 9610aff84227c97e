/*
 * Creates an ImageView for the layout code through an object that implements Function3 and carries
 * the reflection details of a three-argument createView(Context, Int, Int) function. Callers use
 * the shared INSTANCE and pass a context, a default style attribute and a default style resource;
 * invoke unboxes them and walks a chain of exact class checks against a fixed target class. If
 * either style value is non-zero, the styled chain builds widgets with those styles; otherwise the
 * unstyled chain prefers AppCompat variants. Classes not listed go to ViewFactoryHelper, and the
 * result is cast to ImageView on return.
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
import kotlin.jvm.internal.FunctionReferenceImpl
import custom.AppCustomView
import styled.AppStyledView
import switches.AppSwitch
import app.ui.callbacks.ViewFactory as CreateViewKt
import app.ui.callbacks.ViewFactoryHelper

/** Reference to `createView` resolved for [ImageView]. */
class ImageViewFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    /**
     * This is one shared instance. Arity 3 matches the Context, Int, Int parameters, and the owner
     * class, name and JVM signature identify the referenced createView to FunctionReferenceImpl;
     * the last argument is passed through unchanged.
     */
    companion object {
        @JvmField
        val INSTANCE = ImageViewFactory(
            3,
            CreateViewKt::class.java,
            "createView",
            "createView(Landroid/content/Context;II)Landroid/view/View;",
            1
        )
    }

    /**
     * Arguments arrive as Any? because of the Function3 contract, so a null or wrongly typed
     * argument makes the casts below throw.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val context = p1 as Context
        // Casting to Number and calling toInt accepts any boxed numeric type, so an Int 0 and a
        // Long 0 both become 0.
        val defStyleAttr = (p2 as Number).toInt()
        val defStyleRes = (p3 as Number).toInt()
        // Every check below compares this class by exact equality, so with ImageView fixed here
        // the ImageView entries decide the result in both chains.
        val viewClass: Class<*> = ImageView::class.java
        val view: View = run {
            // Worked example: ErrorMessageLayout passes (wrapped context, 0, 0), so this test is
            // false and control skips to the unstyled chain. Any non-zero attribute or resource
            // enters here instead.
            if (!(defStyleAttr == 0 && defStyleRes == 0)) {
                if (viewClass == TextView::class.java) return@run TextView(context, null, defStyleAttr, defStyleRes)
                // AppCompat widgets are built with the three-argument constructor, so defStyleRes
                // does not reach them in this chain.
                if (viewClass == AppCompatTextView::class.java) return@run AppCompatTextView(context, null, defStyleAttr)
                if (viewClass == Button::class.java) return@run Button(context, null, defStyleAttr, defStyleRes)
                // This is the matching case when styles are given: a platform ImageView that
                // receives both the attribute and the resource.
                if (viewClass == ImageView::class.java) return@run ImageView(context, null, defStyleAttr, defStyleRes)
                if (viewClass == AppCompatImageView::class.java) return@run AppCompatImageView(context, null, defStyleAttr)
                if (viewClass == EditText::class.java) return@run EditText(context, null, defStyleAttr, defStyleRes)
                if (viewClass == AppCompatEditText::class.java) return@run AppCompatEditText(context, null, defStyleAttr)
                if (viewClass == Spinner::class.java) return@run Spinner(context, null, defStyleAttr, defStyleRes)
                if (viewClass == ImageButton::class.java) return@run ImageButton(context, null, defStyleAttr, defStyleRes)
                if (viewClass == AppCompatImageButton::class.java) return@run AppCompatImageButton(context, null, defStyleAttr)
                if (viewClass == CheckBox::class.java) return@run CheckBox(context, null, defStyleAttr, defStyleRes)
                if (viewClass == AppCompatCheckBox::class.java) return@run AppCompatCheckBox(context, null, defStyleAttr)
                if (viewClass == RadioButton::class.java) return@run RadioButton(context, null, defStyleAttr, defStyleRes)
                if (viewClass == AppCompatRadioButton::class.java) return@run AppCompatRadioButton(context, null, defStyleAttr)
                if (viewClass == CheckedTextView::class.java) return@run CheckedTextView(context, null, defStyleAttr, defStyleRes)
                if (viewClass == AutoCompleteTextView::class.java) return@run AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                if (viewClass == MultiAutoCompleteTextView::class.java) return@run MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                if (viewClass == RatingBar::class.java) return@run RatingBar(context, null, defStyleAttr, defStyleRes)
                if (viewClass == AppCompatRatingBar::class.java) return@run AppCompatRatingBar(context, null, defStyleAttr)
                if (viewClass == SeekBar::class.java) return@run SeekBar(context, null, defStyleAttr, defStyleRes)
                if (viewClass == AppCompatSeekBar::class.java) return@run AppCompatSeekBar(context, null, defStyleAttr)
                if (viewClass == ProgressBar::class.java) return@run ProgressBar(context, null, defStyleAttr, defStyleRes)
                if (viewClass == Space::class.java) return@run Space(context, null, defStyleAttr, defStyleRes)
                // RecyclerView and Toolbar likewise take only the attribute.
                if (viewClass == RecyclerView::class.java) return@run RecyclerView(context, null, defStyleAttr)
                if (viewClass == Toolbar::class.java) return@run Toolbar(context, null, defStyleAttr)
                if (viewClass == View::class.java) return@run View(context, null, defStyleAttr, defStyleRes)
                // These project views get the attribute with no AttributeSet, and a SwitchCompat
                // request yields an AppSwitch.
                if (viewClass == AppStyledView::class.java) return@run AppStyledView(context, defStyleAttr)
                if (viewClass == SwitchCompat::class.java) return@run AppSwitch(context, defStyleAttr)
                if (viewClass == AppCustomView::class.java) return@run AppCustomView(context, null, defStyleAttr)
                // A class not matched above is passed with both style values to ViewFactoryHelper.
                return@run ViewFactoryHelper.createView(
                    ImageView::class.java,
                    context,
                    defStyleAttr,
                    defStyleRes
                )
            }
            // Unstyled chain: many platform widgets are swapped for AppCompat subclasses, which
            // still satisfy the requested type, while Button, Spinner, ProgressBar and several
            // others keep their platform class.
            if (viewClass == TextView::class.java) {
                return@run AppCompatTextView(context, null)
            }
            if (viewClass == AppCompatTextView::class.java) {
                return@run AppCompatTextView(context, null)
            }
            if (viewClass == Button::class.java) {
                return@run Button(context)
            }
            if (viewClass == ImageView::class.java) {
                // This is the matching case with zero styles, and it is the view
                // ErrorMessageLayout gets: an AppCompatImageView, which is an ImageView, so the
                // final cast succeeds.
                return@run AppCompatImageView(context, null)
            }
            if (viewClass == AppCompatImageView::class.java) {
                return@run AppCompatImageView(context, null)
            }
            if (viewClass == EditText::class.java) {
                return@run AppCompatEditText(context, null)
            }
            if (viewClass == AppCompatEditText::class.java) {
                return@run AppCompatEditText(context, null)
            }
            if (viewClass == Spinner::class.java) {
                return@run Spinner(context)
            }
            if (viewClass == ImageButton::class.java) {
                return@run AppCompatImageButton(context, null)
            }
            if (viewClass == AppCompatImageButton::class.java) {
                return@run AppCompatImageButton(context, null)
            }
            if (viewClass == CheckBox::class.java) {
                return@run AppCompatCheckBox(context, null)
            }
            if (viewClass == AppCompatCheckBox::class.java) {
                return@run AppCompatCheckBox(context, null)
            }
            if (viewClass == RadioButton::class.java) {
                return@run AppCompatRadioButton(context, null)
            }
            if (viewClass == AppCompatRadioButton::class.java) {
                return@run AppCompatRadioButton(context, null)
            }
            // RadioGroup is handled only in this chain; when styles are given it falls through to
            // ViewFactoryHelper.
            if (viewClass == RadioGroup::class.java) {
                return@run RadioGroup(context)
            }
            if (viewClass == CheckedTextView::class.java) {
                return@run CheckedTextView(context)
            }
            if (viewClass == AutoCompleteTextView::class.java) {
                return@run AutoCompleteTextView(context)
            }
            if (viewClass == MultiAutoCompleteTextView::class.java) {
                return@run MultiAutoCompleteTextView(context)
            }
            if (viewClass == RatingBar::class.java) {
                return@run AppCompatRatingBar(context, null)
            }
            if (viewClass == AppCompatRatingBar::class.java) {
                return@run AppCompatRatingBar(context, null)
            }
            if (viewClass == SeekBar::class.java) {
                return@run AppCompatSeekBar(context, null)
            }
            if (viewClass == AppCompatSeekBar::class.java) {
                return@run AppCompatSeekBar(context, null)
            }
            if (viewClass == ProgressBar::class.java) {
                return@run ProgressBar(context)
            }
            if (viewClass == Space::class.java) {
                return@run Space(context)
            }
            if (viewClass == RecyclerView::class.java) {
                return@run RecyclerView(context, null)
            }
            // View and Toolbar come in the opposite order to the styled chain. Because each test
            // is an exact class match, the order does not change the result.
            if (viewClass == View::class.java) {
                return@run View(context)
            }
            if (viewClass == Toolbar::class.java) {
                return@run Toolbar(context, null)
            }
            if (viewClass == AppStyledView::class.java) {
                // Without explicit styles, AppStyledView and AppSwitch still get a fixed non-zero
                // attribute rather than 0.
                return@run AppStyledView(context, 2130969127)
            }
            // The chain ends in an if-else expression: SwitchCompat gives an AppSwitch, and
            // anything else, AppCustomView included, goes to the two-argument
            // ViewFactoryHelper.createView.
            if (viewClass == SwitchCompat::class.java) AppSwitch(
                context,
                2130969836
            ) else ViewFactoryHelper.createView(context, ImageView::class.java)
        }
        // The cast throws ClassCastException if a helper call returned something other than an
        // ImageView.
        return view as ImageView
    }
}
