/*
 * Shows the profile screen and opens the sign-up screen each time its sign-up button is tapped.
 */
package tr.gov.dorvonia.ibbceptrafik.MenuTab.ProfileUI.view

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import tr.gov.dorvonia.ibbceptrafik.R

class ProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)


        // The button lookup must follow setContentView, because findViewById searches only the
        // layout already inflated.
        val buttonSignUp = findViewById<Button>(R.id.button_signup)
        buttonSignUp.setOnClickListener {
            startActivity(Intent(this@ProfileActivity, SignUpActivity::class.java))
        }

    }

}
