/*
 * Holds one menu entry: an image resource and its name.
 */
package tr.gov.dorvonia.ibbceptrafik.MenuTab.MenuUI.model

data class MenuModel(val menuItemImage: Int,var menuItemName: String)
