/*
 * Builds the root view: a ParentLayout that holds a web view and a user menu. The web view is
 * created once at construction, hidden, and then added when createView runs. The presenter is
 * built from the same activity, string provider and settings, and it feeds the user menu factory.
 * createView chooses the background from settings, adds the web view and then the menu, and sets
 * the root's layout params last.
 */
package com.yandex.passport.sloth.ui

import android.animation.LayoutTransition
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.yandex.passport.internal.ui.bouncer.roundabout.items.LayoutConfigurator
import com.yandex.passport.internal.ui.sloth.menu.UserMenuLayoutFactory
import com.yandex.passport.sloth.ui.dependencies.CustomBackground
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies2
import com.yandex.passport.sloth.ui.string.SlothStringProvider
import contexts.ContextUtils
import dimens.DimenUtils
import layouts.ParentLayout
import app.ui.callbacks.ActionBase
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import app.core4.ViewExtensions

/**
 * Корневой [ActionBase] для слота.
 */
internal class SlothContentView(
    activity: Activity,
    stringRepository: SlothStringProvider,
    slothUiSettings: SlothDependencies2
) : ActionBase(activity, 0) {
    val settings: SlothDependencies2 = slothUiSettings

    /**
     * Style values 0 and 0 send ViewCreator down its unstyled branch. The view starts GONE, so it
     * takes no space until something makes it visible.
     */
    val webView: WebView = ViewCreator.CREATE_VIEW(ContextUtils.wrapContext(0, activity), 0, 0).also { view ->
        val self: Any = this
        // Here this is the SlothContentView under construction, so the web view is attached only
        // if this class is ParentAttachable.
        if (self is ParentAttachable) {
            self.addToParent(view)
        }
        view.visibility = View.GONE
    }
    val presenter: SlothLayoutView = SlothLayoutView(
        activity,
        stringRepository,
        slothUiSettings
    )

    override fun ContextHolder.createView(): View {
        val layout = ParentLayout(ContextUtils.wrapContext(0, ctx))
        // Inside this extension, this is the ContextHolder receiver, so the layout is attached
        // only when that holder is ParentAttachable.
        if (this is ParentAttachable) {
            (this as ParentAttachable).addToParent(layout)
        }
        layout.layoutTransition = LayoutTransition()
        val backgroundSpec = settings.backgroundSpec()
        // A CustomBackground supplies a drawable resource; any other spec falls back to the API's
        // background color resource.
        if (backgroundSpec is CustomBackground) {
            layout.setBackgroundResource(backgroundSpec.backgroundResId)
        } else {
            ViewExtensions.setBackgroundColorResource(layout, settings.slothApi().backgroundColor)
        }
        // The web view is added before the menu, and later children of a ViewGroup draw above
        // earlier ones.
        layout.invoke(webView, LayoutConfigurator(layout, 2))
        layout.addToParent(
            UserMenuLayoutFactory(presenter, 1)
                .invoke(ContextUtils.wrapContext(0, layout.ctx), 0, 0) as View
        )
        val params: ViewGroup.LayoutParams = layout.generateLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The cast assumes ParentLayout produces FrameLayout.LayoutParams; any other params type
        // throws ClassCastException.
        val centeredParams = params as FrameLayout.LayoutParams
        centeredParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        centeredParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        centeredParams.gravity = Gravity.CENTER
        centeredParams.leftMargin = DimenUtils.dp(44)
        centeredParams.rightMargin = DimenUtils.dp(44)
        layout.layoutParams = params
        val fillParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        fillParams.gravity = -1
        // These fill params replace the centered ones assigned just above. The root therefore ends
        // up matching its parent, with no margins and gravity -1.
        layout.layoutParams = fillParams
        return layout
    }
}
