/*
 * Calls MapFragment.restartApp, which ends the process, once its single one-second interval
 * finishes.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.os.CountDownTimer

class RestartCountDownTimer(private val mapFragment: MapFragment) : CountDownTimer(1000, 1000) {

    override fun onFinish() {
        mapFragment.restartApp()
    }

    override fun onTick(millisUntilFinished: Long) {}

}
