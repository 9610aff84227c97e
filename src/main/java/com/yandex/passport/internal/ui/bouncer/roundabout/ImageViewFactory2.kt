/*
 * Produces an ImageView from a context and two style values through a function object whose invoke
 * has the (Context, Int, Int) shape of createView on ViewFactory. invoke matches a fixed class
 * against one of two class-to-constructor tables, chosen by the style values, and casts the built
 * view to ImageView. One shared instance is kept in the companion object. invoke reads no fields,
 * so calls share no state and need no order.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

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
import androidx.appcompat.widget.AppCompatCheckBox as AppCheckBox
import androidx.appcompat.widget.AppCompatEditText as AppEditText
import androidx.appcompat.widget.AppCompatRadioButton as AppRadioButton
import androidx.appcompat.widget.AppCompatRatingBar as AppRatingBar
import androidx.appcompat.widget.AppCompatSeekBar as CompatSeekBar
import androidx.appcompat.widget.AppCompatTextView as CompatTextView
import styled.AppStyledView
import app.ui.callbacks.ViewFactory
import app.ui.callbacks.ViewFactoryHelper
import kotlin.jvm.internal.FunctionReferenceImpl
import custom.AppCustomView
import switches.AppSwitch as SwitchView

/**
 * Reference to `createView` of [ViewFactory], resolved for [ImageView].
 * Without a style the compat variant of a widget is built, otherwise the plain one with the given style.
 */
class ImageViewFactory2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    (Context, Int, Int) -> ImageView {

    /**
     * Builds a fresh view on every call and caches nothing. If the chosen entry yields something
     * that is not an ImageView, the final cast throws ClassCastException.
     */
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): ImageView {
        // The key is ImageView, so each table resolves through its ImageView row. (ctx, 0, 0)
        // gives an AppCompatImageView, and (ctx, attr, 0) gives a plain ImageView built with attr.
        val viewClass: Class<*> = ImageView::class.java
        // Only the pair (0, 0) takes the first table. A nonzero value in either position, even
        // defStyleRes alone with defStyleAttr at zero, selects the second table.
        return if (defStyleAttr == 0 && defStyleRes == 0) {
            (when (viewClass) {
                // Each row here maps a plain class and its compat class to one constructor, called
                // with a context alone or with a context and a null attribute set.
                TextView::class.java, CompatTextView::class.java -> CompatTextView(context, null)
                Button::class.java -> Button(context)
                // This row is the one matched. AppCompatImageView is a subclass of ImageView, so
                // the cast after the table succeeds.
                ImageView::class.java, AppCompatImageView::class.java -> AppCompatImageView(context, null)
                EditText::class.java, AppEditText::class.java -> AppEditText(context, null)
                Spinner::class.java -> Spinner(context)
                ImageButton::class.java, AppCompatImageButton::class.java -> AppCompatImageButton(context, null)
                CheckBox::class.java, AppCheckBox::class.java -> AppCheckBox(context, null)
                RadioButton::class.java, AppRadioButton::class.java -> AppRadioButton(context, null)
                RadioGroup::class.java -> RadioGroup(context)
                CheckedTextView::class.java -> CheckedTextView(context)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)
                RatingBar::class.java, AppRatingBar::class.java -> AppRatingBar(context, null)
                SeekBar::class.java, CompatSeekBar::class.java -> CompatSeekBar(context, null)
                ProgressBar::class.java -> ProgressBar(context)
                Space::class.java -> Space(context)
                RecyclerView::class.java -> RecyclerView(context, null)
                View::class.java -> View(context)
                Toolbar::class.java -> Toolbar(context, null)
                // AppStyledView and SwitchView receive a fixed second argument in this table,
                // while the styled table passes defStyleAttr in that position.
                AppStyledView::class.java -> AppStyledView(context, 2130969127)
                SwitchCompat::class.java -> SwitchView(context, 2130969836)
                else -> ViewFactoryHelper.createView(context, ImageView::class.java)
            }) as ImageView
        } else {
            (when (viewClass) {
                // In this table plain and compat classes have separate rows. Framework widgets get
                // both defStyleAttr and defStyleRes, while compat constructors take only
                // defStyleAttr, so defStyleRes is dropped for them.
                TextView::class.java -> TextView(context, null, defStyleAttr, defStyleRes)
                CompatTextView::class.java -> CompatTextView(context, null, defStyleAttr)
                Button::class.java -> Button(context, null, defStyleAttr, defStyleRes)
                // This row is the one matched in the styled case. The four-argument ImageView
                // constructor applies both style values with a null attribute set.
                ImageView::class.java -> ImageView(context, null, defStyleAttr, defStyleRes)
                AppCompatImageView::class.java -> AppCompatImageView(context, null, defStyleAttr)
                EditText::class.java -> EditText(context, null, defStyleAttr, defStyleRes)
                AppEditText::class.java -> AppEditText(context, null, defStyleAttr)
                Spinner::class.java -> Spinner(context, null, defStyleAttr, defStyleRes)
                ImageButton::class.java -> ImageButton(context, null, defStyleAttr, defStyleRes)
                AppCompatImageButton::class.java -> AppCompatImageButton(context, null, defStyleAttr)
                CheckBox::class.java -> CheckBox(context, null, defStyleAttr, defStyleRes)
                AppCheckBox::class.java -> AppCheckBox(context, null, defStyleAttr)
                RadioButton::class.java -> RadioButton(context, null, defStyleAttr, defStyleRes)
                AppRadioButton::class.java -> AppRadioButton(context, null, defStyleAttr)
                CheckedTextView::class.java ->
                    CheckedTextView(context, null, defStyleAttr, defStyleRes)
                AutoCompleteTextView::class.java ->
                    AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                MultiAutoCompleteTextView::class.java ->
                    MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                RatingBar::class.java -> RatingBar(context, null, defStyleAttr, defStyleRes)
                AppRatingBar::class.java -> AppRatingBar(context, null, defStyleAttr)
                SeekBar::class.java -> SeekBar(context, null, defStyleAttr, defStyleRes)
                CompatSeekBar::class.java -> CompatSeekBar(context, null, defStyleAttr)
                ProgressBar::class.java -> ProgressBar(context, null, defStyleAttr, defStyleRes)
                Space::class.java -> Space(context, null, defStyleAttr, defStyleRes)
                RecyclerView::class.java -> RecyclerView(context, null, defStyleAttr)
                Toolbar::class.java -> Toolbar(context, null, defStyleAttr)
                View::class.java -> View(context, null, defStyleAttr, defStyleRes)
                AppStyledView::class.java -> AppStyledView(context, defStyleAttr)
                SwitchCompat::class.java -> SwitchView(context, defStyleAttr)
                // AppCustomView has a row only in this table. With both style values at zero it
                // goes to the helper fallback of the first table instead.
                AppCustomView::class.java -> AppCustomView(context, null, defStyleAttr)
                else -> ViewFactoryHelper.createView(ImageView::class.java, context, defStyleAttr, defStyleRes)
            }) as ImageView
        }
    }

    /**
     * Creates the single shared instance, passing three as the parameter count, ViewFactory as the
     * owner, and the createView name with its JVM signature.
     */
    companion object {
        @JvmField
        val createView = ImageViewFactory2(
            3,
            ViewFactory::class.java,
            "createView",
            "createView(Landroid/content/Context;II)Landroid/view/View;",
            1
        )
    }
}
