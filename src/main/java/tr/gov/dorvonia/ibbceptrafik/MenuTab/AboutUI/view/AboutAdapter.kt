/*
 * Binds each AboutModel in the given list to one about_adapter row that shows its aboutItemName.
 * The row count follows the list size, and the list is read at bind time, so later changes to it
 * appear only after the adapter is notified.
 */
package tr.gov.dorvonia.ibbceptrafik.MenuTab.AboutUI.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tr.gov.dorvonia.ibbceptrafik.MenuTab.AboutUI.model.AboutModel
import tr.gov.dorvonia.ibbceptrafik.R

class AboutAdapter(val aboutList: MutableList<AboutModel>) :
    RecyclerView.Adapter<AboutAdapter.ModelViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutAdapter.ModelViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // applies its layout params.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.about_adapter,parent,false)
        return ModelViewHolder(v)
    }

    override fun getItemCount(): Int {
        return aboutList.size
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        holder.bindItems(aboutList[position],position)
    }

    class ModelViewHolder(v: View) : RecyclerView.ViewHolder(v){
        val aboutItemName: TextView = v.findViewById(R.id.textview_about_item_name)

        fun bindItems(item: AboutModel, position: Int){
            aboutItemName.text = item.aboutItemName
        }
    }


}
