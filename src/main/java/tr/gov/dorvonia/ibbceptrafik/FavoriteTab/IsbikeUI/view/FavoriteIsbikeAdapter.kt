/*
 * Binds a list of favorite bike-station models into rows that show each name, and handles taps on
 * those rows. A tap first checks the network through UtilAPI; without a connection it shows an
 * information popup. With a connection it checks the isbike flag in ConfigOptions. If the flag is
 * on, it passes the tapped model to the hosting context as a DataTransfer; otherwise it shows a
 * short toast. The list is held by reference, so the owner's later changes appear after a notify
 * call.
 */
package tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsbikeUI.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.nordatec.atutilapi.UtilAPI

import tr.gov.dorvonia.ibbceptrafik.ConfigOptions
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.FavoritesUI.datatransfer.DataTransfer
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.IsbikeUI.model.FavoriteIsbikeModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.FavoriteIsbikeAdapterBinding

class FavoriteIsbikeAdapter(var favoriteIsbikeList: ArrayList<FavoriteIsbikeModel>) : RecyclerView.Adapter<FavoriteIsbikeAdapter.ModelViewHolder>() {

    class ModelViewHolder(private val binding: FavoriteIsbikeAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems (favoriteIsbikeModel: FavoriteIsbikeModel) {
            binding.textviewFavoriteIsbikeName.text = favoriteIsbikeModel.favorite_Name
        }

    }

    /**
     * Set on each allowed tap by casting the clicked view's context. That context must implement
     * DataTransfer, or the cast throws ClassCastException.
     */
    var dataTransfer: DataTransfer? = null
    /**
     * Kept so that each new toast cancels the previous one, rather than stacking messages when the
     * user taps quickly.
     */
    private var activeToast : Toast? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        val binding = FavoriteIsbikeAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        val context = holder.itemView.context
        val model = favoriteIsbikeList[position]
        holder.bindItems(model)

        // A new listener replaces the old one on every bind, so a recycled row acts on the model
        // it is currently showing.
        holder.itemView.setOnClickListener {

            val utilAPI = UtilAPI()
            if(utilAPI.isNetworkAvailable(context)){
                // moduleAvailability is dereferenced with !!, so a tap throws if the availability
                // data has not been loaded.
                if (ConfigOptions.moduleAvailability!!.layerList.isbikeAvailable)
                    run {
                        dataTransfer = it.context as DataTransfer
                        dataTransfer!!.dataTransferIsbike(favoriteIsbikeList.get(position))
                    }
                else {
                    activeToast?.cancel()
                    activeToast = Toast.makeText(holder.itemView.context,
                        R.string.featureUnavailable,
                        Toast.LENGTH_SHORT)
                    activeToast?.show()

                }
            }else{
                val popUpAPI = UtilAPI()
                popUpAPI.informationPopUp(context,context.getString(R.string.pleaseCheckYourInternetConnection))
            }

        }
    }

    override fun getItemCount(): Int {
        return favoriteIsbikeList.size
    }


}
