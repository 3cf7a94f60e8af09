/*
 * Binds a list of SettingsModel labels to rows of the settings RecyclerView. The adapter inflates
 * one settings_adapter row per holder and reports the list size as the item count. On bind it
 * hands the model and its position to ModelViewHolder, which writes the label into its TextView.
 */
package tr.gov.dorvonia.ibbceptrafik.MenuTab.SettingsUI.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tr.gov.dorvonia.ibbceptrafik.MenuTab.SettingsUI.model.SettingsModel
import tr.gov.dorvonia.ibbceptrafik.R

class SettingsAdapter(val settingsList: List<SettingsModel>) : RecyclerView.Adapter<SettingsAdapter.ModelViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.settings_adapter, parent, false)
        return ModelViewHolder(inflatedView)
    }
    override fun getItemCount(): Int {
        return settingsList.size
    }
    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        holder.bindItems(settingsList[position],position)
    }
    class ModelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once when the holder is created, so rebinding the holder for another position
         * reuses the same TextView.
         */
        val settingsItemName: TextView = view.findViewById(R.id.textview_settings_name)
        fun bindItems(item: SettingsModel,position:Int) {
            settingsItemName.text = item.settingsItemName
            if (position==1 ){
                itemView.setOnClickListener {
                }
            }
        }
    }
}
