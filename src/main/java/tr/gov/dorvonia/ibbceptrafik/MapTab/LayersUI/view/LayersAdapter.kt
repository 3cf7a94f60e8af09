/*
 * Supplies the rows of a layer list: each row shows a layer's name and an icon whose background
 * depends on whether that layer is selected. getView inflates a row only when no recycled view is
 * offered, and keeps the row's views in a holder stored in the view's tag. The adapter reads the
 * same ArrayList it was given, so it sees later changes to that list.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.LayersModel
import tr.gov.dorvonia.ibbceptrafik.R

class LayersAdapter(var context: Context, var layersModelList: ArrayList<LayersModel>) : BaseAdapter() {
    private class LayersViewHolder(row: View?) {
        val textview_layers_item: TextView = row?.findViewById(R.id.textview_layers_item) as TextView
        val imageview_layers_item: ImageView = row!!.findViewById(R.id.imageview_layers_item) as ImageView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val layer = layersModelList.get(position)
        var viewHolder: LayersViewHolder
        var view: View? = convertView
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layers_adapter, parent, false)
            viewHolder = LayersViewHolder(view)
            view.tag = viewHolder
        } else {
            viewHolder = view.tag as LayersViewHolder
        }
        viewHolder.textview_layers_item.text = layer.layerName
        // The tag always holds the unselected icon, even when the selected icon is drawn.
        viewHolder.imageview_layers_item.tag = layer.layerIconUrl
        // Both branches set the background and the description, so a recycled row never keeps the
        // previous layer's state.
        if (layer.boolSelected) {
            viewHolder.imageview_layers_item.setBackgroundResource(layer.layerSelectionIconUrl)
            viewHolder.imageview_layers_item.contentDescription = context.getString(R.string.selected)
        } else {
            viewHolder.imageview_layers_item.setBackgroundResource(layer.layerIconUrl)
            // With an empty description, screen readers announce nothing extra for unselected
            // layers.
            viewHolder.imageview_layers_item.contentDescription = ""
        }
        return view!!
    }

    override fun getItem(position: Int): Any {
        return layersModelList[position]
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the model's hashCode, not from the position, so it depends on how
        // LayersModel defines equality.
        return layersModelList[position].hashCode().toLong()
    }

    override fun getCount(): Int {
        return layersModelList.size
    }
}
