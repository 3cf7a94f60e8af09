/*
 * Animator listener that hides one view from a list when an animation ends, by setting the view at
 * position x to GONE.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class AllButtonGoneListener (private val viewMapObjects: List<View>, private val x: Int): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        viewMapObjects[x].visibility = View.GONE
    }
}
