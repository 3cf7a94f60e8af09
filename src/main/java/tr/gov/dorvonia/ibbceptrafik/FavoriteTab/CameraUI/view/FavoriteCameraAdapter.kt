/*
 * Binds the favourite cameras to rows that show their names. A tap first checks connectivity, then
 * the camera module flag, and either hands the model to the host, shows an "unavailable" toast, or
 * shows the connection message. The list is held by reference, so the owner's changes appear after
 * a notify call.
 */
package tr.gov.dorvonia.ibbceptrafik.FavoriteTab.CameraUI.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.nordatec.atutilapi.UtilAPI

import tr.gov.dorvonia.ibbceptrafik.ConfigOptions
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.CameraUI.model.FavoriteCameraModel
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.FavoritesUI.datatransfer.DataTransfer
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.FavoriteCameraAdapterBinding

/**
 * A tapped camera is handed to the hosting activity (DataTransfer) when online and the camera
 * module is available.
 */
class FavoriteCameraAdapter(var favoriteCameraList: ArrayList<FavoriteCameraModel>) : RecyclerView.Adapter<FavoriteCameraAdapter.ModelViewHolder>() {

    class ModelViewHolder(private val binding: FavoriteCameraAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(favoriteCameraModel: FavoriteCameraModel) {
            // Only the name is shown; the id stays in the model for the tap handler.
            binding.textviewFavoriteCameraName.text = favoriteCameraModel.favorite_Name
        }
    }

    /**
     * One toast is kept per adapter, and the previous one is cancelled first, so repeated taps
     * replace the message instead of queueing it.
     */
    private var activeToast: Toast? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        val binding = FavoriteCameraAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        val context = holder.itemView.context
        val model = favoriteCameraList[position]
        holder.bindItems(model)

        // The listener is set again on every bind and captures this position's model, so a
        // recycled row opens the camera it now shows.
        holder.itemView.setOnClickListener {
            // A new UtilAPI is made on every tap. Connectivity is checked first, so an offline
            // user sees the connection message even when the module is off.
            if (UtilAPI().isNetworkAvailable(context)) {
                // ConfigOptions.moduleAvailability must be set before any tap; the !! throws while
                // it is null.
                if (ConfigOptions.moduleAvailability!!.cameraAvailable) {
                    (it.context as DataTransfer).dataTransferCamera(model)
                } else {
                    activeToast?.cancel()
                    activeToast = Toast.makeText(context, R.string.featureUnavailable, Toast.LENGTH_SHORT)
                    activeToast?.show()
                }
            } else {
                UtilAPI().informationPopUp(context, context.getString(R.string.pleaseCheckYourInternetConnection))
            }
        }
    }

    override fun getItemCount(): Int {
        // The count is read from the shared list on each layout, so it follows the list's current
        // size.
        return favoriteCameraList.size
    }
}
