/*
 * Holds the fixed display name of one about item.
 */
package tr.gov.dorvonia.ibbceptrafik.MenuTab.AboutUI.model

class AboutModel(val aboutItemName: String)
