/*
 * One language row: its name and whether it is selected, both fixed.
 */
package tr.gov.dorvonia.ibbceptrafik.MenuTab.ChangeLanguageUI.model

class ChangeLanguageModel(val languageName: String, val languageSelected: Boolean)
