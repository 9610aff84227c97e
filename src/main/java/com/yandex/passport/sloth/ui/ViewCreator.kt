/*
 * Builds views from a context and two style values, and SlothContentView uses it to make its web
 * view. The lambda fixes a target class, then picks a constructor from a styled table when either
 * style value is nonzero, or from a plain table otherwise. Anything neither table matches goes to
 * ViewFactoryHelper. The created view is cast to WebView before it is returned, so a result of any
 * other type throws ClassCastException in the caller.
 */
package com.yandex.passport.sloth.ui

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
import switches.AppSwitch
import app.ui.callbacks.ViewFactoryHelper
import styled.AppStyledView

/**
 * Stateless singleton. CREATE_VIEW is a function-typed property, so callers invoke it directly
 * with (context, defStyleAttr, defStyleRes).
 */
internal object ViewCreator {

    /**
     * Creates a [WebView] for the given style attribute and style resource.
     */
    val CREATE_VIEW = { context : Context, defStyleAttr: Int, defStyleRes: Int ->
        val viewType = WebView::class.java
        when {
            // Either value being nonzero selects this branch. For example, (0, 0) from
            // SlothContentView goes to the plain branch below, while (0, 5) or (7, 0) comes here.
            defStyleAttr != 0 || defStyleRes != 0 -> {
                // Matching uses exact Class equality, so a subclass of a listed type does not hit
                // its parent's entry. WebView is not listed, so this branch ends in
                // ViewFactoryHelper with both style values.
                when (viewType) {
                    // Platform widgets use the four-argument constructor with null attributes and
                    // both style values.
                    TextView::class.java -> TextView(context, null, defStyleAttr, defStyleRes)
                    // AppCompat widgets take only context, attributes and defStyleAttr, so
                    // defStyleRes is not applied to them.
                    AppCompatTextView::class.java -> AppCompatTextView(context, null, defStyleAttr)
                    Button::class.java -> Button(context, null, defStyleAttr, defStyleRes)
                    ImageView::class.java -> ImageView(context, null, defStyleAttr, defStyleRes)
                    AppCompatImageView::class.java -> AppCompatImageView(
                        context,
                        null,
                        defStyleAttr
                    )

                    EditText::class.java -> EditText(context, null, defStyleAttr, defStyleRes)
                    AppCompatEditText::class.java -> AppCompatEditText(context, null, defStyleAttr)
                    Spinner::class.java -> Spinner(context, null, defStyleAttr, defStyleRes)
                    ImageButton::class.java -> ImageButton(
                        context,
                        null,
                        defStyleAttr,
                        defStyleRes
                    )

                    AppCompatImageButton::class.java -> AppCompatImageButton(
                        context,
                        null,
                        defStyleAttr
                    )

                    CheckBox::class.java -> CheckBox(context, null, defStyleAttr, defStyleRes)
                    AppCompatCheckBox::class.java -> AppCompatCheckBox(context, null, defStyleAttr)
                    RadioButton::class.java -> RadioButton(context, null, defStyleAttr, defStyleRes)
                    AppCompatRadioButton::class.java -> AppCompatRadioButton(context, null, defStyleAttr)
                    CheckedTextView::class.java -> CheckedTextView(
                        context,
                        null,
                        defStyleAttr,
                        defStyleRes
                    )

                    AutoCompleteTextView::class.java -> AutoCompleteTextView(
                        context,
                        null,
                        defStyleAttr,
                        defStyleRes
                    )

                    MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(
                        context,
                        null,
                        defStyleAttr,
                        defStyleRes
                    )

                    RatingBar::class.java -> RatingBar(context, null, defStyleAttr, defStyleRes)
                    AppCompatRatingBar::class.java -> AppCompatRatingBar(context, null, defStyleAttr)
                    SeekBar::class.java -> SeekBar(context, null, defStyleAttr, defStyleRes)
                    AppCompatSeekBar::class.java -> AppCompatSeekBar(context, null, defStyleAttr)
                    ProgressBar::class.java -> ProgressBar(context, null, defStyleAttr, defStyleRes)
                    Space::class.java -> Space(context, null, defStyleAttr, defStyleRes)
                    RecyclerView::class.java -> RecyclerView(context, null, defStyleAttr)
                    Toolbar::class.java -> Toolbar(context, null, defStyleAttr)
                    // Only the exact View class lands here, and it keeps both style values.
                    View::class.java -> View(context, null, defStyleAttr, defStyleRes)
                    // AppStyledView and AppSwitch get only the context and defStyleAttr.
                    AppStyledView::class.java -> AppStyledView(context, defStyleAttr)
                    // A SwitchCompat request builds an AppSwitch, both in this branch and in the
                    // plain one.
                    SwitchCompat::class.java -> AppSwitch(context, defStyleAttr)
                    AppCustomView::class.java -> AppCustomView(context, null, defStyleAttr)
                    else -> ViewFactoryHelper.createView(viewType, context, defStyleAttr, defStyleRes)
                }
            }

            else -> {
                // With no style given, most platform types map to their AppCompat counterpart
                // built with null attributes, and the AppCompat class maps to the same
                // constructor. For example, TextView and AppCompatTextView both yield
                // AppCompatTextView(context, null). As in the styled branch, WebView reaches
                // ViewFactoryHelper here, through its context-first overload.
                when (viewType) {
                    TextView::class.java, AppCompatTextView::class.java -> AppCompatTextView(
                        context,
                        null
                    )

                    // Button is not swapped for an AppCompat class and uses its one-argument
                    // constructor.
                    Button::class.java -> Button(context)
                    ImageView::class.java, AppCompatImageView::class.java -> AppCompatImageView(
                        context,
                        null
                    )

                    EditText::class.java, AppCompatEditText::class.java -> AppCompatEditText(context, null)
                    Spinner::class.java -> Spinner(context)
                    ImageButton::class.java, AppCompatImageButton::class.java -> AppCompatImageButton(
                        context,
                        null
                    )

                    CheckBox::class.java, AppCompatCheckBox::class.java -> AppCompatCheckBox(context, null)
                    RadioButton::class.java, AppCompatRadioButton::class.java -> AppCompatRadioButton(
                        context,
                        null
                    )

                    // RadioGroup appears only in this branch. When a style value is set, it falls
                    // through to ViewFactoryHelper instead.
                    RadioGroup::class.java -> RadioGroup(context)
                    CheckedTextView::class.java -> CheckedTextView(context)
                    AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
                    MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)
                    RatingBar::class.java, AppCompatRatingBar::class.java -> AppCompatRatingBar(context, null)
                    SeekBar::class.java, AppCompatSeekBar::class.java -> AppCompatSeekBar(context, null)
                    ProgressBar::class.java -> ProgressBar(context)
                    Space::class.java -> Space(context)
                    RecyclerView::class.java -> RecyclerView(context, null)
                    View::class.java -> View(context)
                    // Toolbar here is the AppCompat widget, built with null attributes.
                    Toolbar::class.java -> Toolbar(context, null)

                    // AppStyledView and AppSwitch receive fixed constants, not zero, in the slot
                    // that carries defStyleAttr in the styled branch.
                    AppStyledView::class.java -> AppStyledView(context, 2130969127)
                    SwitchCompat::class.java -> AppSwitch(context, 2130969836)
                    else -> ViewFactoryHelper.createView(context, viewType)
                }
            }
        } as WebView
    }

}
