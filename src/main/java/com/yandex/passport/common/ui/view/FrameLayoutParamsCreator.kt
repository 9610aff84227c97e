/*
 * Wraps the two-int FrameLayout.LayoutParams constructor as one shared Function2 value, so code
 * that expects a function can create layout params without writing its own lambda.
 */
package com.yandex.passport.common.ui.view

import android.widget.FrameLayout

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlin.jvm.functions.Function2

/**
 * 这是一个对FrameLayout.LayoutParams(Int, Int)构造函数的引用，用于创建FrameLayout.LayoutParams对象。它的构造函数接受五个参数：
 * arity、owner、name、signature和flags。其中，arity表示参数的个数，owner表示所属类，name表示函数名，signature表示函数签名，
 * flags表示标志。companion对象中的layoutParamsReference是这个引用的实例。invoke方法用p1作宽度、p2作高度，
 * 创建并返回一个新的FrameLayout.LayoutParams对象。
 */
class FrameLayoutParamsCreator(arity: Int, owner: Class<*>?, name: String?, signature: String?, flags: Int): FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Int, Int, FrameLayout.LayoutParams> {
    override fun invoke(p1: Int, p2: Int): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(p1, p2)
    }

    companion object {
        /**
         * Arity 2 and the descriptor "<init>(II)V" record the constructor that takes two ints, and
         * invoke makes exactly that call.
         */
        @JvmField
        val layoutParamsReference: FrameLayoutParamsCreator = FrameLayoutParamsCreator(2, FrameLayout.LayoutParams::class.java, "<init>", "<init>(II)V", 0)
    }
}
