/*
 * Holds one feedback report's values, which the repository copies field by field into the
 * form-encoded insert request.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.NotificationUI.model

data class NotificationRequestModel (var FeedbackType: Int,
                                var Description: String,
                                var XCoord: String,
                                var YCoord: String,
                                var MobileUserId: Int,
                                var MobileUserType: Int)
