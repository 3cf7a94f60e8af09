package tr.gov.dorvonia.ibbceptrafik.MenuTab.ProfileUI.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.nordatec.atutilapi.UtilAPI

import tr.gov.dorvonia.ibbceptrafik.MainConstant
import tr.gov.dorvonia.ibbceptrafik.MenuTab.AboutUI.view.WebViewActivity
import tr.gov.dorvonia.ibbceptrafik.MenuTab.ProfileUI.model.SignUpModel
import tr.gov.dorvonia.ibbceptrafik.MenuTab.ProfileUI.viewmodel.SignUpViewModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.ActivitySignupBinding
import tr.gov.dorvonia.trafficapi.profile.request.SignUpRequest

class SignUpActivity : AppCompatActivity(){

    private lateinit var binding: ActivitySignupBinding
    private var boolKvkk = false
    private var boolExplicitConsent = false
    var signUpViewModel: SignUpViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupBinding.inflate(layoutInflater)
        setContentView(binding.root)



        // The root is padded by the system bar, navigation bar and display cutout insets so the
        // form is not drawn under them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.navigationBars()
                        or WindowInsetsCompat.Type.displayCutout()
            )

            view.setPadding(
                systemInsets.left,
                systemInsets.top,
                systemInsets.right,
                systemInsets.bottom
            )

            // Returning CONSUMED stops child views from receiving the same insets and padding
            // themselves again.
            WindowInsetsCompat.CONSUMED
        }

        /*
        The function triggers the actions for the "Sign In" button.
         */
        buttonSigninClick()

        /*
        The function triggers the actions for the "Go Back" button (ImageView).
         */
        imageviewSignupBackClick()

        /*
        The function toggles the KVKK TickBox button (ImageView).
         */
        imageviewCheckKvkkClick()

        /*
        The function toggles the "Explicit Consent" TickBox button (ImageView).
         */
        imageviewCheckExplicitConsent()

        /*
        It provides access to the KVKK informative text.
         */
        textviewKvkkClick()

        /*
        It provides access to the Explicit Consent informative text.
         */
        textviewExplicitConsentClick()

        setupAccessibility()
    }


    /*
    The function has been created for setting up accessibility for the user.
     */
    fun setupAccessibility(){
        // The back and tick controls are images only, so screen readers need these descriptions to
        // announce them.
        binding.imageviewSignupBack.contentDescription = getString(R.string.previous)
        binding.imageviewCheckKvkk.contentDescription = getString(R.string.kvkk_agreement)
        binding.imageviewCheckExplicitConsent.contentDescription = getString(R.string.consent_text)
        binding.textviewKvkk.contentDescription = getString(R.string.kvkk) + " " + getString(R.string.click_to_read)
        binding.textviewExplicitConsent.contentDescription = getString(R.string.explicit_consent) + " " + getString(R.string.click_to_read)
    }


    /*
    The function triggers the actions for the "Sign In" button.
     */
    private fun buttonSigninClick() {

        // ViewModelProvider returns the same SignUpViewModel across configuration changes. It is
        // assigned before the click listener exists, so the "!!" uses inside the listener find it
        // set.
        signUpViewModel = ViewModelProvider(this)[SignUpViewModel::class.java]

        binding.buttonSignin.setOnClickListener {

            // Connectivity is checked on each tap, not once when the screen opens.
            val utilAPI = UtilAPI()
            val context = this@SignUpActivity

            //Check network connection status
            if(utilAPI.isNetworkAvailable(context)) {

                //check if the user has accepted the contract or not.
                if (boolKvkk) {

                    //check if the user has confirmed the "consent" or not.
                    if (boolExplicitConsent) {

                        //validating the e-mail address
                        if(isValidEmail(binding.edittextEmail.text.toString())){

                            //control of the fields which are name, surname, and e-mail
                            if(binding.edittextName.text.isNotEmpty() &&
                                binding.edittextSurname.text.isNotEmpty() &&
                                binding.edittextPhone.text.length >= 0 &&
                                binding.edittextEmail.text.isNotEmpty()){

                                //check the minimum lengths of name, surname, phone number, and e-mail,
                                //and that the e-mail contains "@"
                                if(binding.edittextName.text.length >= 2 &&
                                    binding.edittextSurname.text.length >= 2 &&
                                    binding.edittextPhone.text.length > 9 &&
                                    binding.edittextEmail.text.length > 5 &&
                                    binding.edittextEmail.text.contains("@")) {

                                    //Here, a "SignUpRequest" object is being created in order to send a "PostSignUp" network call.
                                    // The parameters have been written down in that request model.
                                    val signUpRequest = SignUpRequest()
                                    // The id is read from the "configuration" preferences under
                                    // the key "userId".
                                    signUpRequest.setMobileUserId(signUpViewModel!!.sharedPreferencesGetId(context, "configuration", "userId"))
                                    signUpRequest.setMobileUserType(2)
                                    signUpRequest.setName(binding.edittextName.text.toString())
                                    signUpRequest.setSurname(binding.edittextSurname.text.toString())

                                    val mobilePhoneString = binding.edittextPhone.text.toString()
                                    signUpRequest.setMobilePhone(mobilePhoneString)

                                    val email = binding.edittextEmail.text.toString()
                                    signUpRequest.setEmail(email)

                                    // No social media account is entered on this screen, so fixed
                                    // values are sent for these two fields.
                                    signUpRequest.setSocialMediaAccountType(0)
                                    signUpRequest.setSocialMediaAccount("-")


                                    /*
                                    postSignUp method performs the internet call with the token from MainConstant.
                                    The response is observed below.
                                     */
                                    signUpViewModel!!.postSignUp(context, signUpRequest, MainConstant.token)

                                    // signUpModelLiveData is nullable, and "!!" throws if the view
                                    // model has not set it.
                                    val signUpModel: MutableLiveData<SignUpModel>? = signUpViewModel!!.signUpModelLiveData
                                    // observe(this) ties the observer to this activity's
                                    // lifecycle. The callback runs only while the activity is at
                                    // least started and is removed when it is destroyed.
                                    signUpModel!!.observe(this) { signUpModel ->
                                        if (signUpModel.getResult() == 0) {
                                            //A "Result" of "0" is treated as a failure.
                                            Toast.makeText(this, getString(R.string.somethingWentWrong), Toast.LENGTH_SHORT).show()
                                        } else {
                                            // The signup process has been completed successfully.

                                            signUpViewModel!!.sharedPreferencesAddUserNameAndSurname(this,
                                                "user",
                                                "nameSurname",
                                                (binding.edittextName.text.toString() + " " + binding.edittextSurname.text.toString()))

                                            // User is going back to the previous screen
                                            signUpModel.getResult().toString()
                                            // A caller that started this screen for a result
                                            // receives RESULT_OK with the original intent.
                                            // finish() then returns to that screen.
                                            setResult(Activity.RESULT_OK, this.intent)
                                            finish()
                                        }
                                    }

                                }
                                else{
                                    /*
                                    In this case,
                                    a value is too short or the e-mail does not contain "@".
                                     */
                                    Toast.makeText(context, getString(R.string.theValuesYouEnteredAreIncorrect), Toast.LENGTH_SHORT).show()
                                }

                            }
                            else{
                                /*
                                In this case,
                                "Name, Surname, or E-mail" were left blank.

                                 */
                                Toast.makeText(context, getString(R.string.pleaseFillInTheRequiredFields), Toast.LENGTH_SHORT).show()
                            }


                        }
                        else{
                            /*
                                In this case,
                                The e-mail address could not be verified.

                             */
                            Toast.makeText(context, getString(R.string.yourEmailAddressCouldNotBeVerified), Toast.LENGTH_SHORT).show()
                        }

                    }
                    else{
                        /*
                                In this case,
                                The user did not tick the "Explicit Consent" box.

                         */
                        Toast.makeText(context, getString(R.string.pleaseConfirmExplicitConsent), Toast.LENGTH_SHORT).show()
                    }
                }
                else{
                    /*
                    It means the user didn't tick the "Accept Contract" box.
                     */
                    Toast.makeText(context, getString(R.string.pleaseConfirmThePrivacyContract), Toast.LENGTH_SHORT).show()

                }
            }
            else{
                //There is no internet connection.
                Toast.makeText(context, getString(R.string.pleaseCheckYourInternetConnection), Toast.LENGTH_SHORT).show()
            }
        }
    }


    /*
    The function triggers the actions for the "Go Back" button (ImageView).
    */
    private fun imageviewSignupBackClick(){

        binding.imageviewSignupBack.setOnClickListener(View.OnClickListener {
            // Behaves like the system Back key: the screen closes without setting a result.
            super.onBackPressed()
        })
    }

    /*
    The function toggles the KVKK TickBox button (ImageView).
     */
    private fun imageviewCheckKvkkClick() {

        // The consent state lives in boolKvkk, not in the view. It starts false, so the box must
        // be tapped once before submitting. The background and selected state are updated together
        // with the flag so the picture and the announced state match it.
        binding.imageviewCheckKvkk.setOnClickListener {

            //Back image of "imageViewCheckKvkk" is being changed.
            // If the user clicks the "imageViewCheckKvkk", it means the user agrees the contract.
            // The resource (which is an image) has been changed.
            // If the user doesn't select that, the original resource (an image) will be shown to the user.
            if (boolKvkk) {
                binding.imageviewCheckKvkk.setBackgroundResource(R.drawable.ic_un_selected_check_mark)
                binding.imageviewCheckKvkk.setSelected(false)
                boolKvkk = false
            } else {
                binding.imageviewCheckKvkk.setBackgroundResource(R.drawable.ic_selected_check_mark)
                binding.imageviewCheckKvkk.setSelected(true)
                boolKvkk = true
            }
        }
    }


    /*
    The function toggles the "Explicit Consent" TickBox button (ImageView).
     */
    private fun imageviewCheckExplicitConsent() {

        // Same toggle as the KVKK box, with the state kept in boolExplicitConsent.
        binding.imageviewCheckExplicitConsent.setOnClickListener {

            //Back image of "imageViewCheckExplicit Consent" is being changed.
            // If the user clicks the "imageViewCheckExplicit Consent", it means the user agrees the confirmation (consent).
            // The resource (which is an image) has been changed.
            // If the user doesn't select that, the original resource (an image) will be shown to the user.
            if (boolExplicitConsent) {
                binding.imageviewCheckExplicitConsent.setBackgroundResource(R.drawable.ic_un_selected_check_mark)
                binding.imageviewCheckExplicitConsent.setSelected(false)
                boolExplicitConsent = false
            } else {
                binding.imageviewCheckExplicitConsent.setBackgroundResource(R.drawable.ic_selected_check_mark)
                binding.imageviewCheckExplicitConsent.setSelected(true)
                boolExplicitConsent = true
            }
        }
    }


    /*
    It provides access to the KVKK informative text.
     */
    private fun textviewKvkkClick(){

        //shows the KVKK contract

        binding.textviewKvkk.setOnClickListener{

            val intent = Intent(
                this, WebViewActivity::class.java
            )
            //Transmit the link and display settings to the "WebViewActivity"
            //"WebViewActivity" will perform the operation by using the data.

            intent.putExtra("url", "https://cdn-uym.dorvonia.gov.tr/ceptrafik/kvkk_katmanli_aydinlatma_metni.html")
            intent.putExtra("webViewName", getString(R.string.kvkk))
            intent.putExtra("webViewCustomFontSize", true)
            // This size is paired with the custom font size flag set to true just above.
            intent.putExtra("webViewFontSize", 40)

            startActivity(intent)
        }

    }

    /*
    It provides access to the Explicit Consent informative text.
     */
    private fun textviewExplicitConsentClick(){

        //shows the Explicit Consent text

        binding.textviewExplicitConsent.setOnClickListener{

            val intent = Intent(
                this, WebViewActivity::class.java
            )
            //Transmit the link and display settings to the "WebViewActivity"
            //"WebViewActivity" will perform the operation by using the data.

            intent.putExtra("url", "https://cdn-uym.dorvonia.gov.tr/ceptrafik/kvkk_aydinlatma_metni.html")
            intent.putExtra("webViewName", getString(R.string.explicit_consent))
            intent.putExtra("webViewCustomFontSize", true)
            intent.putExtra("webViewFontSize", 40)

            startActivity(intent)
        }

    }


    fun isValidEmail(target: CharSequence): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }


}
