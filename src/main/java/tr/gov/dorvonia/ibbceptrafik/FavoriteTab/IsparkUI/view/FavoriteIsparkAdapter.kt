/*
 * Lists saved favorite park entries and, on a tap, hands the tapped entry to the hosting activity.
 * onCreateViewHolder inflates each row, and onBindViewHolder fills in its name and attaches a
 * click listener. The listener checks the network first, then module availability, before it
 * passes the entry through DataTransfer. Otherwise it shows a toast or popup.
 */
package tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsparkUI.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.nordatec.atutilapi.UtilAPI

import java.util.ArrayList

import tr.gov.dorvonia.ibbceptrafik.ConfigOptions
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.FavoritesUI.datatransfer.DataTransfer
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsparkUI.model.FavoriteIsparkModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.FavoriteIsparkAdapterBinding

class FavoriteIsparkAdapter(var favoriteIsparkList: ArrayList<FavoriteIsparkModel>) : RecyclerView.Adapter<FavoriteIsparkAdapter.ModelViewHolder>() {
    var dataTransfer: DataTransfer? = null
    /**
     * Keeps the last toast so repeated taps cancel it before showing the next, instead of queuing
     * messages.
     */
    private var activeToast: Toast? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ModelViewHolder {
        val binding = FavoriteIsparkAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ModelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return favoriteIsparkList.size
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        val context = holder.itemView.context
        holder.bindItems(favoriteIsparkList[position])
        // set a click listener on the recyclerview item
        holder.itemView.setOnClickListener { view: View ->
            val api = UtilAPI()
            if (api.isNetworkAvailable(context)) {
                // moduleAvailability is force-unwrapped, so it must be loaded before any row is
                // tapped or the tap throws.
                if (ConfigOptions.moduleAvailability!!.layerList.isparkAvailable) {
                    // The view's context is cast to DataTransfer, so the hosting activity must
                    // implement it or the cast throws ClassCastException.
                    dataTransfer = view.context as DataTransfer
                    dataTransfer!!.dataTransferIspark(favoriteIsparkList[position])
                } else {
                    if (activeToast != null) activeToast!!.cancel()
                    activeToast = Toast.makeText(
                        holder.itemView.context,
                        R.string.featureUnavailable,
                        Toast.LENGTH_SHORT
                    )
                    if (activeToast != null) activeToast!!.show()
                }
            } else {
                // Without a network connection, only this popup appears and module availability is
                // not checked.
                UtilAPI().informationPopUp(
                    context,
                    context.getString(R.string.pleaseCheckYourInternetConnection)
                )
            }
        }
    }

    /**
     * The class for the cards - else: A recycler view includes cards that called ViewHolder
     */
    class ModelViewHolder(private val binding: FavoriteIsparkAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItems(favoriteIsparkModel: FavoriteIsparkModel) {
            // Only the park name is shown on each row.
            binding.textviewFavoriteIsparkName.text =
                favoriteIsparkModel.favorite_ParkName
        }
    } // end of the ModelViewHolder class
}
