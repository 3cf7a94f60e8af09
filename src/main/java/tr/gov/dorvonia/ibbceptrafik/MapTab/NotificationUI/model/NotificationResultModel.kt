/*
 * Response body that Gson fills from the feedback insert call's JSON.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.NotificationUI.model

data class NotificationResultModel(
    val Result:Int
)
