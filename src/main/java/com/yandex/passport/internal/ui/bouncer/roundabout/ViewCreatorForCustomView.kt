/*
 * Builds a view typed as AppCustomView from a Context and two style integers, choosing the
 * constructor through a chain of class-equality checks against a fixed list of platform, AppCompat
 * and app widget classes. A first split on whether both integers are zero decides between
 * constructors that take no style values and constructors that take them. Inside each half, a when
 * takes the first arm whose class pair matches, and the result is cast to AppCustomView before it
 * is returned. Classes not listed go to ViewFactoryHelper.createView, whose two overloads take
 * their arguments in different orders. The lambda keeps no state between calls, so calls may come
 * in any order.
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

// Generic view factory specialised for AppCustomView; the class checks pick the matching constructor.
internal val ViewCreatorForCustomView: (Context, Int, Int) -> AppCustomView = { context: Context, defaultStyleAttrId: Int, defaultStyleResId: Int ->
    if (defaultStyleAttrId == 0 && defaultStyleResId == 0) {
        // Reached only when both integers are 0; a single nonzero value, such as (context, 0, 5),
        // goes to the styled branch instead. Each arm compares the fixed class AppCustomView with
        // another fixed class, so the outcome is the same on every call. No class listed in this
        // branch is AppCustomView, so the call ends in the else and its createView(context, class)
        // overload. The trailing cast throws ClassCastException if that helper returns something
        // that is not an AppCustomView.
        when {
            // In this branch a platform class and its AppCompat counterpart share one arm, and
            // both produce the AppCompat widget with a null AttributeSet; the styled branch below
            // splits them into separate arms.
            AppCustomView::class.java == TextView::class.java || AppCustomView::class.java == CompatTextView::class.java -> {
                CompatTextView(context, null)
            }
            AppCustomView::class.java == Button::class.java -> Button(context)
            AppCustomView::class.java == ImageView::class.java || AppCustomView::class.java == AppCompatImageView::class.java -> {
                AppCompatImageView(context, null)
            }
            AppCustomView::class.java == EditText::class.java || AppCustomView::class.java == AppEditText::class.java -> {
                AppEditText(context, null)
            }
            AppCustomView::class.java == Spinner::class.java -> Spinner(context)
            AppCustomView::class.java == ImageButton::class.java || AppCustomView::class.java == AppCompatImageButton::class.java -> {
                AppCompatImageButton(context, null)
            }
            AppCustomView::class.java == CheckBox::class.java || AppCustomView::class.java == AppCheckBox::class.java -> {
                AppCheckBox(context, null)
            }
            AppCustomView::class.java == RadioButton::class.java || AppCustomView::class.java == AppRadioButton::class.java -> {
                AppRadioButton(context, null)
            }
            AppCustomView::class.java == RadioGroup::class.java -> RadioGroup(context)
            AppCustomView::class.java == CheckedTextView::class.java -> CheckedTextView(context)
            AppCustomView::class.java == AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
            AppCustomView::class.java == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)
            AppCustomView::class.java == RatingBar::class.java || AppCustomView::class.java == AppRatingBar::class.java -> {
                AppRatingBar(context, null)
            }
            AppCustomView::class.java == SeekBar::class.java || AppCustomView::class.java == CompatSeekBar::class.java -> {
                CompatSeekBar(context, null)
            }
            AppCustomView::class.java == ProgressBar::class.java -> ProgressBar(context)
            AppCustomView::class.java == Space::class.java -> Space(context)
            AppCustomView::class.java == RecyclerView::class.java -> RecyclerView(context, null)
            AppCustomView::class.java == View::class.java -> View(context)
            AppCustomView::class.java == Toolbar::class.java -> Toolbar(context, null)
            // These two arms pass fixed integers rather than zero, so AppStyledView and the
            // AppSwitch built for SwitchCompat still receive a non-zero second argument even when
            // the caller gave no style values.
            AppCustomView::class.java == AppStyledView::class.java -> AppStyledView(context, 2130969127)
            // SwitchCompat is mapped to AppSwitch, not to SwitchCompat itself, and the styled
            // branch keeps that mapping.
            AppCustomView::class.java == SwitchCompat::class.java -> AppSwitch(context, 2130969836)
            else -> ViewFactoryHelper.createView(context, AppCustomView::class.java)
        } as AppCustomView
    } else {
        // Reached when at least one of the two integers is nonzero. Platform widgets here use the
        // four-argument constructor and receive both values. AppCompat widgets, RecyclerView,
        // Toolbar, AppCustomView, AppStyledView and AppSwitch receive only defaultStyleAttrId, so
        // defaultStyleResId is dropped for them.
        when {
            // Unlike the no-style branch, TextView and CompatTextView have separate arms here, so
            // asking for TextView would yield a plain TextView rather than the AppCompat one.
            AppCustomView::class.java == TextView::class.java -> {
                TextView(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            AppCustomView::class.java == CompatTextView::class.java -> {
                CompatTextView(context, null, defaultStyleAttrId)
            }
            AppCustomView::class.java == Button::class.java -> {
                Button(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            AppCustomView::class.java == ImageView::class.java -> {
                ImageView(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            AppCustomView::class.java == AppCompatImageView::class.java -> {
                AppCompatImageView(context, null, defaultStyleAttrId)
            }
            AppCustomView::class.java == EditText::class.java -> {
                EditText(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            AppCustomView::class.java == AppEditText::class.java -> AppEditText(context, null, defaultStyleAttrId)
            AppCustomView::class.java == Spinner::class.java -> {
                Spinner(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            AppCustomView::class.java == ImageButton::class.java -> {
                ImageButton(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            AppCustomView::class.java == AppCompatImageButton::class.java -> {
                AppCompatImageButton(context, null, defaultStyleAttrId)
            }
            AppCustomView::class.java == CheckBox::class.java -> {
                CheckBox(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            AppCustomView::class.java == AppCheckBox::class.java -> {
                AppCheckBox(context, null, defaultStyleAttrId)
            }
            AppCustomView::class.java == RadioButton::class.java -> {
                RadioButton(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            AppCustomView::class.java == AppRadioButton::class.java -> {
                AppRadioButton(context, null, defaultStyleAttrId)
            }
            AppCustomView::class.java == CheckedTextView::class.java -> {
                CheckedTextView(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            AppCustomView::class.java == AutoCompleteTextView::class.java -> {
                AutoCompleteTextView(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            AppCustomView::class.java == MultiAutoCompleteTextView::class.java -> {
                MultiAutoCompleteTextView(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            AppCustomView::class.java == RatingBar::class.java -> {
                RatingBar(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            AppCustomView::class.java == AppRatingBar::class.java -> AppRatingBar(context, null, defaultStyleAttrId)
            AppCustomView::class.java == SeekBar::class.java -> {
                SeekBar(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            AppCustomView::class.java == CompatSeekBar::class.java -> CompatSeekBar(context, null, defaultStyleAttrId)
            AppCustomView::class.java == ProgressBar::class.java -> {
                ProgressBar(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            // Space gets both style values here but only the context in the no-style branch.
            AppCustomView::class.java == Space::class.java -> Space(context, null, defaultStyleAttrId, defaultStyleResId)
            AppCustomView::class.java == RecyclerView::class.java -> RecyclerView(context, null, defaultStyleAttrId)
            AppCustomView::class.java == Toolbar::class.java -> Toolbar(context, null, defaultStyleAttrId)
            AppCustomView::class.java == View::class.java -> {
                View(context, null, defaultStyleAttrId, defaultStyleResId)
            }
            // Here AppStyledView and AppSwitch take the caller's defaultStyleAttrId in place of
            // the fixed integers used in the no-style branch; defaultStyleResId is not passed to
            // either.
            AppCustomView::class.java == AppStyledView::class.java -> AppStyledView(context, defaultStyleAttrId)
            AppCustomView::class.java == SwitchCompat::class.java -> AppSwitch(context, defaultStyleAttrId)
            // This arm compares AppCustomView with itself, so it is the one taken for this factory
            // whenever a style value is set. For example, (context, 7, 9) returns
            // AppCustomView(context, null, 7), and the 9 is not passed on. Every earlier arm
            // compares against a different class, so none of them can match first.
            AppCustomView::class.java == AppCustomView::class.java -> AppCustomView(context, null, defaultStyleAttrId)
            else -> ViewFactoryHelper.createView(AppCustomView::class.java, context, defaultStyleAttrId, defaultStyleResId)
        } as AppCustomView
    }
}
