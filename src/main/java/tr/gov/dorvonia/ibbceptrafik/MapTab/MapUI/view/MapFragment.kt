package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.view.View
import android.view.ViewGroup

/**
 * Sets importantForAccessibility on direct children only, skipping exceptView. Deeper descendants
 * are not touched.
 */
fun ViewGroup.setChildrenAccessibility(exceptView: View, important: Int) {
    for (i in 0 until childCount) {
        val childView = getChildAt(i)
        if (childView != exceptView) childView.importantForAccessibility =
            important
    }
}
