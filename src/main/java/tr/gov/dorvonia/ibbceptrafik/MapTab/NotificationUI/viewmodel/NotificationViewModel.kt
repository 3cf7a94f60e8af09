/*
 * Hands a notification request, and the button that sent it, to a NotificationRepository. It
 * returns the repository's LiveData unchanged for the caller to observe.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.NotificationUI.viewmodel

import android.content.Context
import android.widget.Button

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import tr.gov.dorvonia.ibbceptrafik.MapTab.NotificationUI.model.NotificationRequestModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.NotificationUI.model.NotificationResultModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.NotificationUI.repository.NotificationRepository

class NotificationViewModel : ViewModel() {
    private val notificationRepository = NotificationRepository()

    /**
     * The returned LiveData is set once the server answers; the button stays unclickable meanwhile.
     */
    fun postNotification(
        context: Context,
        notificationRequestModel: NotificationRequestModel,
        buttonAddNotification: Button
    ): MutableLiveData<NotificationResultModel> {
        // No LiveData is kept in this view model, so the result can be reached only through the
        // object that each call returns.
        return notificationRepository.postNotification(context, notificationRequestModel, buttonAddNotification)
    }
}
