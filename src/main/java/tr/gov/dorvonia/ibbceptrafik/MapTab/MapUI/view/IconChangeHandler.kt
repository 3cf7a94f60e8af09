/*
 * Takes a server list of ChangeIconModel and stores the first item's changeIconId as the
 * fragment's active icon. When that id differs from the id this object was built with, it turns
 * both ids into launcher alias names and asks MapFragment.showAlertDialog to switch. The two names
 * go into shared Ref holders, so the caller can read them after invoke returns.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import kotlin.jvm.internal.Ref
import tr.gov.dorvonia.ibbceptrafik.Splash.model.ChangeIconModel

class IconChangeHandler(
    private val mapFragment: MapFragment,
    private val id: Int,
    private val existingAlias: Ref.ObjectRef<String>,
    private val alias: Ref.ObjectRef<String>,
) : (ArrayList<ChangeIconModel>) -> Unit {

    override fun invoke(list: ArrayList<ChangeIconModel>) {

        val fragment = mapFragment

        // Only the first entry is read, and list[0] throws on an empty list.
        fragment.activeIconId = list[0].changeIconId

        if (id != fragment.activeIconId) {

            // An id outside 1 to 10 leaves existingAlias.element unchanged, so the dialog gets
            // whatever value the holder already held.
            when (id) {
                1 -> existingAlias.element = "MainActivityAppAlias"
                2 -> existingAlias.element = "MainActivityOnKasimAlias"
                3 -> existingAlias.element = "MainActivityOnBesTemmuzAlias"
                4 -> existingAlias.element = "MainActivityOnDokuzMayisAlias"
                5 -> existingAlias.element = "MainActivityYirmiUcNisanAlias"
                6 -> existingAlias.element = "MainActivityYirmiDokuzEkimAlias"
                7 -> existingAlias.element = "MainActivityOtuzAgustosAlias"
                8 -> existingAlias.element = "MainActivityIyiBayramlarAlias"
                9 -> existingAlias.element = "MainActivityYasAlias"
                10 -> existingAlias.element = "MainActivityBayrakAlias"
            }

            when (fragment.activeIconId) {
                1 -> alias.element = "MainActivityAppAlias"
                2 -> alias.element = "MainActivityOnKasimAlias"
                3 -> alias.element = "MainActivityOnBesTemmuzAlias"
                4 -> alias.element = "MainActivityOnDokuzMayisAlias"
                5 -> alias.element = "MainActivityYirmiUcNisanAlias"
                6 -> alias.element = "MainActivityYirmiDokuzEkimAlias"
                7 -> alias.element = "MainActivityOtuzAgustosAlias"
                8 -> alias.element = "MainActivityIyiBayramlarAlias"
                9 -> alias.element = "MainActivityYasAlias"
                10 -> alias.element = "MainActivityBayrakAlias"
            }

            // Example: id 1 and active id 4 offer a switch from MainActivityAppAlias to
            // MainActivityOnDokuzMayisAlias, and 4 is saved if the user confirms.
            fragment.showAlertDialog(
                existingAlias.element,
                alias.element,
                fragment.activeIconId
            )

        }
    }
}
