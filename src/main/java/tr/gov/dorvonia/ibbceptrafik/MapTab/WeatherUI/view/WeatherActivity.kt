/*
 * Shows the weather entries held in the shared MapConstant.weatherList as a scrolling list.
 * onCreate inflates the layout, pads the root by the system bar, navigation bar and cutout insets,
 * and wires the back image. It then sorts the shared list in place with
 * CompareWeatherAlphabetically and hands it to WeatherAdapter. When the list is null no adapter is
 * set, so the list area stays empty.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.WeatherUI.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.constant.MapConstant
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.listener.CompareWeatherAlphabetically
import tr.gov.dorvonia.ibbceptrafik.MapTab.WeatherUI.model.WeatherModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.ActivityWeatherBinding

class WeatherActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWeatherBinding
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var weatherAdapter: RecyclerView.Adapter<*>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeatherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The padding equals the union of the three inset types; returning CONSUMED stops the
        // insets from being passed on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.navigationBars()
                        or WindowInsetsCompat.Type.displayCutout()
            )
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            WindowInsetsCompat.CONSUMED
        }
        imageviewWeatherBackClick()
        viewManager = LinearLayoutManager(this)
        binding.recyclerviewWeather.setHasFixedSize(true)
        binding.recyclerviewWeather.layoutManager = viewManager
        if (MapConstant.weatherList != null) {
            // Collections.sort reorders the shared list itself, so any other reader of
            // MapConstant.weatherList also sees the comparator's order afterwards.
            Collections.sort(
                MapConstant.weatherList,
                CompareWeatherAlphabetically()
            )
            // The cast does not copy, so the adapter shows this same list object.
            weatherAdapter = WeatherAdapter(MapConstant.weatherList as List<WeatherModel>)
            binding.recyclerviewWeather.adapter = weatherAdapter
        }
        setupAccessibility()
    }

    /**
     * An image has no text of its own, so without this description a screen reader has nothing to
     * announce for the back button.
     */
    fun setupAccessibility(){
        binding.imageviewWeatherBack.contentDescription = getString(R.string.previous)
    }

    //geri düğmesine tıklanmasıyla birlikte önceki sayfaya geçiş yapılır.
    private fun imageviewWeatherBackClick() {
        // The click runs the activity's inherited back handling.
        binding.imageviewWeatherBack.setOnClickListener {
            super.onBackPressed()
        }
    }

}
