/*
 * Shows bridge routes in a RecyclerView, one row per BridgesModel, with the route name coloured
 * and an icon chosen from the item's status. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder looks up the item by position and hands it to the holder's bindItems.
 * bridgesList is a public var that is read on every count and bind, so replacing or editing it
 * only shows once the adapter is notified.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.BridgesUI.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tr.gov.dorvonia.ibbceptrafik.MapTab.BridgesUI.model.BridgesModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.BridgesAdapterBinding

class BridgesAdapter(var bridgesList: ArrayList<BridgesModel>) :
    RecyclerView.Adapter<BridgesAdapter.ModelViewHolder>() {

    class ModelViewHolder(private val binding: BridgesAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Compares bridgeStatus by exact, case-sensitive string equality. Each branch sets three
         * things: the text colour, the contentDescription (route name plus a localized status
         * string, read by screen readers) and the background icon. Every branch must set all
         * three, because recycled holders would otherwise keep the previous row's values.
         */
        fun bindItems(item: BridgesModel) {
            binding.textviewBridgePlace.text = item.bridgeRouteName
            if (item.bridgeStatus == "AÇIK") {
                binding.textviewBridgePlace.setTextColor(Color.parseColor("#49B650"))
                binding.textviewBridgePlace.contentDescription =
                    ("${item.bridgeRouteName} ${binding.root.context.getString(R.string.traffic_clear)}")
                binding.imageviewTrafficSituation.setBackgroundResource(R.drawable.ic_traffic_clear_bridge)
            } else if (item.bridgeStatus == "AKICI") {
                binding.textviewBridgePlace.setTextColor(Color.parseColor("#E5CF8D"))
                binding.textviewBridgePlace.contentDescription =
                    ("${item.bridgeRouteName} ${binding.root.context.getString(R.string.traffic_flowing)}")
                binding.imageviewTrafficSituation.setBackgroundResource(R.drawable.ic_traffic_smooth_bridge)
            } else if (item.bridgeStatus == "YOĞUN") {
                binding.textviewBridgePlace.setTextColor(Color.parseColor("#E24C4B"))
                binding.textviewBridgePlace.contentDescription =
                    ("${item.bridgeRouteName} ${binding.root.context.getString(R.string.traffic_density_info)}")
                binding.imageviewTrafficSituation.setBackgroundResource(R.drawable.ic_traffic_dense_bridge)
            } else {
                binding.textviewBridgePlace.setTextColor(Color.parseColor("#000000"))
                binding.textviewBridgePlace.contentDescription =
                    ("${item.bridgeRouteName} ${binding.root.context.getString(R.string.no_traffic_info)}")
                binding.imageviewTrafficSituation.setBackgroundResource(R.drawable.ic_traffic_black_bridge)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        return ModelViewHolder(
            BridgesAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

    }

    override fun getItemCount(): Int {
        return bridgesList.size
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        // RecyclerView only asks for positions from 0 up to getItemCount, so this index stays
        // within bridgesList.
        val item = bridgesList[position]
        holder.bindItems(item)

    }
}
