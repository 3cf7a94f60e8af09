/*
 * Shows a page under a header label. Depending on intent extras, it shows either an HTML string or
 * a web address, and the back button finishes the page. The EXTRA_* constants are the extra keys
 * callers must use. EXTRA_IS_WEBLINK decides which of EXTRA_HTML_STRING and EXTRA_WEBLINK is read.
 */
package com.zalnotec.page;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zalnotec.common.AppUtils;
import com.quaberix.views.CButton;
import com.quaberix.views.CLabel;

import tr.gov.dorvonia.ibbceptrafik.R;

public class WebViewPage extends BasePage implements View.OnClickListener {
    public static WebViewPage instance = null;
    private static final String INJECTION_PLACEHOLDER = "**injection**";
    private WebView webView;
    private CButton backButton;
    public static final String EXTRA_HTML_STRING = "htmlString";
    public static final String EXTRA_WEBLINK = "weblink";
    public static final String EXTRA_IS_WEBLINK = "isWeblink";
    public static final String EXTRA_HEADER_TEXT = "headerText";

    @Override
    public void onClick(View v) {
        if (v.equals(backButton))
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;
        AppUtils.prepareActivity(this);
        setContentView(R.layout.web_page_layout);
        webView = (WebView) findViewById(R.id.web_page_webview);

        webView.getSettings().setJavaScriptEnabled(true);

        // Html Metni tasmamis sadece normal boyutlarda gorunmesi icin set edilen ayar
        webView.getSettings().setBuiltInZoomControls(false);

        // Oransal boyutlandirmayi iptal eden ayar
        webView.getSettings().setSupportZoom(false);

        // Sayfa Ilk acilista tam gorunsun diye olan ayar
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);


        // setAllowFileAccessFromFileURLs exists from API 16 (JELLY_BEAN), and the strict
        // comparison applies it from API 17 upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
            webView.getSettings().setAllowFileAccessFromFileURLs(false);


        webView.getSettings().setDefaultFontSize(16);

        // The launching intent must carry extras; getExtras returns null otherwise, and the reads
        // below would fail.
        Bundle b = getIntent().getExtras();
        String headerText = b.getString(EXTRA_HEADER_TEXT);

        CLabel headerTextView = (CLabel) findViewById(R.id.header_text_label);
        headerTextView.setText(headerText);

        backButton = (CButton) findViewById(R.id.web_page_back_btn);
        backButton.setOnClickListener(instance);

        // getBoolean returns false when the key is missing, so an intent without the flag is
        // treated as HTML content.
        boolean isWeblink = b.getBoolean(EXTRA_IS_WEBLINK);
        if (isWeblink == false) {
            String data = b.getString(EXTRA_HTML_STRING);
            data = data.replaceAll("trafficIndex.png", "file:///android_res/drawable/trafik_yogunluk_bg");

            String encoding = "UTF-8";

            // The charset is named in the MIME type as well as in the encoding argument, so the
            // UTF-8 text is decoded as UTF-8.
            webView.loadData(data, "text/html; charset=utf-8", encoding);
        } else {
            String weblink = b.getString(EXTRA_WEBLINK);
            webView.loadUrl(weblink);
        }

    }


}
