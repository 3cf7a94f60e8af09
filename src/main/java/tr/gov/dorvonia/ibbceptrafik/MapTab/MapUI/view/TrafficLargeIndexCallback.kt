/*
 * Receives the traffic index response and copies the general (TI), European (TI_Av) and Anatolian
 * (TI_An) values into MapFragment. For each value it sets the numeric field, the colour band and
 * the percent label, then rebuilds the three accessibility descriptions. Failures and unsuccessful
 * responses only log. Any exception, including one from a null body, is caught and logged.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.trafficapi.trafficindex.dto.TrafficLargeIndexDTO

class TrafficLargeIndexCallback(private val mapFragment: MapFragment) :
    Callback<TrafficLargeIndexDTO> {

    override fun onFailure(call: Call<TrafficLargeIndexDTO>, t: Throwable) {
        Log.d("Error - ", "Traffic Index Error")
    }

    override fun onResponse(
        call: Call<TrafficLargeIndexDTO>,
        response: Response<TrafficLargeIndexDTO>,
    ) {

        try {

            val binding = mapFragment.binding

            val fragment = mapFragment

            if (response.isSuccessful) {

                // A value of 0 shows "%-" with the zero colour and leaves the numeric field at its
                // previous value. Example: TI 35 sets the field to 35, the label to "%35" and the
                // twenty-thirtynine colour. A later TI of 0 shows "%-". A null body throws on !!
                // and is caught below.
                if (response.body()!!.TI == 0) {
                    fragment.trafficDensityString = "-"
                    fragment.setTrafficDensityBackground(fragment.trafficColorImage, 0)
                    binding.textviewTrafficPercent.text = "%${fragment.trafficDensityString}"
                } else {
                    fragment.trafficDensity = response.body()!!.TI
                    fragment.setTrafficDensityBackground(
                        fragment.trafficColorImage,
                        fragment.trafficDensity
                    )
                    binding.textviewTrafficPercent.text = "%${fragment.trafficDensity}"
                }

                if (response.body()!!.TI_Av == 0) {
                    fragment.trafficAvDensityString = "-"
                    fragment.setTrafficDensityBackground(fragment.trafficColorImageAv, 0)
                    binding.textviewTrafficPercentAv.text = "%${fragment.trafficAvDensityString}"
                } else {
                    fragment.trafficAvDensity = response.body()!!.TI_Av
                    fragment.setTrafficDensityBackground(
                        fragment.trafficColorImageAv,
                        fragment.trafficAvDensity
                    )
                    binding.textviewTrafficPercentAv.text = "%${fragment.trafficAvDensity}"
                }

                if (response.body()!!.TI_An == 0) {
                    fragment.trafficAnDensityString = "-"
                    fragment.setTrafficDensityBackground(fragment.trafficColorImageAn, 0)
                    binding.textviewTrafficPercentAn.text = "%${fragment.trafficAnDensityString}"
                } else {
                    fragment.trafficAnDensity = response.body()!!.TI_An
                    fragment.setTrafficDensityBackground(
                        fragment.trafficColorImageAn,
                        fragment.trafficAnDensity
                    )
                    binding.textviewTrafficPercentAn.text = "%${fragment.trafficAnDensity}"
                }

                // The descriptions are built from the numeric fields, not from the label text.
                // Each one is the side name, then traffic_density, then % and the number.
                binding.textviewTrafficPercent.contentDescription =
                    "${fragment.getString(R.string.general)}${fragment.getString(R.string.traffic_density)} %${fragment.trafficDensity}"
                binding.textviewTrafficPercentAn.contentDescription =
                    "${fragment.getString(R.string.anatolian_side)}${fragment.getString(R.string.traffic_density)} %${fragment.trafficAnDensity}"
                binding.textviewTrafficPercentAv.contentDescription =
                    "${fragment.getString(R.string.european_side)}${fragment.getString(R.string.traffic_density)} %${fragment.trafficAvDensity}"

            } else {
                Log.d("Error - ", "Traffic Index Error")
            }

        } catch (e: Exception) {
            Log.d("Error - ", "Traffic Index Error")
        }
    }
}
