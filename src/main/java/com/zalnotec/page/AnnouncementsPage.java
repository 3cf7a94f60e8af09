/*
 * Lists announcements with a back button and offers a share-option dialog. On creation it fills
 * the list at once unless the camera repository reports that a refresh is needed. In that case it
 * shows a progress dialog and hands loading to a background thread built from this page and that
 * dialog. The static instance set in onCreate serves as the context for the dialogs and as the
 * back button's listener.
 */
package com.zalnotec.page;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalnotec.adapter.AnnouncementsAdapter;
import com.zalnotec.util.AppUtils;
import com.zalnotec.model.CameraRepository;
import com.zalnotec.social.FacebookUtils;
import com.quaberix.views.CButton;
import com.quaberix.views.CListView;

import tr.gov.dorvonia.ibbceptrafik.R;

public class AnnouncementsPage extends BasePage implements View.OnClickListener {

	/**
	 * Set in onCreate; showShareDialog builds its dialog on it, so it works only after this page
	 * was created.
	 */
	public static AnnouncementsPage instance;

	private CListView listView;
	private CButton	backButton;

	private String	facebookAppId;
	public String	shareText	= "";

	/**
	 * Replaces whatever adapter the list had with a new one on each call.
	 */
	final void populateList() {
		AnnouncementsAdapter adapter = new AnnouncementsAdapter();
		listView.setAdapter(adapter);
	}

	public void showShareDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(instance);
		builder.setCancelable(true);

		// -1 starts the dialog with no option checked; picking an option or pressing cancel is
		// handled by listeners that receive this page.
		builder.setSingleChoiceItems(R.array.share_options, -1, new ShareOptionListener(this));
		builder.setNegativeButton(R.string.iptal, new ShareCancelListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		instance = this;
		
		AppUtils.setupActivity(this);
		setContentView(R.layout.announcements_page);

		listView = (CListView) findViewById(R.id.listview_anns);
		backButton = (CButton) findViewById(R.id.ann_page_back_btn);
		backButton.setOnClickListener(instance);

		// The progress dialog is passed to the load thread together with this page.
		if (CameraRepository.Store.needsRefresh()) {
			String progressMessage = getString(R.string.duyurular_getiriliyor);
			ProgressDialog progressDialog = ProgressDialog.show(instance, "", progressMessage);
			AnnouncementsLoadThread loadThread = new AnnouncementsLoadThread(this, progressDialog);
			Thread thread = new Thread(loadThread);
			thread.start();
		} else {
			populateList();
		}

		facebookAppId = FacebookUtils.getAppId(this, R.string.facebook_app_id);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
