/*
 * Produces an AppCustomView from a context and two style values through a function object shaped
 * like ViewFactory.createView. invoke matches a fixed class against one of two
 * class-to-constructor tables, chosen by whether any style value is nonzero, then casts the result
 * to AppCustomView. With no style the class has no row, so ViewFactoryHelper builds it; with a
 * style its own constructor runs. The shared instance in the companion's createView field is what
 * RoundaboutContainer calls, passing zero for both style values.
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
 * Reference to `createView` of [ViewFactory], resolved for [AppCustomView].
 * Without a style the compat variant of a widget is built, otherwise the plain one with the given style.
 */
class ViewFactory2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    (Context, Int, Int) -> AppCustomView {

    /**
     * Each call builds a new view. If the chosen entry yields a view that is not an AppCustomView,
     * the final cast throws ClassCastException.
     */
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): AppCustomView {
        // The key is AppCustomView. (ctx, 0, 0) finds no row in the first table and reaches the
        // helper fallback, while (ctx, attr, res) matches the AppCustomView row of the second
        // table.
        val viewClass: Class<*> = AppCustomView::class.java
        // Only (0, 0) counts as unstyled. Any nonzero value, even defStyleRes alone, routes to the
        // second table.
        return if (defStyleAttr == 0 && defStyleRes == 0) {
            (when (viewClass) {
                // Rows in this table fold each plain class into its compat form and call
                // constructors with a context alone or with a null attribute set.
                TextView::class.java, CompatTextView::class.java -> CompatTextView(context, null)
                Button::class.java -> Button(context)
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
                // These two rows pass a fixed number where the styled table passes defStyleAttr.
                AppStyledView::class.java -> AppStyledView(context, 2130969127)
                SwitchCompat::class.java -> SwitchView(context, 2130969836)
                else -> ViewFactoryHelper.createView(context, AppCustomView::class.java)
            }) as AppCustomView
        } else {
            (when (viewClass) {
                // Here plain and compat classes split into separate rows. Framework constructors
                // take both style values, while compat and custom ones take defStyleAttr alone, so
                // defStyleRes has no effect on them.
                TextView::class.java -> TextView(context, null, defStyleAttr, defStyleRes)
                CompatTextView::class.java -> CompatTextView(context, null, defStyleAttr)
                Button::class.java -> Button(context, null, defStyleAttr, defStyleRes)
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
                CheckedTextView::class.java -> CheckedTextView(context, null, defStyleAttr, defStyleRes)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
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
                // This row is matched in the styled case. The attribute set is null and
                // defStyleRes is not passed on.
                AppCustomView::class.java -> AppCustomView(context, null, defStyleAttr)
                else -> ViewFactoryHelper.createView(AppCustomView::class.java, context, defStyleAttr, defStyleRes)
            }) as AppCustomView
        }
    }

    /**
     * Holds the one shared instance. The arguments describe ViewFactory.createView as a
     * three-parameter reference by its name and JVM signature.
     */
    companion object {
        @JvmField
        val createView = ViewFactory2(
            3,
            ViewFactory::class.java,
            "createView",
            "createView(Landroid/content/Context;II)Landroid/view/View;",
            1
        )
    }
}
