/*
 * Builds the root view of UserMenuActivity as a frame that stacks the sloth presenter's view under
 * the SlothLayoutView created here. createView attaches the frame to its parent when the holder
 * allows it and adds both children in order. It then sets match-parent layout params, so the frame
 * fills its parent.
 */
package com.yandex.passport.internal.ui.sloth.menu

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.yandex.passport.sloth.ui.SlothLayoutView
import com.yandex.passport.sloth.ui.SlothPresenter
import com.yandex.passport.sloth.ui.string.SlothStringProvider
import app.ui.callbacks.ParentAttachable
import app.ui.callbacks.ActionBase
import app.ui.callbacks.ContextHolder
import contexts.ContextUtils.wrapContext as themedContext
import layouts.ParentLayout as FrameLayoutBuilder

/**
 * Фабрика, создающая корительные виью для [UserMenuActivity]
 */
internal class UserMenuSlab(
    val slabProvider: MenuDependencies,
    activity: Activity,
    stringRepository: SlothStringProvider,
) : ActionBase(activity, 0) {
    /**
     * Created along with the slab from the activity, the string provider and the base sloth UI
     * settings; createView adds its view to the frame.
     */
    val slab = SlothLayoutView(
        activity,
        stringRepository,
        slabProvider.baseSlothUiSettings,
    )


    override fun ContextHolder.createView(): View {
        val frame = FrameLayoutBuilder(themedContext(0, ctx))
        if (this is ParentAttachable) {
            addToParent(frame)
        }
        // Throws ClassCastException if the component value is not a SlothPresenter.
        val presenter = slabProvider.slothComponent.value as SlothPresenter

        frame.addToParent(presenter.ui.view)
        frame.visibility = 8

        run {
            val layoutParams = frame.generateLayoutParams(-2, -2)
            val view = layoutParams as FrameLayout.LayoutParams
            view.width = -1
            view.height = -1
            frame.setLayoutParams(layoutParams)
        }

        // Added after the presenter view, so in the FrameLayout it is drawn above it.
        frame.addToParent(
            UserMenuLayoutFactory(
                builder = slab,
                marker = 0,
            ).invoke(
                ctx = themedContext(0, frame.ctx),
                p2 = 0,
                p3 = 0,
            ) as View,
        )
        frame.visibility = 0

        run {
            val layoutParams = frame.generateLayoutParams(-2, -2)
            val view = layoutParams as FrameLayout.LayoutParams
            view.width = -1
            view.height = -1
            frame.setLayoutParams(layoutParams)
        }
        // The frame keeps the layout params from this last setLayoutParams call.
        frame.setLayoutParams(FrameLayout.LayoutParams(-1, -1).apply {
            gravity = -1
        })
        return frame
    }
}
