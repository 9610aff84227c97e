/*
 * Builds a Button from a Context and two int style arguments, exposed as a three-argument function
 * object whose shared INSTANCE refers to ViewFactories.createView. invoke unboxes its untyped
 * arguments and then picks one of two construction tables: an unstyled table when both ints are
 * zero, and a styled table otherwise. Each table maps a requested widget class to a constructor
 * call, and any class a table does not list goes to ViewFactoryHelper.createView. The requested
 * class is Button::class.java in both tables, and the built view is cast to Button before it is
 * returned.
 */
package com.yandex.passport.sloth.ui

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

import custom.AppCustomView
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import styled.AppStyledView
import switches.AppSwitch
import views.ViewFactories
import app.ui.callbacks.ViewFactoryHelper

/**
 * Function reference to `createView` that builds a [Button] for the given style attribute and style resource.
 */
internal class ButtonViewFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    /**
     * All three parameters are untyped, so a null or wrongly typed argument makes one of the casts
     * below throw before any view is built.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val context = p1 as Context
        // Any Number is accepted and converted with toInt, so a Long or Double argument is
        // narrowed to an Int here.
        val style = (p2 as Number).toInt()
        val defStyle = (p3 as Number).toInt()
        // The bitwise OR is zero only when both ints are zero. For example, (0, 0) takes the
        // unstyled table, while (0, 5) gives 5 and takes the styled table with style 0 and
        // defStyle 5.
        return when (style or defStyle) {
            // uiCreator is Button::class.java here, so the Button entry is the one that matches in
            // this table.
            0 -> Button::class.java.let { uiCreator: Class<*> ->
                when (uiCreator) {
                    // In this unstyled table, a platform class that has an AppCompat counterpart,
                    // such as TextView, gets the AppCompat widget built with a null AttributeSet.
                    TextView::class.java,
                    AppCompatTextView::class.java -> {
                        AppCompatTextView(context, null)
                    }
                    Button::class.java -> {
                        Button(context)
                    }
                    ImageView::class.java,
                    AppCompatImageView::class.java -> {
                        AppCompatImageView(context, null)
                    }
                    EditText::class.java,
                    AppCompatEditText::class.java -> {
                        AppCompatEditText(context, null)
                    }
                    Spinner::class.java -> {
                        Spinner(context)
                    }
                    ImageButton::class.java,
                    AppCompatImageButton::class.java -> {
                        AppCompatImageButton(context, null)
                    }
                    CheckBox::class.java,
                    AppCompatCheckBox::class.java -> {
                        AppCompatCheckBox(context, null)
                    }
                    RadioButton::class.java,
                    AppCompatRadioButton::class.java -> {
                        AppCompatRadioButton(context, null)
                    }
                    // RadioGroup has an entry only in this unstyled table, so a styled request for
                    // it falls through to the helper.
                    RadioGroup::class.java -> {
                        RadioGroup(context)
                    }
                    CheckedTextView::class.java -> {
                        CheckedTextView(context)
                    }
                    AutoCompleteTextView::class.java -> {
                        AutoCompleteTextView(context)
                    }
                    MultiAutoCompleteTextView::class.java -> {
                        MultiAutoCompleteTextView(context)
                    }
                    RatingBar::class.java,
                    AppCompatRatingBar::class.java -> {
                        AppCompatRatingBar(context, null)
                    }
                    SeekBar::class.java,
                    AppCompatSeekBar::class.java -> {
                        AppCompatSeekBar(context, null)
                    }
                    ProgressBar::class.java -> {
                        ProgressBar(context)
                    }
                    Space::class.java -> {
                        Space(context)
                    }
                    RecyclerView::class.java -> {
                        RecyclerView(context, null)
                    }
                    View::class.java -> {
                        View(context)
                    }
                    Toolbar::class.java -> {
                        Toolbar(context, null)
                    }
                    // Unlike the other entries, AppStyledView receives a fixed int as its second
                    // argument here rather than a style value.
                    AppStyledView::class.java -> {
                        AppStyledView(context, 2130969127)
                    }
                    // A SwitchCompat request is served by an AppSwitch, which also gets a fixed
                    // int second argument in this table.
                    SwitchCompat::class.java -> {
                        AppSwitch(context, 2130969836)
                    }
                    else -> {
                        // return@let makes the helper's view the value of let, so it still goes
                        // through the Button cast. Note the argument order here is (context,
                        // class), which differs from the styled fallback.
                        return@let ViewFactoryHelper.createView(context, uiCreator)
                    }
                }
            } as Button

            else -> Button::class.java.let { uiCreator: Class<*> ->
                when (uiCreator) {
                    // In the styled table, platform classes keep their own type and receive both
                    // style and defStyle through the four-argument constructor.
                    TextView::class.java -> {
                        TextView(context, null, style, defStyle)
                    }
                    // AppCompat classes, RecyclerView, Toolbar and the App* views take only style,
                    // and defStyle is dropped for them. For example, (0, 5) reaches them as style
                    // 0 with nothing else applied.
                    AppCompatTextView::class.java -> {
                        AppCompatTextView(context, null, style)
                    }
                    // This is the entry that matches uiCreator in the styled table, so the result
                    // is Button(context, null, style, defStyle).
                    Button::class.java -> {
                        Button(context, null, style, defStyle)
                    }
                    ImageView::class.java -> {
                        ImageView(context, null, style, defStyle)
                    }
                    AppCompatImageView::class.java -> {
                        AppCompatImageView(context, null,style)
                    }
                    EditText::class.java -> {
                        EditText(context, null, style, defStyle)
                    }
                    AppCompatEditText::class.java -> {
                        AppCompatEditText(context, null, style)
                    }
                    Spinner::class.java -> {
                        Spinner(context, null, style, defStyle)
                    }
                    ImageButton::class.java -> {
                        ImageButton(context, null, style, defStyle)
                    }
                    AppCompatImageButton::class.java -> {
                        AppCompatImageButton(context, null, style)
                    }
                    CheckBox::class.java -> {
                        CheckBox(context, null, style, defStyle)
                    }
                    AppCompatCheckBox::class.java -> {
                        AppCompatCheckBox(context, null, style)
                    }
                    RadioButton::class.java -> {
                        RadioButton(context, null, style, defStyle)
                    }
                    AppCompatRadioButton::class.java -> {
                        AppCompatRadioButton(context, null, style)
                    }
                    CheckedTextView::class.java -> {
                        CheckedTextView(context, null, style, defStyle)
                    }
                    AutoCompleteTextView::class.java -> {
                        AutoCompleteTextView(context, null, style, defStyle)
                    }
                    MultiAutoCompleteTextView::class.java -> {
                        MultiAutoCompleteTextView(context, null, style, defStyle)
                    }
                    RatingBar::class.java -> {
                        RatingBar(context, null, style, defStyle)
                    }
                    AppCompatRatingBar::class.java -> {
                        AppCompatRatingBar(context, null, style)
                    }
                    SeekBar::class.java -> {
                        SeekBar(context, null, style, defStyle)
                    }
                    AppCompatSeekBar::class.java -> {
                        AppCompatSeekBar(context, null, style)
                    }
                    ProgressBar::class.java -> {
                        ProgressBar(context, null, style, defStyle)
                    }
                    Space::class.java -> {
                        Space(context, null, style, defStyle)
                    }
                    RecyclerView::class.java -> {
                        RecyclerView(context, null, style)
                    }
                    Toolbar::class.java -> {
                        Toolbar(context, null, style)
                    }
                    View::class.java -> {
                        View(context, null, style, defStyle)
                    }
                    AppStyledView::class.java -> {
                        AppStyledView(context, style)
                    }
                    // SwitchCompat maps to AppSwitch in both tables, but here it gets the caller's
                    // style instead of a fixed value.
                    SwitchCompat::class.java -> {
                        AppSwitch(context, style)
                    }
                    // AppCustomView appears only in this styled table, so unstyled requests for it
                    // go to the helper.
                    AppCustomView::class.java -> {
                        AppCustomView(context, null, style)
                    }
                    else -> {
                        // The helper is called with the class first, then the context and both
                        // ints. This is the reverse of the unstyled fallback's leading pair.
                        return@let ViewFactoryHelper.createView(uiCreator, context, style, defStyle)
                    }
                }
            } as Button
        }
    }

    /**
     * The constructor arguments describe the referenced function: arity 3, owner ViewFactories,
     * name createView, and a JVM descriptor that takes a Context and two ints and returns a View.
     */
    companion object {
        /**
         * JvmField exposes INSTANCE as a static field, so Java callers read it directly without a
         * getter.
         */
        @JvmField
        val INSTANCE = ButtonViewFactory(
            3,
            ViewFactories::class.java,
            "createView",
            "createView(Landroid/content/Context;II)Landroid/view/View;",
            1,
        )
    }

}
