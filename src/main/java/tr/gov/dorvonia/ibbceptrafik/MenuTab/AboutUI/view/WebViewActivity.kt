package tr.gov.dorvonia.ibbceptrafik.MenuTab.AboutUI.view

import android.os.Bundle
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import tr.gov.dorvonia.ibbceptrafik.databinding.ActivityWebViewBinding

/**
 * Shows the page of extra "url" under the header "webViewName". The font size of extra
 * "webViewFontSize" is used only when "webViewCustomFontSize" is true.
 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.textviewWebviewHeader.text = intent.getStringExtra("webViewName")

        // Links open inside this view instead of handing over to a browser.
        binding.webview.webViewClient = WebViewClient()
        if (intent.getBooleanExtra("webViewCustomFontSize", false)) {
            binding.webview.settings.defaultFontSize =
                intent.getIntExtra("webViewFontSize", binding.webview.settings.defaultFontSize)
        }
        // A path (the about pages) is a page of the city server (ceptrafik.baseUrl).
        intent.getStringExtra("url")?.let { binding.webview.loadUrl(if (it.startsWith("/")) (System.getProperty("ceptrafik.baseUrl") ?: "https://cdn-uym.dorvonia.gov.tr/").trimEnd('/') + it else it) }

        binding.imageviewWebviewBack.setOnClickListener {
            super.onBackPressed()
        }
    }
}
