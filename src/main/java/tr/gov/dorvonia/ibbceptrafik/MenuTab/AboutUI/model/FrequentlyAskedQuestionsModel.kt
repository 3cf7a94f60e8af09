/*
 * Lists twelve help pages in declaration order, each pairing a plain title string such as "Help1"
 * with the layout resource that holds that page's content.
 */
package tr.gov.dorvonia.ibbceptrafik.MenuTab.AboutUI.model

import tr.gov.dorvonia.ibbceptrafik.R

enum class FrequentlyAskedQuestionsModel(var titleResId: String?, var layoutResId: Int?) {
    HELP1("Help1", R.layout.view_help_1),
    HELP2("Help2", R.layout.view_help_2),
    HELP3("Help3", R.layout.view_help_3),
    HELP4("Help4", R.layout.view_help_4),
    HELP5("Help5", R.layout.view_help_5),
    HELP6("Help6", R.layout.view_help_6),
    HELP7("Help7", R.layout.view_help_7),
    HELP8("Help8", R.layout.view_help_8),
    HELP9("Help9", R.layout.view_help_9),
    HELP10("Help10", R.layout.view_help_10),
    HELP11("Help11", R.layout.view_help_11),
    HELP12("Help12", R.layout.view_help_12)
}
