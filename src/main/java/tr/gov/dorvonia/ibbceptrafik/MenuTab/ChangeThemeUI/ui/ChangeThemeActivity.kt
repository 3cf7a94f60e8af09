/*
 * Shows a light/dark theme picker that reads the stored theme value, marks the current choice and
 * applies the matching night mode. onCreate inflates the binding, then changeThemeControl sets the
 * check marks and option listeners, then the back icon listener is attached. Choosing the unmarked
 * option stores 1 or 2 under "changeTheme"/"theme" and restarts the app through LocaleHelper.
 */
package tr.gov.dorvonia.ibbceptrafik.MenuTab.ChangeThemeUI.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.nordatec.atutilapi.UtilAPI
import tr.gov.dorvonia.ibbceptrafik.MenuTab.ChangeLanguageUI.utils.LocaleHelper
import tr.gov.dorvonia.ibbceptrafik.databinding.ActivityChangeThemeBinding

class ChangeThemeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityChangeThemeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChangeThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        changeThemeControl()
        imageviewChangeThemeBackClick()
    }
    private fun changeThemeControl(){
        val themeValue = UtilAPI().sharedPreferencesGetTheme(this,"changeTheme","theme")

        // Only a stored value of 2 selects dark; any other value falls through to light.
        if (themeValue==2){
            binding.imageviewChangeDarkThemeCheck.visibility = View.VISIBLE
            binding.imageviewChangeLightThemeCheck.visibility = View.GONE

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }else{
            binding.imageviewChangeDarkThemeCheck.visibility = View.GONE
            binding.imageviewChangeLightThemeCheck.visibility = View.VISIBLE

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        binding.relativeChangeLightTheme.setOnClickListener{
            // The check mark's visibility shows which theme is active, so tapping the current
            // option stores nothing and skips the restart.
            if(binding.imageviewChangeLightThemeCheck.visibility==View.GONE) {
                UtilAPI().sharedPreferencesAddTheme(this,"changeTheme","theme",1)
                LocaleHelper.restartApp(this)
            }
        }

        binding.relativeChangeDarkTheme.setOnClickListener{
            if(binding.imageviewChangeDarkThemeCheck.visibility==View.GONE) {
                UtilAPI().sharedPreferencesAddTheme(this,"changeTheme","theme",2)
                LocaleHelper.restartApp(this)
            }
        }


    }

    private fun imageviewChangeThemeBackClick(){
        binding.imageviewChangeThemeBack.setOnClickListener{
            // Tapping the back icon runs the default back handling.
            super.onBackPressed()
        }
    }
}
