/*
 * Binds each WeatherModel in weatherFeatures to one row of a RecyclerView. onCreateViewHolder
 * inflates a row binding, and onBindViewHolder takes the item at the given position and passes it
 * to ModelViewHolder.bindItems. bindItems fills the number fields, picks an icon and a label from
 * iconType, and then merges the row into a single accessibility node with one combined
 * description. The row count follows the list size. Because weatherFeatures is a var, another list
 * can be assigned, but assigning it does not notify the RecyclerView by itself.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.WeatherUI.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tr.gov.dorvonia.ibbceptrafik.MapTab.WeatherUI.model.WeatherModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.WeatherAdapterBinding

class WeatherAdapter(
    var weatherFeatures: List<WeatherModel>,
): RecyclerView.Adapter<WeatherAdapter.ModelViewHolder>(){

    /**
     * The holder keeps the generated binding so that bindItems can reach the row's views without
     * looking them up again.
     */
    class ModelViewHolder(view: WeatherAdapterBinding) : RecyclerView.ViewHolder(view.root) {

        private val binding = view

        fun bindItems(item: WeatherModel, position: Int) {
            binding.textviewWeatherStationName.text = item.countyName
            binding.textviewTemperature.text = item.temperature.toString()
            binding.textviewMoisture.text = item.humidity.toString()
            binding.textviewWindSpeed.text = item.windSpeed.toString()
            // Exactly 0.0 is shown as "0" instead of "0.0"; any other value is shown as the Double
            // prints, for example 1.5 stays "1.5".
            if (item.precipitation == 0.0) {
                binding.textviewRainfall.text = item.precipitation.toInt().toString()
            } else {
                binding.textviewRainfall.text = item.precipitation.toString()
            }
            // Codes 01 to 03 use a sun or moon icon depending on the d/n suffix. From 04 on, the
            // day and night codes share the same icon and label. 02 and 03 are shown the same way.
            when (item.iconType) {
                "01d" -> {
                    binding.imageviewWeatherConditions.setImageResource(R.drawable.ic_sunny)
                    binding.textviewWeatherType.setText(itemView.context.getString(R.string.sunny))
                }

                "01n" -> {
                    binding.imageviewWeatherConditions.setImageResource(R.drawable.ic_clearmoon)
                    binding.textviewWeatherType.setText(itemView.context.getString(R.string.sunny))
                }

                "02d" -> {
                    binding.imageviewWeatherConditions.setImageResource(R.drawable.ic_partlycloudy)
                    binding.textviewWeatherType.setText(itemView.context.getString(R.string.lessCloudy))
                }

                "02n" -> {
                    binding.imageviewWeatherConditions.setImageResource(R.drawable.ic_partly_cloudy_moon)
                    binding.textviewWeatherType.setText(itemView.context.getString(R.string.lessCloudy))
                }

                "03d" -> {
                    binding.imageviewWeatherConditions.setImageResource(R.drawable.ic_partlycloudy)
                    binding.textviewWeatherType.setText(itemView.context.getString(R.string.lessCloudy))
                }

                "03n" -> {
                    binding.imageviewWeatherConditions.setImageResource(R.drawable.ic_partly_cloudy_moon)
                    binding.textviewWeatherType.setText(itemView.context.getString(R.string.lessCloudy))
                }

                "04d", "04n" -> {
                    binding.imageviewWeatherConditions.setImageResource(R.drawable.ic_cloudy)
                    binding.textviewWeatherType.setText(itemView.context.getString(R.string.partlyCloudy))
                }

                "09d" -> {
                    binding.imageviewWeatherConditions.setImageResource(R.drawable.ic_cloudyrainy)
                    binding.textviewWeatherType.setText(itemView.context.getString(R.string.rainy))
                }

                "09n" -> {
                    binding.imageviewWeatherConditions.setImageResource(R.drawable.ic_cloudyrainy)
                    binding.textviewWeatherType.setText(itemView.context.getString(R.string.rainy))
                }

                "10d" -> {
                    binding.imageviewWeatherConditions.setImageResource(R.drawable.ic_cloudyrainy)
                    binding.textviewWeatherType.setText(itemView.context.getString(R.string.rainy))
                }

                "10n" -> {
                    binding.imageviewWeatherConditions.setImageResource(R.drawable.ic_cloudyrainy)
                    binding.textviewWeatherType.setText(itemView.context.getString(R.string.rainy))
                }

                "11d" -> {
                    binding.imageviewWeatherConditions.setImageResource(R.drawable.ic_thunder)
                    binding.textviewWeatherType.setText(itemView.context.getString(R.string.thunder))
                }

                "11n" -> {
                    binding.imageviewWeatherConditions.setImageResource(R.drawable.ic_thunder)
                    binding.textviewWeatherType.setText(itemView.context.getString(R.string.thunder))
                }

                "13d" -> {
                    binding.imageviewWeatherConditions.setImageResource(R.drawable.ic_cloudysnowy)
                    binding.textviewWeatherType.setText(itemView.context.getString(R.string.snow))
                }

                "13n" -> {
                    binding.imageviewWeatherConditions.setImageResource(R.drawable.ic_cloudysnowy)
                    binding.textviewWeatherType.setText(itemView.context.getString(R.string.snow))
                }

                "50d" -> {
                    binding.imageviewWeatherConditions.setImageResource(R.drawable.ic_cloudyfoggy)
                    binding.textviewWeatherType.setText(itemView.context.getString(R.string.cloudyFoggy))
                }

                "50n" -> {
                    binding.imageviewWeatherConditions.setImageResource(R.drawable.ic_cloudyfoggy)
                    binding.textviewWeatherType.setText(itemView.context.getString(R.string.cloudyFoggy))
                }

                else -> {
                    // Only the label is set here; the image view is left as it was.
                    binding.textviewWeatherType.setText(itemView.context.getString(R.string.error))
                }
            }

            // The child views are hidden from accessibility so a screen reader does not stop on
            // each field separately; the root below speaks for the whole row.
            binding.textviewWeatherStationName.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            binding.textviewTemperature.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            binding.textviewMoisture.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            binding.textviewWindSpeed.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            binding.textviewRainfall.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            binding.textviewWeatherType.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            binding.imageviewWeatherConditions.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)

            binding.root.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            // This is built after the when block, so textviewWeatherType.text already holds this
            // item's label. trimIndent removes the common indentation and the blank first and last
            // lines, leaving one fact per line. For example, humidity 65 reads as the humidity
            // string followed by "%65". Precipitation is inserted as the raw Double, so zero is
            // read as "0.0", unlike the text view.
            binding.root.contentDescription = """
                ${item.countyName}
                ${binding.textviewWeatherType.text}
                ${item.temperature} ${itemView.context.getString(R.string.degree)}
                ${itemView.context.getString(R.string.humidity)} %${item.humidity}
                ${itemView.context.getString(R.string.wind_speed)} ${item.windSpeed} ${itemView.context.getString(R.string.kilometer_per_hour)}
                ${itemView.context.getString(R.string.rain_amount)} ${item.precipitation} ${itemView.context.getString(R.string.millimeter_per_hour)}
                """.trimIndent()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself; parent
        // is passed only so the layout parameters are resolved.
        return ModelViewHolder(
            WeatherAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }

    override fun getItemCount(): Int {
        // An empty list gives zero rows, and onBindViewHolder is then never called.
        return weatherFeatures.count()
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        // Position indexes the list directly, so the rows follow the list's current order, which
        // is the sorted order set by the activity.
        val weatherFeature: WeatherModel = weatherFeatures[position]
        holder.bindItems(weatherFeature, position)
    }
}
