/*
 * Builds the WebView for the web screen from a context and two style values, defStyleAttr and
 * defStyleRes. invoke picks one of two lookup tables by whether both style values are zero. It
 * then compares the fixed WebView class against a list of platform and AppCompat widget classes
 * and builds the first match. WebView matches none of them, so ViewFactoryHelper.createView builds
 * the view in both branches. WebViewScreen calls the shared INSTANCE with both style values set to
 * zero, and the result is always cast to WebView before it is returned.
 */
package com.yandex.passport.internal.ui.common.web

import android.content.Context
import android.view.View
import android.webkit.WebView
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
import custom.AppCustomView
import kotlin.jvm.internal.FunctionReferenceImpl
import styled.AppStyledView
import switches.AppSwitch
import app.ui.callbacks.ViewFactory
import app.ui.callbacks.ViewFactoryHelper

// Reference to ViewFactory.createView, specialised for WebView.
class CreateViewFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    (Context, Int, Int) -> View {

    /**
     * Callers get back a View that is in fact a WebView, because each branch ends in a cast; a
     * helper result of any other class makes that cast throw ClassCastException.
     */
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): View {
        // Both style values must be zero to take this branch. For example, (ctx, 0, 0) from
        // WebViewScreen lands here, while (ctx, attr, 0) with a nonzero attr takes the styled
        // branch even though defStyleRes is zero.
        return if (defStyleAttr == 0 && defStyleRes == 0) {
            // In this branch each class pair that has an AppCompat form maps to the AppCompat
            // widget. So TextView and AppCompatTextView both give an AppCompatTextView built with
            // a null attribute set.
            when {
                WebView::class.java == TextView::class.java || WebView::class.java == CompatTextView::class.java ->
                    CompatTextView(context, null)
                // Widgets without an AppCompat counterpart in this table, such as Button, Spinner
                // and RadioGroup, use the one-argument platform constructor.
                WebView::class.java == Button::class.java -> Button(context)
                WebView::class.java == ImageView::class.java || WebView::class.java == AppCompatImageView::class.java ->
                    AppCompatImageView(context, null)
                WebView::class.java == EditText::class.java || WebView::class.java == AppEditText::class.java ->
                    AppEditText(context, null)
                WebView::class.java == Spinner::class.java -> Spinner(context)
                WebView::class.java == ImageButton::class.java || WebView::class.java == AppCompatImageButton::class.java ->
                    AppCompatImageButton(context, null)
                WebView::class.java == CheckBox::class.java || WebView::class.java == AppCheckBox::class.java ->
                    AppCheckBox(context, null)
                WebView::class.java == RadioButton::class.java || WebView::class.java == AppRadioButton::class.java ->
                    AppRadioButton(context, null)
                WebView::class.java == RadioGroup::class.java -> RadioGroup(context)
                WebView::class.java == CheckedTextView::class.java -> CheckedTextView(context)
                WebView::class.java == AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
                WebView::class.java == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)
                WebView::class.java == RatingBar::class.java || WebView::class.java == AppRatingBar::class.java ->
                    AppRatingBar(context, null)
                WebView::class.java == SeekBar::class.java || WebView::class.java == CompatSeekBar::class.java ->
                    CompatSeekBar(context, null)
                WebView::class.java == ProgressBar::class.java -> ProgressBar(context)
                WebView::class.java == Space::class.java -> Space(context)
                WebView::class.java == RecyclerView::class.java -> RecyclerView(context, null)
                WebView::class.java == View::class.java -> View(context)
                WebView::class.java == Toolbar::class.java -> Toolbar(context, null)
                // These two are built with a fixed style value instead of zero, so an unstyled
                // request still gets a default style; a SwitchCompat request is answered with
                // AppSwitch rather than SwitchCompat itself.
                WebView::class.java == AppStyledView::class.java -> AppStyledView(context, 2130969127)
                WebView::class.java == SwitchCompat::class.java -> AppSwitch(context, 2130969836)
                else -> ViewFactoryHelper.createView(context, WebView::class.java)
            } as WebView
        } else {
            // The styled branch splits each platform and AppCompat pair. Platform widgets take the
            // four-argument constructor with both style values, while AppCompat widgets,
            // RecyclerView and Toolbar take three arguments, so defStyleRes is dropped for them.
            when {
                WebView::class.java == TextView::class.java -> TextView(context, null, defStyleAttr, defStyleRes)
                // Example: TextView with (ctx, attr, res) builds TextView(ctx, null, attr, res),
                // while AppCompatTextView with the same values builds AppCompatTextView(ctx, null,
                // attr) and ignores res.
                WebView::class.java == CompatTextView::class.java -> CompatTextView(context, null, defStyleAttr)
                WebView::class.java == Button::class.java -> Button(context, null, defStyleAttr, defStyleRes)
                WebView::class.java == ImageView::class.java -> ImageView(context, null, defStyleAttr, defStyleRes)
                WebView::class.java == AppCompatImageView::class.java -> AppCompatImageView(context, null, defStyleAttr)
                WebView::class.java == EditText::class.java -> EditText(context, null, defStyleAttr, defStyleRes)
                WebView::class.java == AppEditText::class.java -> AppEditText(context, null, defStyleAttr)
                WebView::class.java == Spinner::class.java -> Spinner(context, null, defStyleAttr, defStyleRes)
                WebView::class.java == ImageButton::class.java -> ImageButton(context, null, defStyleAttr, defStyleRes)
                WebView::class.java == AppCompatImageButton::class.java -> AppCompatImageButton(context, null, defStyleAttr)
                WebView::class.java == CheckBox::class.java -> CheckBox(context, null, defStyleAttr, defStyleRes)
                WebView::class.java == AppCheckBox::class.java -> AppCheckBox(context, null, defStyleAttr)
                WebView::class.java == RadioButton::class.java -> RadioButton(context, null, defStyleAttr, defStyleRes)
                WebView::class.java == AppRadioButton::class.java -> AppRadioButton(context, null, defStyleAttr)
                WebView::class.java == CheckedTextView::class.java ->
                    CheckedTextView(context, null, defStyleAttr, defStyleRes)
                WebView::class.java == AutoCompleteTextView::class.java ->
                    AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                WebView::class.java == MultiAutoCompleteTextView::class.java ->
                    MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                WebView::class.java == RatingBar::class.java -> RatingBar(context, null, defStyleAttr, defStyleRes)
                WebView::class.java == AppRatingBar::class.java -> AppRatingBar(context, null, defStyleAttr)
                WebView::class.java == SeekBar::class.java -> SeekBar(context, null, defStyleAttr, defStyleRes)
                WebView::class.java == CompatSeekBar::class.java -> CompatSeekBar(context, null, defStyleAttr)
                WebView::class.java == ProgressBar::class.java -> ProgressBar(context, null, defStyleAttr, defStyleRes)
                WebView::class.java == Space::class.java -> Space(context, null, defStyleAttr, defStyleRes)
                WebView::class.java == RecyclerView::class.java -> RecyclerView(context, null, defStyleAttr)
                WebView::class.java == Toolbar::class.java -> Toolbar(context, null, defStyleAttr)
                WebView::class.java == View::class.java -> View(context, null, defStyleAttr, defStyleRes)
                // AppStyledView and AppSwitch receive the caller's defStyleAttr here, in place of
                // the fixed value used in the plain branch.
                WebView::class.java == AppStyledView::class.java -> AppStyledView(context, defStyleAttr)
                WebView::class.java == SwitchCompat::class.java -> AppSwitch(context, defStyleAttr)
                // AppCustomView has an entry only in this branch; with both style values zero it
                // has no match and would go to the helper.
                WebView::class.java == AppCustomView::class.java -> AppCustomView(context, null, defStyleAttr)
                else -> ViewFactoryHelper.createView(WebView::class.java, context, defStyleAttr, defStyleRes)
            } as WebView
        }
    }

    /**
     * INSTANCE is the one shared reference. Its arguments describe ViewFactory.createView taking a
     * Context and two ints and returning a View, and arity 3 matches the three invoke parameters.
     */
    companion object {
        @JvmField
        val INSTANCE = CreateViewFunction(
            3,
            ViewFactory::class.java,
            "createView",
            "createView(Landroid/content/Context;II)Landroid/view/View;",
            1
        )
    }
}
