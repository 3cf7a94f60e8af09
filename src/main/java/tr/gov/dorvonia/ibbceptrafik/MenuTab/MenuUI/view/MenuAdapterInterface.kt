/*
 * Callback contract that lets the adapter's owner carry out an account deletion request.
 */
package tr.gov.dorvonia.ibbceptrafik.MenuTab.MenuUI.view

import android.content.Context
import tr.gov.dorvonia.dataapi.request.DeleteUserRequest

interface  MenuAdapterInterface {
    fun deleteAccountButtonPressed(context: Context, user: DeleteUserRequest)
}
