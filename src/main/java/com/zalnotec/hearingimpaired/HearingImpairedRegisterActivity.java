/*
 * Shows a web registration form for the user of the current session. The WebView gets JavaScript,
 * zoom and fit-to-width viewing, then loads the configured register address with the session's
 * user id and a fixed user type added as query parameters.
 */
package com.zalnotec.hearingimpaired;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zalnotec.session.SessionManager;
import com.zalnotec.util.AppConfig;
import com.zalnotec.page.BasePage;

import tr.gov.dorvonia.ibbceptrafik.R;

public class HearingImpairedRegisterActivity extends BasePage
{
	WebView	webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hearing_impaired_register_layout);

		webView = (WebView) findViewById(R.id.hearing_impaired_register_webview);
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);

		int userId = SessionManager.Session.getUserId();
		// For a user id of 42 the loaded address ends in ?userID=42&userType=0.
		webView.loadUrl(AppConfig.getInstance().getRegisterUrl() + "?userID=" + userId + "&userType=0");
	}
}
