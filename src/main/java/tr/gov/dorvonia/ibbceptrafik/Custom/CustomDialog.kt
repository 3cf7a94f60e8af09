package tr.gov.dorvonia.ibbceptrafik.Custom

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.Button

import tr.gov.dorvonia.ibbceptrafik.databinding.CustomDialogBinding

/**
 * The data-sharing question on custom_dialog. The buttons are set in onCreate, which show() runs,
 * so callers attach their listeners after show().
 */
class CustomDialog(activity: Activity) : Dialog(activity) {

    var button_cancel_alert: Button? = null
    var button_ok_alert: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = CustomDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        button_cancel_alert = binding.buttonCancelAlert
        button_ok_alert = binding.buttonOkAlert
    }
}
