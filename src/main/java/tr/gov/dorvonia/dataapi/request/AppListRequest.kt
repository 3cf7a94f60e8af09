/*
 * Holds an app's bundle ID and name, both defaulting to empty strings.
 */
package tr.gov.dorvonia.dataapi.request

class AppListRequest(
    var appBundleID: String? = "",
    var appName: String? = "")
