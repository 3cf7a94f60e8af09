/*
 * Holds the fixed display name of one settings item.
 */
package tr.gov.dorvonia.ibbceptrafik.MenuTab.SettingsUI.model

class SettingsModel(val settingsItemName: String)
