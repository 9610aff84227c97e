/*
 * Builds FancyProgressBar instances through a Kotlin Function3, so callers holding the shared
 * createViewReference can create the view from a Context and two style integers. All construction
 * happens inside invoke. It compares the FancyProgressBar class with a fixed chain of widget
 * classes using exact Class equality, so a subclass never matches its parent's case. It builds the
 * first match, or otherwise passes the class to ViewFactoryHelper. The owner, name and signature
 * given to FunctionReferenceImpl only describe ViewFactory.createView, and invoke never calls that
 * method. No state is kept between calls, so the one shared instance can be invoked any number of
 * times.
 */
package com.yandex.passport.common.ui.view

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

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.FunctionReferenceImpl

import functions.Function3

/**
 * 这个类是对ViewFactory.createView(Context, Int, Int)的函数引用，用于创建FancyProgressBar。
 * 构造函数接受五个参数：arity是参数数量，owner是所属类，name是函数名，signature是函数签名，flags是标志。
 * invoke方法接受三个参数：context是上下文环境，defStyleAttr是默认样式属性，defStyleRes是默认样式资源ID。
 * 如果defStyleAttr和defStyleRes都为0，就用不带样式的构造函数创建View；否则把样式参数传给构造函数。
 * 不认识的类型交给ViewFactoryHelper创建。最后把结果作为FancyProgressBar返回。
 */
class FancyProgressBarViewCreator(arity: Int, owner: Class<*>?, name: String?, signature: String?, flags: Int): FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Context, Int, Int, FancyProgressBar> {
    /**
     * The two style integers first choose a chain and then, in the styled chain, feed the
     * constructor. With both zero, the unstyled chain runs. If either is nonzero, the styled chain
     * runs: with defStyleAttr = 0 and defStyleRes = 7, a four-argument platform constructor gets
     * (context, null, 0, 7), while compat and app classes take only defStyleAttr, so the 7 is
     * dropped. The chains differ: TextView and ImageView map to compat classes only when unstyled,
     * RadioGroup has a case only when unstyled, and AppCustomView only when styled. Whatever
     * branch is chosen, the final as-cast throws ClassCastException unless the result really is a
     * FancyProgressBar.
     */
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): FancyProgressBar = if (defStyleAttr == 0 && defStyleRes == 0) {
        (if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == TextView::class.java || com.yandex.passport.common.ui.view.FancyProgressBar::class.java == media.core.CompatTextView::class.java) media.core.CompatTextView(context, null)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == Button::class.java) Button(context)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == ImageView::class.java || com.yandex.passport.common.ui.view.FancyProgressBar::class.java == androidx.appcompat.widget.AppCompatImageView::class.java) androidx.appcompat.widget.AppCompatImageView(context, null)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == EditText::class.java || com.yandex.passport.common.ui.view.FancyProgressBar::class.java == media.core.AppEditText::class.java) media.core.AppEditText(context, null)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == Spinner::class.java) Spinner(context)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == ImageButton::class.java || com.yandex.passport.common.ui.view.FancyProgressBar::class.java == androidx.appcompat.widget.AppCompatImageButton::class.java) androidx.appcompat.widget.AppCompatImageButton(context, null)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == CheckBox::class.java || com.yandex.passport.common.ui.view.FancyProgressBar::class.java == media.core.AppCheckBox::class.java) media.core.AppCheckBox(context, null)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == RadioButton::class.java || com.yandex.passport.common.ui.view.FancyProgressBar::class.java == media.core.AppRadioButton::class.java) media.core.AppRadioButton(context, null)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == RadioGroup::class.java) RadioGroup(context)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == CheckedTextView::class.java) CheckedTextView(context)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == AutoCompleteTextView::class.java) AutoCompleteTextView(context)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == MultiAutoCompleteTextView::class.java) MultiAutoCompleteTextView(context)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == RatingBar::class.java || com.yandex.passport.common.ui.view.FancyProgressBar::class.java == media.core.AppRatingBar::class.java) media.core.AppRatingBar(context, null)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == SeekBar::class.java || com.yandex.passport.common.ui.view.FancyProgressBar::class.java == media.core.CompatSeekBar::class.java) media.core.CompatSeekBar(context, null)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == ProgressBar::class.java) ProgressBar(context)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == Space::class.java) Space(context)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == RecyclerView::class.java) RecyclerView(context, null)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == View::class.java) View(context)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == Toolbar::class.java) Toolbar(context, null)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == styledview.AppStyledView::class.java) styledview.AppStyledView(context, 2130969127)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == SwitchCompat::class.java) switchview.AppSwitch(context, 2130969836)
    else app.ui.callbacks.ViewFactoryHelper.createView(context, com.yandex.passport.common.ui.view.FancyProgressBar::class.java)) as FancyProgressBar
    } else {
        (if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == TextView::class.java) TextView(context, null, defStyleAttr, defStyleRes)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == media.core.CompatTextView::class.java) media.core.CompatTextView(context, null, defStyleAttr)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == Button::class.java) Button(context, null, defStyleAttr, defStyleRes)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == ImageView::class.java) ImageView(context, null, defStyleAttr, defStyleRes)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == androidx.appcompat.widget.AppCompatImageView::class.java) androidx.appcompat.widget.AppCompatImageView(context, null, defStyleAttr)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == EditText::class.java) EditText(context, null, defStyleAttr, defStyleRes)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == media.core.AppEditText::class.java) media.core.AppEditText(context, null, defStyleAttr)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == Spinner::class.java) Spinner(context, null, defStyleAttr, defStyleRes)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == ImageButton::class.java) ImageButton(context, null, defStyleAttr, defStyleRes)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == androidx.appcompat.widget.AppCompatImageButton::class.java) androidx.appcompat.widget.AppCompatImageButton(context, null, defStyleAttr)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == CheckBox::class.java) CheckBox(context, null, defStyleAttr, defStyleRes)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == media.core.AppCheckBox::class.java) media.core.AppCheckBox(context, null, defStyleAttr)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == RadioButton::class.java) RadioButton(context, null, defStyleAttr, defStyleRes)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == media.core.AppRadioButton::class.java) media.core.AppRadioButton(context, null, defStyleAttr)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == CheckedTextView::class.java) CheckedTextView(context, null, defStyleAttr, defStyleRes)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == AutoCompleteTextView::class.java) AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == MultiAutoCompleteTextView::class.java) MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == RatingBar::class.java) RatingBar(context, null, defStyleAttr, defStyleRes)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == media.core.AppRatingBar::class.java) media.core.AppRatingBar(context, null, defStyleAttr)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == SeekBar::class.java) SeekBar(context, null, defStyleAttr, defStyleRes)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == media.core.CompatSeekBar::class.java) media.core.CompatSeekBar(context, null, defStyleAttr)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == ProgressBar::class.java) ProgressBar(context, null, defStyleAttr, defStyleRes)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == Space::class.java) Space(context, null, defStyleAttr, defStyleRes)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == RecyclerView::class.java) RecyclerView(context, null, defStyleAttr)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == Toolbar::class.java) Toolbar(context, null, defStyleAttr)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == View::class.java) View(context, null, defStyleAttr, defStyleRes)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == styledview.AppStyledView::class.java) styledview.AppStyledView(context, defStyleAttr)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == SwitchCompat::class.java) switchview.AppSwitch(context, defStyleAttr)
    else if (com.yandex.passport.common.ui.view.FancyProgressBar::class.java == customview.AppCustomView::class.java) customview.AppCustomView(context, null, defStyleAttr)
    else app.ui.callbacks.ViewFactoryHelper.createView(com.yandex.passport.common.ui.view.FancyProgressBar::class.java, context, defStyleAttr, defStyleRes)) as FancyProgressBar
    }

    /**
     * The companion holds the one prebuilt reference, created when the class is initialised, so
     * callers reuse it and never have to supply the five metadata arguments themselves. Arity 3
     * matches the three parameters of invoke. The signature string is a JVM method descriptor for
     * a method that takes a Context and two ints and returns a View, which matches the parameters
     * of invoke, while invoke itself declares the narrower FancyProgressBar return type.
     */
    companion object {
        @JvmField
        val createViewReference: FancyProgressBarViewCreator = FancyProgressBarViewCreator(3, app.ui.callbacks.ViewFactory::class.java, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1)
    }
}
