/*
 * Builds a RecyclerView from a Context and two style integers by walking the same class-equality
 * table as the other creators in this package, with the RecyclerView class as the fixed subject.
 * RecyclerView appears in both halves of the table, so each half resolves to a direct RecyclerView
 * constructor rather than to ViewFactoryHelper. Whether both integers are zero picks the half. The
 * no-style half uses a two-argument constructor with a null AttributeSet, and the styled half uses
 * a three-argument one that carries the style attribute. The lambda holds no state, and its result
 * is cast to RecyclerView.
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

import custom.AppCustomView
import styled.AppStyledView
import switches.AppSwitch
import app.ui.callbacks.ViewFactoryHelper
import androidx.appcompat.widget.AppCompatCheckBox as AppCheckBox
import androidx.appcompat.widget.AppCompatEditText as AppEditText
import androidx.appcompat.widget.AppCompatRadioButton as AppRadioButton
import androidx.appcompat.widget.AppCompatRatingBar as AppRatingBar
import androidx.appcompat.widget.AppCompatSeekBar as CompatSeekBar
import androidx.appcompat.widget.AppCompatTextView as CompatTextView

// Generic view factory specialised for RecyclerView; the class checks pick the matching constructor.
internal val ViewCreatorForRecyclerView: (Context, Int, Int) -> RecyclerView = { context: Context, defaultStyleAttrId: Int, defaultStyleResId: Int ->
    if (defaultStyleAttrId == 0 && defaultStyleResId == 0) {
        // Taken only when defaultStyleAttrId and defaultStyleResId are both 0. The arms are tried
        // from top to bottom. Every comparison before the RecyclerView arm pairs RecyclerView with
        // some other class, so each of those is false and evaluation moves on to the RecyclerView
        // arm further down.
        when {
            RecyclerView::class.java == TextView::class.java || RecyclerView::class.java == CompatTextView::class.java -> {
                CompatTextView(context, null)
            }
            // Each arm compares two Class objects obtained through ::class.java. Distinct class
            // names give distinct Class objects, so every test evaluates the same way on every
            // call of this factory.
            RecyclerView::class.java == Button::class.java -> Button(context)
            RecyclerView::class.java == ImageView::class.java || RecyclerView::class.java == AppCompatImageView::class.java -> {
                AppCompatImageView(context, null)
            }
            // In this branch, an arm that matches either a platform class or its AppCompat alias
            // constructs the AppCompat widget.
            RecyclerView::class.java == EditText::class.java || RecyclerView::class.java == AppEditText::class.java -> {
                AppEditText(context, null)
            }
            RecyclerView::class.java == Spinner::class.java -> Spinner(context)
            RecyclerView::class.java == ImageButton::class.java || RecyclerView::class.java == AppCompatImageButton::class.java -> {
                AppCompatImageButton(context, null)
            }
            RecyclerView::class.java == CheckBox::class.java || RecyclerView::class.java == AppCheckBox::class.java -> {
                AppCheckBox(context, null)
            }
            RecyclerView::class.java == RadioButton::class.java || RecyclerView::class.java == AppRadioButton::class.java -> {
                AppRadioButton(context, null)
            }
            RecyclerView::class.java == RadioGroup::class.java -> RadioGroup(context)
            RecyclerView::class.java == CheckedTextView::class.java -> CheckedTextView(context)
            RecyclerView::class.java == AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
            RecyclerView::class.java == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)
            RecyclerView::class.java == RatingBar::class.java || RecyclerView::class.java == AppRatingBar::class.java -> {
                AppRatingBar(context, null)
            }
            RecyclerView::class.java == SeekBar::class.java || RecyclerView::class.java == CompatSeekBar::class.java -> {
                CompatSeekBar(context, null)
            }
            RecyclerView::class.java == ProgressBar::class.java -> ProgressBar(context)
            RecyclerView::class.java == Space::class.java -> Space(context)
            // This is the matching arm for this factory when no style is given. The call (context,
            // 0, 0) returns RecyclerView(context, null), so neither style integer reaches the
            // view.
            RecyclerView::class.java == RecyclerView::class.java -> RecyclerView(context, null)
            RecyclerView::class.java == View::class.java -> View(context)
            RecyclerView::class.java == Toolbar::class.java -> Toolbar(context, null)
            // These fixed integers are used only when both inputs are 0; the styled branch passes
            // defaultStyleAttrId to these same two constructors instead.
            RecyclerView::class.java == AppStyledView::class.java -> AppStyledView(context, 2130969127)
            // Classes not matched in this branch fall to createView(context, class). The styled
            // branch instead uses an overload that takes the class first and then both integers.
            RecyclerView::class.java == SwitchCompat::class.java -> AppSwitch(context, 2130969836)
            else -> ViewFactoryHelper.createView(context, RecyclerView::class.java)
        } as RecyclerView
    } else {
        // Entered as soon as either integer is nonzero, for example (context, 0, 3). Platform
        // classes get both values through four-argument constructors, whereas AppCompat classes,
        // RecyclerView and Toolbar get only defaultStyleAttrId.
        when {
            // TextView and CompatTextView share one arm in the no-style branch but are separate
            // arms here, so each maps to its own class.
            RecyclerView::class.java == TextView::class.java -> {
                TextView(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            RecyclerView::class.java == CompatTextView::class.java -> {
                CompatTextView(context, null, defaultStyleAttrId)
            }
            RecyclerView::class.java == Button::class.java -> {
                Button(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            RecyclerView::class.java == ImageView::class.java -> {
                ImageView(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            RecyclerView::class.java == AppCompatImageView::class.java -> {
                AppCompatImageView(context, null, defaultStyleAttrId)
            }
            RecyclerView::class.java == EditText::class.java -> {
                EditText(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            RecyclerView::class.java == AppEditText::class.java -> AppEditText(context, null, defaultStyleAttrId)
            RecyclerView::class.java == Spinner::class.java -> {
                Spinner(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            RecyclerView::class.java == ImageButton::class.java -> {
                ImageButton(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            RecyclerView::class.java == AppCompatImageButton::class.java -> {
                AppCompatImageButton(context, null, defaultStyleAttrId)
            }
            RecyclerView::class.java == CheckBox::class.java -> {
                CheckBox(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            RecyclerView::class.java == AppCheckBox::class.java -> {
                AppCheckBox(context, null, defaultStyleAttrId)
            }
            RecyclerView::class.java == RadioButton::class.java -> {
                RadioButton(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            RecyclerView::class.java == AppRadioButton::class.java -> {
                AppRadioButton(context, null, defaultStyleAttrId)
            }
            RecyclerView::class.java == CheckedTextView::class.java -> {
                CheckedTextView(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            RecyclerView::class.java == AutoCompleteTextView::class.java -> {
                AutoCompleteTextView(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            RecyclerView::class.java == MultiAutoCompleteTextView::class.java -> {
                MultiAutoCompleteTextView(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            RecyclerView::class.java == RatingBar::class.java -> {
                RatingBar(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            RecyclerView::class.java == AppRatingBar::class.java -> AppRatingBar(context, null, defaultStyleAttrId)
            RecyclerView::class.java == SeekBar::class.java -> {
                SeekBar(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            RecyclerView::class.java == CompatSeekBar::class.java -> CompatSeekBar(context, null, defaultStyleAttrId)
            RecyclerView::class.java == ProgressBar::class.java -> {
                ProgressBar(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            RecyclerView::class.java == Space::class.java -> Space(context, null, defaultStyleAttrId, defaultStyleResId)
            // This is the arm this factory takes whenever a style value is set. RecyclerView is
            // built with three arguments, so defaultStyleResId never reaches it: (context, 0, 3)
            // produces RecyclerView(context, null, 0), and the 3 is dropped.
            RecyclerView::class.java == RecyclerView::class.java -> RecyclerView(context, null, defaultStyleAttrId)
            RecyclerView::class.java == Toolbar::class.java -> Toolbar(context, null, defaultStyleAttrId)
            RecyclerView::class.java == View::class.java -> {
                View(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            RecyclerView::class.java == AppStyledView::class.java -> AppStyledView(context, defaultStyleAttrId)
            // SwitchCompat is served by AppSwitch in both branches; only the second argument
            // differs between them.
            RecyclerView::class.java == SwitchCompat::class.java -> AppSwitch(context, defaultStyleAttrId)
            // AppCustomView is listed only in this styled branch; the no-style branch has no arm
            // for it.
            RecyclerView::class.java == AppCustomView::class.java -> AppCustomView(context, null, defaultStyleAttrId)
            else -> ViewFactoryHelper.createView(RecyclerView::class.java, context, defaultStyleAttrId, defaultStyleResId)
        } as RecyclerView
    }
}
