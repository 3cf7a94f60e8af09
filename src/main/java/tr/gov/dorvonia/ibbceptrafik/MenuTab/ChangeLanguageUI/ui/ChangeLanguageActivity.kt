/*
 * Shows a three-row language picker and applies the language the user taps. onCreate reads the
 * stored language code and builds a list of ChangeLanguageModel rows in a fixed Turkish, English,
 * Arabic order, with exactly one row marked selected. It then binds that list to the list view
 * through ChangeLanguageAdapter. A row click rebuilds the list with the clicked row selected and
 * rebinds it through reloadAllData. It then passes the matching code to LocaleHelper.setLocale,
 * stores the code through UtilAPI and calls LocaleHelper.restartApp.
 */
package tr.gov.dorvonia.ibbceptrafik.MenuTab.ChangeLanguageUI.ui

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.nordatec.atutilapi.UtilAPI
import java.util.ArrayList
import tr.gov.dorvonia.ibbceptrafik.MenuTab.ChangeLanguageUI.model.ChangeLanguageModel
import tr.gov.dorvonia.ibbceptrafik.MenuTab.ChangeLanguageUI.utils.LocaleHelper
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.ActivityChangeLanguageBinding

class ChangeLanguageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChangeLanguageBinding

    /**
     * Replaced by a new instance on every reloadAllData call, so it stays null only if building it
     * in onCreate threw.
     */
    var changeLanguageAdapter: ChangeLanguageAdapter? = null

    /**
     * Shared by onCreate and the click handler; indexes 0, 1 and 2 must stay Turkish, English and
     * Arabic, because the click handler maps row positions to language codes by index.
     */
    var changeLanguageArrayList = ArrayList<ChangeLanguageModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChangeLanguageBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Pads the root by the combined system bar, navigation bar and display cutout insets so
        // content is not drawn beneath them; returning CONSUMED stops these insets from being
        // passed on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBarInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.navigationBars() or
                        WindowInsetsCompat.Type.displayCutout()
            )

            view.setPadding(
                systemBarInsets.left,
                systemBarInsets.top,
                systemBarInsets.right,
                systemBarInsets.bottom
            )
            WindowInsetsCompat.CONSUMED
        }

        imageviewChangeLanguageBackClick()

        val utilAPI = UtilAPI()
        // Marks the row whose code matches the stored value; for example, a stored "en" gives
        // Turkish false, English true and Arabic false, and the stored value is read again for
        // each branch that is checked.
        if (utilAPI.sharedPreferencesGetLanguage(this@ChangeLanguageActivity, "lang", "language") == "tr") {
            changeLanguageArrayList.add(ChangeLanguageModel(getString(R.string.turkish), true))
            changeLanguageArrayList.add(ChangeLanguageModel(getString(R.string.english), false))
            changeLanguageArrayList.add(ChangeLanguageModel(getString(R.string.arabic), false))
        } else if (UtilAPI().sharedPreferencesGetLanguage(this@ChangeLanguageActivity, "lang", "language") == "en") {
            changeLanguageArrayList.add(ChangeLanguageModel(getString(R.string.turkish), false))
            changeLanguageArrayList.add(ChangeLanguageModel(getString(R.string.english), true))
            changeLanguageArrayList.add(ChangeLanguageModel(getString(R.string.arabic), false))
        } else if (UtilAPI().sharedPreferencesGetLanguage(this@ChangeLanguageActivity, "lang", "language") == "ar") {
            changeLanguageArrayList.add(ChangeLanguageModel(getString(R.string.turkish), false))
            changeLanguageArrayList.add(ChangeLanguageModel(getString(R.string.english), false))
            changeLanguageArrayList.add(ChangeLanguageModel(getString(R.string.arabic), true))
        } else {
            // Any other stored value, including none saved yet, falls back to Turkish as the
            // selected row.
            changeLanguageArrayList.add(ChangeLanguageModel(getString(R.string.turkish), true))
            changeLanguageArrayList.add(ChangeLanguageModel(getString(R.string.english), false))
            changeLanguageArrayList.add(ChangeLanguageModel(getString(R.string.arabic), false))
        }

        // A failure while building or attaching the adapter is only logged, so the list view is
        // left without this adapter and onCreate carries on.
        try {
            changeLanguageAdapter = ChangeLanguageAdapter(
                this@ChangeLanguageActivity,
                changeLanguageArrayList
            )

            binding.listviewChangeLanguage.adapter = changeLanguageAdapter
        } catch (ex: Exception) {
            Log.d("Error - ", "Change Language Activity Error")
        }

        val self = this
        // pos is the row index, so 0, 1 and 2 choose Turkish, English and Arabic; any other
        // position matches no branch and does nothing.
        binding.listviewChangeLanguage.setOnItemClickListener { arg0, arg1, pos, id ->
            when(pos) {
                0 -> {
                    // Clearing first keeps the list at exactly three rows, with only the clicked
                    // row flagged as selected.
                    self.changeLanguageArrayList.clear()

                    self.changeLanguageArrayList.add(ChangeLanguageModel(self.getString(R.string.turkish), true))
                    self.changeLanguageArrayList.add(ChangeLanguageModel(self.getString(R.string.english), false))
                    self.changeLanguageArrayList.add(ChangeLanguageModel(self.getString(R.string.arabic), false))

                    reloadAllData(self.changeLanguageArrayList)

                    // The locale is applied and the code is saved before restartApp runs, so the
                    // value onCreate reads on its next run is already "tr".
                    LocaleHelper.setLocale(self, "tr")
                    UtilAPI().sharedPreferencesAddLanguage(self, "lang", "language", "tr")
                    LocaleHelper.restartApp(self)

                }

                1 -> {
                    self.changeLanguageArrayList.clear()

                    self.changeLanguageArrayList.add(ChangeLanguageModel(self.getString(R.string.turkish), false))
                    self.changeLanguageArrayList.add(ChangeLanguageModel(self.getString(R.string.english), true))
                    self.changeLanguageArrayList.add(ChangeLanguageModel(self.getString(R.string.arabic), false))

                    reloadAllData(self.changeLanguageArrayList)

                    // Same order as the Turkish branch, with "en" as the applied and stored code.
                    LocaleHelper.setLocale(self, "en")
                    UtilAPI().sharedPreferencesAddLanguage(self, "lang", "language", "en")
                    LocaleHelper.restartApp(self)
                }

                2 -> {
                    self.changeLanguageArrayList.clear()

                    self.changeLanguageArrayList.add(ChangeLanguageModel(self.getString(R.string.turkish), false))
                    self.changeLanguageArrayList.add(ChangeLanguageModel(self.getString(R.string.english), false))
                    self.changeLanguageArrayList.add(ChangeLanguageModel(self.getString(R.string.arabic), true))

                    reloadAllData(self.changeLanguageArrayList)

                    // Same order again, with "ar" as the applied and stored code.
                    LocaleHelper.setLocale(self, "ar")
                    UtilAPI().sharedPreferencesAddLanguage(self, "lang", "language", "ar")
                    LocaleHelper.restartApp(self)
                }


            }
        }

    }

    /**
     * Builds a fresh adapter over the given list and sets it on the list view, so every row is
     * drawn again from the new selection flags.
     */
    private fun reloadAllData(myChangeLanguageArrayList:ArrayList<ChangeLanguageModel>) {
        changeLanguageAdapter = ChangeLanguageAdapter(
            this@ChangeLanguageActivity,
            myChangeLanguageArrayList
        )

        binding.listviewChangeLanguage.adapter = changeLanguageAdapter
    }

    /**
     * Sends clicks on the back image to the activity's default back handling.
     */
    private fun imageviewChangeLanguageBackClick() {
        binding.imageviewChangeLanguageBack.setOnClickListener {
            super.onBackPressed()
        }
    }
}
