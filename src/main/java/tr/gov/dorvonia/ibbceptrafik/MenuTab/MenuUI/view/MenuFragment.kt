/*
 * Builds the menu screen as a vertical list of icon-and-label entries, whose labels and extra
 * entries depend on stored membership, theme, data-sharing permission and icon preferences.
 * onCreateView reads membership through SignUpViewModel into the shared isMember flag and sets
 * memberInformation, then myMenuModels assembles the list that MenuAdapter shows.
 * memberInformation must be set before myMenuModels runs, because the first entry force-unwraps
 * it. A successful sign-up result relabels the first entry and refreshes the list in place. An
 * account deletion clears membership, posts the deletion, removes the stored "user" data and
 * rebuilds the list with a new adapter.
 */
package tr.gov.dorvonia.ibbceptrafik.MenuTab.MenuUI.view

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nordatec.atutilapi.SharedPreferencesRepository
import com.nordatec.atutilapi.UtilAPI

import tr.gov.dorvonia.dataapi.DataAPI
import tr.gov.dorvonia.dataapi.request.DeleteUserRequest
import tr.gov.dorvonia.ibbceptrafik.MainConstant
import tr.gov.dorvonia.ibbceptrafik.MenuTab.MenuUI.model.MenuModel
import tr.gov.dorvonia.ibbceptrafik.MenuTab.ProfileUI.viewmodel.SignUpViewModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.FragmentMenuBinding

/**
 * Implements MenuAdapterInterface so the adapter can call deleteAccountButtonPressed back on this
 * fragment.
 */
class MenuFragment : Fragment(), MenuAdapterInterface {

    /**
     * Holds the list currently shown; onActivityResult edits index 0 in place, so the profile
     * entry must stay first.
     */
    var menuModels: MutableList<MenuModel>? = null

    private lateinit var binding : FragmentMenuBinding

    var signUpViewModel : SignUpViewModel? = null

    var memberInformation : String? = null
    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance of this fragment;
         * onCreateView, onActivityResult and deleteAccountButtonPressed all overwrite it.
         */
        var isMember : Boolean = false
        const val SIGNUP_REQUEST = 3000
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMenuBinding.inflate(inflater, container, false)

        signUpViewModel = ViewModelProvider(this)[SignUpViewModel::class.java]

        memberInformation = getString(R.string.signInOrSignUp) //oturum açılmamış sisteminde üyelik durumu açıklaması
        // Must run before myMenuModels is called below, since that method reads isMember to decide
        // whether to add the delete-account entry.
        isMember = signUpViewModel!!.isMemberActive(requireContext(), "user", "nameSurname")
        if (isMember){
            memberInformation = getString(R.string.welcome) + " (${signUpViewModel!!.sharedPreferencesGetNameAndSurname(requireContext(), "user", "nameSurname")})"
        } else{
            memberInformation = getString(R.string.signInOrSignUp)
        }

        binding.recyclerviewMenu.layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)
        binding.recyclerviewMenu.adapter = MenuAdapter(myMenuModels(), this,this)


        val ut: UtilAPI = UtilAPI()
        // The dark logo is used only when the stored theme equals MODE_NIGHT_YES; any other stored
        // value gives the light logo.
        if(ut.sharedPreferencesGetTheme(requireContext(), "changeTheme","theme")==AppCompatDelegate.MODE_NIGHT_YES){
            binding.imageviewLogoMenu.setBackgroundResource(R.drawable.logo_splash_dark_mode)
        } else {
            binding.imageviewLogoMenu.setBackgroundResource(R.drawable.logo_splash)
        }

        try {
            binding.textviewVersionMenu.text = (getString(R.string.version) + " 5.5.1")
        } catch (e: Exception) {
            binding.textviewVersionMenu.text = "-"
        }

        return binding.root
    }

    /**
     * Yields eight fixed entries in a fixed order, then up to two optional ones, so the list holds
     * 8 to 10 entries; for example, a member whose stored icon id is 2 gets all 10.
     */
    fun myMenuModels() : MutableList<MenuModel>{

        val dataSharedPermissionText = requireContext().getString(R.string.dataSharedPermission,"")
        val ut: UtilAPI = UtilAPI()
        // The stored permission picks an "(allow)" or "(don't allow)" suffix, which is passed as
        // the format argument of the data-sharing label.
        val dataSharedPermissionTextStatus =
            if (ut.sharedPreferencesGetPermissionAllow(
                    requireContext(),
                    "permission",
                    "dataShared"
                )
            ) {
                requireContext().getString(R.string.dataSharedPermission,"("+
                        requireContext().getString(R.string.allow)+")")
            } else {
                requireContext().getString(R.string.dataSharedPermission,"("+
                        requireContext().getString(R.string.dontAllow)+")")
            }

        menuModels = mutableListOf(
            MenuModel(R.drawable.ic_profile, memberInformation!!),
            MenuModel(R.drawable.ic_change_lang, getString(R.string.changeLanguage)),
            MenuModel(R.drawable.ic_feedback, getString(R.string.feedback)),
            MenuModel(R.drawable.ic_info_mini, getString(R.string.about)),
            MenuModel(R.drawable.ic_otherapps, getString(R.string.otherApplications)),
            MenuModel(R.drawable.ic_data_sharing, dataSharedPermissionTextStatus),
            MenuModel(R.drawable.ic_agreement, getString(R.string.explicit_consent)),
            MenuModel(R.drawable.ic_kvkk, getString(R.string.kvkk))
        )

        val myIcon : Int = SharedPreferencesRepository().sharedPreferencesGetIconId(requireContext(), "icon", "iconId")

        // The icon change entry is offered unless icon id 1 is stored
        if (myIcon != 1){
            menuModels!!.add(MenuModel(R.drawable.change_icon, getString(R.string.icon_change)))
        }

        if (isMember){
            menuModels!!.add(MenuModel(R.drawable.ic_profile, getString(R.string.delete_account)))
        }

        return menuModels!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Other request codes and non-OK results leave the menu unchanged.
            SIGNUP_REQUEST -> if (resultCode == RESULT_OK) {
                isMember = signUpViewModel!!.isMemberActive(requireContext(), "user", "nameSurname")
                // Index 0 is the profile entry that myMenuModels always builds first.
                menuModels!![0].menuItemName = getString(R.string.welcome) + " (${signUpViewModel!!.sharedPreferencesGetNameAndSurname(requireContext(), "user", "nameSurname")})"
                if (isMember){
                    menuModels!!.add(MenuModel(R.drawable.ic_profile, getString(R.string.delete_account)))
                }
                // The adapter was given this same list object, so the in-place edits above appear
                // after this notification.
                binding.recyclerviewMenu.adapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun deleteAccountButtonPressed(context: Context, user: DeleteUserRequest) {
        // Membership is cleared first so that the rebuild below shows the sign-in label and drops
        // the delete-account entry.
        isMember = false
        memberInformation = getString(R.string.signInOrSignUp) //oturum açılmamış sisteminde üyelik durumu açıklaması
        val dataAPI : DataAPI = DataAPI()
        // The list is rebuilt right after this call, without waiting for any result from it.
        dataAPI.postUserDelete(context, MainConstant.token, user)
        var sharedPreferencesRepository = UtilAPI()
        // Removes the "user" preference group, which is the same group that the membership check
        // and the name lookup read.
        sharedPreferencesRepository.sharedPreferencesDelete(context, "user")
        // A new adapter is set here because myMenuModels replaces menuModels with a new list
        // object.
        binding.recyclerviewMenu.adapter = MenuAdapter(myMenuModels(), this,this)
    }

}
