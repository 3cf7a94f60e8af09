/*
 * Shows the settings screen: a back button and a vertical list of setting labels. onCreate
 * inflates the view binding, sets it as content, wires the back button, then fills the
 * RecyclerView with the labels from getSettingsModels through SettingsAdapter.
 */
package tr.gov.dorvonia.ibbceptrafik.MenuTab.SettingsUI.view

import android.app.Activity
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tr.gov.dorvonia.ibbceptrafik.MenuTab.SettingsUI.model.SettingsModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.ActivitySettingsBinding

class SettingsActivity : Activity() {
    private lateinit var binding: ActivitySettingsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        imageviewSettingsBackClick()
        // Must follow setContentView; before it the lookup returns null and the next line throws.
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview_settings)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = SettingsAdapter(getSettingsModels())
    }
    /**
     * Builds a new list on each call; the add order fixes each label's adapter position, and the
     * adapter treats position 1, the second label, specially.
     */
    fun getSettingsModels(): MutableList<SettingsModel> {
        val settingsModels: MutableList<SettingsModel> = mutableListOf()
        settingsModels.add(SettingsModel("Bildirim gönder."))
        settingsModels.add(SettingsModel("Konum bilgileri izni"))
        settingsModels.add(SettingsModel("Veri kullanım bilgileri izni"))
        settingsModels.add(SettingsModel("Canlı trafik kamera"))
        settingsModels.add(SettingsModel("Canlı trafik protokol"))
        return settingsModels
    }
    private fun imageviewSettingsBackClick(){
        binding.imageviewSettingsBack.setOnClickListener {
            // Runs the default back handling, which finishes this activity.
            super.onBackPressed()
        }
    }
}
