/*
 * Builds LottieAnimationViewBuilder instances through a Kotlin Function3, exposed as one shared
 * createViewReference that takes a Context and two style integers. invoke holds all the logic. It
 * checks the LottieAnimationViewBuilder class against a fixed list of widget classes by exact
 * Class equality, builds the first match, and otherwise passes the class to ViewFactoryHelper,
 * with different arguments in each chain. The reference metadata names ViewFactory.createView, but
 * invoke never calls it. Nothing is stored between calls, so the shared instance works the same on
 * every call.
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
 * 这个类是对ViewFactory.createView(Context, Int, Int)的函数引用，用于创建LottieAnimationViewBuilder。
 * createViewReference是这个引用的公共静态实例。invoke方法接受三个参数：上下文、默认样式属性和默认样式资源ID。
 * 如果默认样式属性和默认样式资源ID都为0，就用不带样式的构造函数创建；否则把这两个值传给构造函数。
 */
class LottieAnimationViewBuilderViewCreator(arity: Int, owner: Class<*>?, name: String?, signature: String?, flags: Int): FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Context, Int, Int, LottieAnimationViewBuilder> {
    /**
     * Both chains compare one fixed class literal, so for a given build the same branch always
     * wins, chosen only by whether both style integers are zero. Example: defStyleAttr = 5 and
     * defStyleRes = 0 is not both-zero, so the styled chain runs. A four-argument platform
     * constructor would get (context, null, 5, 0), while compat and app classes take defStyleAttr
     * alone. The unstyled fallback calls ViewFactoryHelper.createView(context, class). The styled
     * fallback calls createView(class, context, defStyleAttr, defStyleRes). The closing as-cast
     * throws ClassCastException if the chosen branch returns anything other than a
     * LottieAnimationViewBuilder.
     */
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): LottieAnimationViewBuilder = if (defStyleAttr == 0 && defStyleRes == 0) {
        (if (LottieAnimationViewBuilder::class.java == TextView::class.java || LottieAnimationViewBuilder::class.java == media.core.CompatTextView::class.java) media.core.CompatTextView(context, null)
    else if (LottieAnimationViewBuilder::class.java == Button::class.java) Button(context)
    else if (LottieAnimationViewBuilder::class.java == ImageView::class.java || LottieAnimationViewBuilder::class.java == androidx.appcompat.widget.AppCompatImageView::class.java) androidx.appcompat.widget.AppCompatImageView(context, null)
    else if (LottieAnimationViewBuilder::class.java == EditText::class.java || LottieAnimationViewBuilder::class.java == media.core.AppEditText::class.java) media.core.AppEditText(context, null)
    else if (LottieAnimationViewBuilder::class.java == Spinner::class.java) Spinner(context)
    else if (LottieAnimationViewBuilder::class.java == ImageButton::class.java || LottieAnimationViewBuilder::class.java == androidx.appcompat.widget.AppCompatImageButton::class.java) androidx.appcompat.widget.AppCompatImageButton(context, null)
    else if (LottieAnimationViewBuilder::class.java == CheckBox::class.java || LottieAnimationViewBuilder::class.java == media.core.AppCheckBox::class.java) media.core.AppCheckBox(context, null)
    else if (LottieAnimationViewBuilder::class.java == RadioButton::class.java || LottieAnimationViewBuilder::class.java == media.core.AppRadioButton::class.java) media.core.AppRadioButton(context, null)
    else if (LottieAnimationViewBuilder::class.java == RadioGroup::class.java) RadioGroup(context)
    else if (LottieAnimationViewBuilder::class.java == CheckedTextView::class.java) CheckedTextView(context)
    else if (LottieAnimationViewBuilder::class.java == AutoCompleteTextView::class.java) AutoCompleteTextView(context)
    else if (LottieAnimationViewBuilder::class.java == MultiAutoCompleteTextView::class.java) MultiAutoCompleteTextView(context)
    else if (LottieAnimationViewBuilder::class.java == RatingBar::class.java || LottieAnimationViewBuilder::class.java == media.core.AppRatingBar::class.java) media.core.AppRatingBar(context, null)
    else if (LottieAnimationViewBuilder::class.java == SeekBar::class.java || LottieAnimationViewBuilder::class.java == media.core.CompatSeekBar::class.java) media.core.CompatSeekBar(context, null)
    else if (LottieAnimationViewBuilder::class.java == ProgressBar::class.java) ProgressBar(context)
    else if (LottieAnimationViewBuilder::class.java == Space::class.java) Space(context)
    else if (LottieAnimationViewBuilder::class.java == RecyclerView::class.java) RecyclerView(context, null)
    else if (LottieAnimationViewBuilder::class.java == View::class.java) View(context)
    else if (LottieAnimationViewBuilder::class.java == Toolbar::class.java) Toolbar(context, null)
    else if (LottieAnimationViewBuilder::class.java == styledview.AppStyledView::class.java) styledview.AppStyledView(context, 2130969127)
    else if (LottieAnimationViewBuilder::class.java == SwitchCompat::class.java) switchview.AppSwitch(context, 2130969836)
    else app.ui.callbacks.ViewFactoryHelper.createView(context, LottieAnimationViewBuilder::class.java)) as LottieAnimationViewBuilder
    } else {
        (if (LottieAnimationViewBuilder::class.java == TextView::class.java) TextView(context, null, defStyleAttr, defStyleRes)
    else if (LottieAnimationViewBuilder::class.java == media.core.CompatTextView::class.java) media.core.CompatTextView(context, null, defStyleAttr)
    else if (LottieAnimationViewBuilder::class.java == Button::class.java) Button(context, null, defStyleAttr, defStyleRes)
    else if (LottieAnimationViewBuilder::class.java == ImageView::class.java) ImageView(context, null, defStyleAttr, defStyleRes)
    else if (LottieAnimationViewBuilder::class.java == androidx.appcompat.widget.AppCompatImageView::class.java) androidx.appcompat.widget.AppCompatImageView(context, null, defStyleAttr)
    else if (LottieAnimationViewBuilder::class.java == EditText::class.java) EditText(context, null, defStyleAttr, defStyleRes)
    else if (LottieAnimationViewBuilder::class.java == media.core.AppEditText::class.java) media.core.AppEditText(context, null, defStyleAttr)
    else if (LottieAnimationViewBuilder::class.java == Spinner::class.java) Spinner(context, null, defStyleAttr, defStyleRes)
    else if (LottieAnimationViewBuilder::class.java == ImageButton::class.java) ImageButton(context, null, defStyleAttr, defStyleRes)
    else if (LottieAnimationViewBuilder::class.java == androidx.appcompat.widget.AppCompatImageButton::class.java) androidx.appcompat.widget.AppCompatImageButton(context, null, defStyleAttr)
    else if (LottieAnimationViewBuilder::class.java == CheckBox::class.java) CheckBox(context, null, defStyleAttr, defStyleRes)
    else if (LottieAnimationViewBuilder::class.java == media.core.AppCheckBox::class.java) media.core.AppCheckBox(context, null, defStyleAttr)
    else if (LottieAnimationViewBuilder::class.java == RadioButton::class.java) RadioButton(context, null, defStyleAttr, defStyleRes)
    else if (LottieAnimationViewBuilder::class.java == media.core.AppRadioButton::class.java) media.core.AppRadioButton(context, null, defStyleAttr)
    else if (LottieAnimationViewBuilder::class.java == CheckedTextView::class.java) CheckedTextView(context, null, defStyleAttr, defStyleRes)
    else if (LottieAnimationViewBuilder::class.java == AutoCompleteTextView::class.java) AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
    else if (LottieAnimationViewBuilder::class.java == MultiAutoCompleteTextView::class.java) MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
    else if (LottieAnimationViewBuilder::class.java == RatingBar::class.java) RatingBar(context, null, defStyleAttr, defStyleRes)
    else if (LottieAnimationViewBuilder::class.java == media.core.AppRatingBar::class.java) media.core.AppRatingBar(context, null, defStyleAttr)
    else if (LottieAnimationViewBuilder::class.java == SeekBar::class.java) SeekBar(context, null, defStyleAttr, defStyleRes)
    else if (LottieAnimationViewBuilder::class.java == media.core.CompatSeekBar::class.java) media.core.CompatSeekBar(context, null, defStyleAttr)
    else if (LottieAnimationViewBuilder::class.java == ProgressBar::class.java) ProgressBar(context, null, defStyleAttr, defStyleRes)
    else if (LottieAnimationViewBuilder::class.java == Space::class.java) Space(context, null, defStyleAttr, defStyleRes)
    else if (LottieAnimationViewBuilder::class.java == RecyclerView::class.java) RecyclerView(context, null, defStyleAttr)
    else if (LottieAnimationViewBuilder::class.java == Toolbar::class.java) Toolbar(context, null, defStyleAttr)
    else if (LottieAnimationViewBuilder::class.java == View::class.java) View(context, null, defStyleAttr, defStyleRes)
    else if (LottieAnimationViewBuilder::class.java == styledview.AppStyledView::class.java) styledview.AppStyledView(context, defStyleAttr)
    else if (LottieAnimationViewBuilder::class.java == SwitchCompat::class.java) switchview.AppSwitch(context, defStyleAttr)
    else if (LottieAnimationViewBuilder::class.java == customview.AppCustomView::class.java) customview.AppCustomView(context, null, defStyleAttr)
    else app.ui.callbacks.ViewFactoryHelper.createView(LottieAnimationViewBuilder::class.java, context, defStyleAttr, defStyleRes)) as LottieAnimationViewBuilder
    }

    /**
     * The companion creates the single reference when the class is initialised, so all callers
     * share one instance instead of supplying the five FunctionReferenceImpl arguments. Arity 3
     * matches the three parameters of invoke. The descriptor string describes a method that takes
     * a Context and two ints and returns a View, which agrees with the argument types of invoke.
     */
    companion object {
        @JvmField
        val createViewReference: LottieAnimationViewBuilderViewCreator = LottieAnimationViewBuilderViewCreator(3, app.ui.callbacks.ViewFactory::class.java, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1)
    }
}
