/*
 * Shows a fixed list of menu rows in a RecyclerView, binding each row from a MenuModel and giving
 * it a click action chosen by its position. ModelViewHolder.bindItems sets the actions for rows 0
 * to 7: sign-in or logout, language, store pages, about, data-sharing consent and two web pages.
 * onBindViewHolder then adds the icon-change and account-delete actions, whose positions depend on
 * the icon id stored in shared preferences. An icon change enables one launcher alias, disables
 * another and restarts the process after a one-second timer, while account deletion removes the
 * row and hands a DeleteUserRequest to the MenuAdapterInterface owner.
 */
package tr.gov.dorvonia.ibbceptrafik.MenuTab.MenuUI.view

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.nordatec.atutilapi.SharedPreferencesRepository
import com.nordatec.atutilapi.UtilAPI
import tr.gov.dorvonia.dataapi.request.DeleteUserRequest
import tr.gov.dorvonia.ibbceptrafik.Custom.CustomDialog
import tr.gov.dorvonia.ibbceptrafik.MainActivity
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.control.CheckServicesAvailable
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.control.DistributeType
import tr.gov.dorvonia.ibbceptrafik.MenuTab.AboutUI.view.AboutActivity
import tr.gov.dorvonia.ibbceptrafik.MenuTab.AboutUI.view.WebViewActivity
import tr.gov.dorvonia.ibbceptrafik.MenuTab.ChangeLanguageUI.ui.ChangeLanguageActivity
import tr.gov.dorvonia.ibbceptrafik.MenuTab.MenuUI.model.MenuModel
import tr.gov.dorvonia.ibbceptrafik.MenuTab.ProfileUI.view.SignUpActivity
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.MenuAdapterBinding

/**
 * Holds the same mutable menuList it was given, so removing a row here also shrinks the caller's
 * list; fragment is only passed on to each holder.
 */
class MenuAdapter(private val menuList: MutableList<MenuModel>,
                 private val fragment: Fragment,
                 private val menuAdapterInterface: MenuAdapterInterface)
    : RecyclerView.Adapter<MenuAdapter.ModelViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        // attachToParent is false because RecyclerView adds the row view to its parent itself.
        val binding = MenuAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelViewHolder(binding, this.fragment)
    }

    override fun getItemCount(): Int {
        return menuList.size
    }

    /**
     * bindItems runs first, and it handles only positions 0 to 7, so for positions 8 and 9 the
     * listeners set below are the ones that apply.
     */
    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        holder.bindItems(menuList[position], position)
        val sharedPreferencesRepository = SharedPreferencesRepository()
        // Example: with stored icon id 1 no icon-change handler is attached, and position 8 is
        // wired to account deletion; any other id puts icon change at 8 and deletion at 9.
        if (sharedPreferencesRepository.sharedPreferencesGetIconId(holder.itemView.context, "icon", "iconId").toInt() == 1){
            when(position){
                8 -> userDeletePosition(holder)
            }
        }else{
            when(position){
                8 -> iconChangePosition(holder)
                9 -> userDeletePosition(holder)
            }
        }

    }


    /**
     * Maps the stored icon id to the alias that is currently enabled and asks to switch back to
     * MainActivityAppAlias with id 1. Example: stored id 3 gives MainActivityOnBesTemmuzAlias as
     * the alias to disable.
     */
    fun iconChangePosition(holder: ModelViewHolder){
        holder.itemView.setOnClickListener {
            val sharedPreferencesRepository = SharedPreferencesRepository()
            val activeAlias = when(sharedPreferencesRepository.sharedPreferencesGetIconId(holder.itemView.context, "icon", "iconId")){
                1 -> "MainActivityAppAlias"
                2 -> "MainActivityOnKasimAlias"
                3 -> "MainActivityOnBesTemmuzAlias"
                4 -> "MainActivityOnDokuzMayisAlias"
                5 -> "MainActivityYirmiUcNisanAlias"
                6 -> "MainActivityYirmiDokuzEkimAlias"
                7 -> "MainActivityOtuzAgustosAlias"
                8 -> "MainActivityIyiBayramlarAlias"
                9 -> "MainActivityYasAlias"
                10 -> "MainActivityBayrakAlias"
                else -> ""
            }
            showAlertDialog(activeAlias, "MainActivityAppAlias", 1, holder)

        }
    }
    /**
     * alias is the alias to enable and existingAlias the one to disable. When alias is
     * MainActivityAppAlias, the dialog shows the icon_degisikligi_2 message with ok/bos buttons
     * instead of yes/no, and it can only be closed through a button.
     */
    fun showAlertDialog(existingAlias:String, alias: String, aliasId: Int, holder: ModelViewHolder){
        val builder = AlertDialog.Builder(holder.itemView.context)
            .setMessage(if (alias == "MainActivityAppAlias") R.string.icon_degisikligi_2 else R.string.icon_degisikligi)
            .setTitle(R.string.alert)
            .setCancelable(false)
            .setPositiveButton(if (alias == "MainActivityAppAlias") R.string.ok else R.string.yes){_, _ ->
                val sharedPreferencesRepository = SharedPreferencesRepository()
                // Stores the new id first, so the next bind and the next iconChangePosition lookup
                // see the alias that is about to be enabled.
                sharedPreferencesRepository.sharedPreferencesAddIconId(holder.itemView.context, "icon", "iconId", aliasId)
                val packageManager = holder.itemView.context.packageManager
                // The new alias is enabled before the old one is disabled, so both launcher
                // entries are never disabled at the same time. DONT_KILL_APP keeps the process
                // alive so the delayed restart can still run.
                packageManager.setComponentEnabledSetting(
                    ComponentName(holder.itemView.context, "tr.gov.dorvonia.ibbceptrafik.$alias"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(holder.itemView.context, "tr.gov.dorvonia.ibbceptrafik.$existingAlias"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                // Restart the app after one second
                object : CountDownTimer(1000, 1000){
                    override fun onTick(millisUntilFinished: Long) {
                    }
                    // Fires once after 1000 ms; onTick has nothing to do because the tick interval
                    // equals the total time.
                    override fun onFinish() {
                        restartApp(holder)
                    }
                }.start()
            }
            .setNegativeButton(if (alias == "MainActivityAppAlias") R.string.bos else R.string.no){_, _ ->

            }
            .show()
    }
    /**
     * Launches MainActivity in a new task with CLEAR_TOP, then ends the process with exit code 0,
     * so the launched activity starts in a fresh process.
     */
    fun restartApp(holder: ModelViewHolder){
        val intent = Intent(holder.itemView.context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        holder.itemView.context.startActivity(intent)
        Runtime.getRuntime().exit(0)
    }

    /**
     * Only members get the delete dialog; for non-members the click does nothing. The request is
     * filled with the stored userId before the dialog appears, so it carries the id present at
     * click time.
     */
    fun userDeletePosition(holder: ModelViewHolder){
        holder.itemView.setOnClickListener {
            if (MenuFragment.isMember){

                var deleteUserRequest = DeleteUserRequest()
                val utilAPI = UtilAPI()
                deleteUserRequest.setMobileUserId(utilAPI.sharedPreferencesGetId(holder.itemView.context, "configuration", "userId").toString())
                val alertDialog = AlertDialog.Builder(holder.itemView.context)
                    .setTitle(holder.itemView.context.getString(R.string.deleteAccount))
                    .setMessage(holder.itemView.context.getString(R.string.areYouNeedDeleteAccount))
                    .setPositiveButton(holder.itemView.context.getString(R.string.yes)){i, x ->
                        // Remove the item from the adapter's list
                        val position = holder.adapterPosition
                        // adapterPosition is read when the button is pressed, not at bind time.
                        // NO_POSITION or an out-of-range index skips the removal, but the request
                        // is still sent.
                        if (position != RecyclerView.NO_POSITION && position < menuList.size) {
                            menuList.removeAt(position)
                            notifyItemRemoved(position)
                        }
                        // Hands the request to the interface owner, which performs the deletion;
                        // by this point the row has already been removed.
                        this.menuAdapterInterface.deleteAccountButtonPressed(holder.itemView.context, deleteUserRequest)
                    }
                    .setNegativeButton(holder.itemView.context.getString(R.string.no)){i, x ->

                    }
                    .show()


            }
        }
    }

    /**
     * Keeps the binding so click handlers can relabel their own row. Listeners are replaced on
     * every bind because holders are reused.
     */
    class ModelViewHolder(private val binding: MenuAdapterBinding, private val fragment: Fragment):
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(item: MenuModel, position: Int) {
            binding.apply {
                textviewMenuItemName.text = item.menuItemName
                imageviewIcons.setImageResource(item.menuItemImage)
            }
            // Only positions 0 to 7 get a listener here; other positions keep whatever
            // onBindViewHolder sets.
            when(position){
                0 -> {
                    itemView.setOnClickListener {
                        // Members get a logout confirmation; everyone else is sent to
                        // SignUpActivity.
                        if (MenuFragment.isMember){
                            val alertDialog = AlertDialog.Builder(itemView.context)
                                .setTitle(itemView.context.getString(R.string.logout))
                                .setMessage(itemView.context.getString(R.string.areYouSureYouWantToLogout))
                                .setPositiveButton(itemView.context.getString(R.string.yes)){i, x ->
                                    val utilAPI = UtilAPI()
                                    // Logout clears the user preferences file, sets the shared
                                    // isMember flag to false and relabels this row without
                                    // rebinding the list.
                                    utilAPI.sharedPreferencesDelete(itemView.context, "user")
                                    MenuFragment.isMember = false
                                    binding.textviewMenuItemName.setText(itemView.context.getString(R.string.signInOrSignUp))

                                }
                                .setNegativeButton(itemView.context.getString(R.string.no)){i, x ->

                                }
                                .show()

                        }else{
                            // Started for result with request code 3000 from the hosting Activity,
                            // so the result arrives in that Activity, not in this adapter. The
                            // cast requires the item's context to be an Activity.
                            val intent = Intent(itemView.context, SignUpActivity::class.java)
                            (itemView.context as Activity).startActivityForResult(intent, 3000)
                        }
                    }
                }
                1 -> {
                    itemView.setOnClickListener {
                        val intent = Intent(itemView.context, ChangeLanguageActivity::class.java)
                        itemView.context.startActivity(intent)
                    }
                }
                2 -> {
                    itemView.setOnClickListener {
                        // Opens the store listing for this app's own package name through a market
                        // URI.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + itemView.context.packageName))
                        itemView.context.startActivity(intent)
                    }
                }
                3 -> {
                    itemView.setOnClickListener {
                        val intent = Intent(itemView.context, AboutActivity::class.java)
                        itemView.context.startActivity(intent)
                    }
                }
                4 -> {
                    itemView.setOnClickListener {
                        // Checks the distribution service type, then opens the ibbGooglePlayURL
                        // string resource as a view intent.
                        if (CheckServicesAvailable.getAvailableService(itemView.context) == DistributeType.GOOGLE_SERVICES) {
                            itemView.context.startActivity(Intent(Intent(Intent.ACTION_VIEW, Uri.parse(itemView.context.getString(R.string.ibbGooglePlayURL)))))
                        }else{
                            itemView.context.startActivity(Intent(Intent(Intent.ACTION_VIEW, Uri.parse(itemView.context.getString(R.string.ibbGooglePlayURL)))))
                        }
                    }
                }
                5 -> {
                    itemView.setOnClickListener {


                        // The dialog is built on the item's context cast to Activity. Its
                        // transparent window background lets the custom layout's own shape show.
                        val builder = CustomDialog(itemView.context as Activity)

                        builder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                        builder.setCancelable(true)
                        builder.setCanceledOnTouchOutside(true)
                        builder.show()


                        // Both buttons store the choice under permission/dataShared, relabel this
                        // row with the dataSharedPermission string filled with the dontAllow or
                        // allow text in parentheses, then close the dialog.
                        builder.button_cancel_alert!!.setOnClickListener {
                            val utilAPI = UtilAPI()
                            utilAPI.sharedPreferencesAddAllow(itemView.context, "permission", "dataShared", false)
                            binding.textviewMenuItemName.setText(itemView.context.getString(R.string.dataSharedPermission, "(" + itemView.context.getString(R.string.dontAllow) + ")"))

                            builder.dismiss()
                        }

                        // Same flow as the cancel button, but it stores true.
                        builder.button_ok_alert!!.setOnClickListener {

                            val utilAPI = UtilAPI()
                            utilAPI.sharedPreferencesAddAllow(itemView.context, "permission", "dataShared", true)
                            binding.textviewMenuItemName.setText(itemView.context.getString(R.string.dataSharedPermission, "(" + itemView.context.getString(R.string.allow) + ")"))

                            builder.dismiss()
                        }
                    }
                }
                6 -> {
                    itemView.setOnClickListener {
                        // Passes the page address, the title, a custom-font-size flag and a font
                        // size of 40 to WebViewActivity as extras.
                        val intent = Intent(itemView.context, WebViewActivity::class.java)
                        intent.putExtra("url", "https://cdn.example/app/kvkk_katmanli_aydinlatma_metni.html")
                        intent.putExtra("webViewName", itemView.context.getString(R.string.explicit_consent))
                        intent.putExtra("webViewCustomFontSize", true)
                        intent.putExtra("webViewFontSize", 40)
                        itemView.context.startActivity(intent)
                    }
                }
                7 -> {
                    itemView.setOnClickListener {
                        // Same extras as position 6, with the kvkk title and a different page.
                        val intent = Intent(itemView.context, WebViewActivity::class.java)
                        intent.putExtra("url", "https://cdn.example/app/kvkk_aydinlatma_metni.html")
                        intent.putExtra("webViewName", itemView.context.getString(R.string.kvkk))
                        intent.putExtra("webViewCustomFontSize", true)
                        intent.putExtra("webViewFontSize", 40)
                        itemView.context.startActivity(intent)
                    }
                }
            }
        }
    }
}
