/*
 * Builds ConstraintLayout.LayoutParams from a width and height; FACTORY is one shared instance,
 * handed to ParentAttachableDelegate by ConstraintLayoutWrapper.
 */
package app.constraint

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

internal class ConstraintLayoutParamsFactory : (Int, Int) -> ViewGroup.LayoutParams {
  override fun invoke(width: Int, height: Int): ViewGroup.LayoutParams =
      ConstraintLayout.LayoutParams(width, height)

  companion object {
    val FACTORY = ConstraintLayoutParamsFactory()
  }
}
