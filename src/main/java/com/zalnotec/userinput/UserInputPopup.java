/*
 * A popup for sending a user report about a map location. The constructor inflates the layout,
 * wires seven buttons to this one click handler and opens on the comment tab. The five tab buttons
 * act as a single-choice group through selectTab. show stores the LatLng and clears the text. The
 * add button turns the selected tab into a code string and, when the trimmed text is long enough,
 * runs FeedbackSubmitTask with a FeedbackParams built from this popup, the text and the code.
 */
package com.zalnotec.userinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.model.LatLng;
import com.zalnotec.core.AppUtils;
import com.zalnotec.helper.FacebookUtils;
import com.zalnotec.page.MainPage;
import com.quaberix.views.CButton;
import com.quaberix.views.CEditText;

import java.util.ArrayList;

import tr.gov.dorvonia.ibbceptrafik.R;

public class UserInputPopup extends RelativeLayout implements View.OnClickListener {
	private RelativeLayout layout;
	Context context;
	CEditText commentField;
	CButton accidentButton;
	CButton roadworkButton;
	CButton trafficButton;
	CButton commentButton;
	CButton cancelButton;
	CButton addButton;
	CButton faultButton;
	LatLng location;

	/**
	 * Holds all seven buttons, including cancel and add, so selectTab clears their selected state
	 * as well as the tabs'.
	 */
	ArrayList buttons;
	/**
	 * Static, and each constructor overwrites it, so it points at the most recently built popup.
	 */
	public static UserInputPopup instance;
	/**
	 * Text shorter than 4 characters after trimming is refused with a toast instead of being sent.
	 */
	private final int minLength = 4;
	private final String feedbackUrl = "http://service.example/Data/Mobile/InsertUserFeedback.aspx?";

	public UserInputPopup(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.instance = this;
		// The popup is also its own click listener, and a click on the popup itself matches none
		// of the branches in onClick, so it is consumed without effect.
		setOnClickListener(this.instance);

		this.layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.user_input_layout, null);

		LayoutParams params = new LayoutParams(284, 88);
		LayoutParams params2 = new LayoutParams(AppUtils.scale(568, context), AppUtils.scale(345, context));
		buttons = new ArrayList();

		commentField = (CEditText) layout.findViewById(R.id.user_input_et_yorum);
		accidentButton = (CButton) layout.findViewById(R.id.user_input_button_kaza);
		roadworkButton = (CButton) layout.findViewById(R.id.user_input_button_calisma);
		trafficButton = (CButton) layout.findViewById(R.id.user_input_button_trafik);
		commentButton = (CButton) layout.findViewById(R.id.user_input_button_yorum);
		cancelButton = (CButton) layout.findViewById(R.id.user_input_button_bottom_cancel);
		addButton = (CButton) layout.findViewById(R.id.user_input_button_bottom_ekle);
		faultButton = (CButton) layout.findViewById(R.id.user_input_button_ariza);

		accidentButton.setOnClickListener(this);
		roadworkButton.setOnClickListener(this);
		trafficButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		faultButton.setOnClickListener(this);

		buttons.add(accidentButton);
		buttons.add(roadworkButton);
		buttons.add(trafficButton);
		buttons.add(commentButton);
		buttons.add(cancelButton);
		buttons.add(addButton);
		buttons.add(faultButton);

		addView(layout, params2);

		// Starting on the comment tab also gives the field the comment hint and makes the send
		// code "0" unless the user picks another tab.
		this.selectTab(commentButton);

		commentField.setOnFocusChangeListener(new CommentFocusListener(this));
		commentField.addTextChangedListener(new CommentTextWatcher(this));
		
	}

	/**
	 * Marks only pButton as selected, comparing with equals over the whole buttons list. The
	 * comment tab gets the suggestion hint and every other tab gets the generic hint.
	 */
	private void selectTab(CButton pButton) {
		for (int i = 0; i < buttons.size(); i++) {
			if (((CButton) buttons.get(i)).equals(pButton))
				((CButton) buttons.get(i)).setSelected(true);
			else
				((CButton) buttons.get(i)).setSelected(false);
		}
		if (pButton.equals(commentButton))
			commentField.setHint(FacebookUtils.getText(getContext(), R.string.user_input_yorum_gorusoneri));
		else
			commentField.setHint(FacebookUtils.getText(getContext(), R.string.user_input_yorum_hint));

	}

	public void hide() {
		this.setVisibility(View.GONE);
		// Needs MainPage.instance and its popupLayout background to be non-null, or this throws.
		MainPage.instance.popupLayout.getBackground().setAlpha(0);
	}

	/**
	 * The text is cleared but the tab selection is kept, so the last chosen tab stays active on
	 * reopening.
	 */
	public void show(LatLng location) {
		this.commentField.setText("");
		this.setVisibility(View.VISIBLE);
		this.location = location;
	}

	@Override
	public void onClick(View v) {
		if (v.equals(accidentButton))
			selectTab((CButton) v);
		else if (v.equals(roadworkButton))
			selectTab((CButton) v);
		else if (v.equals(trafficButton))
			selectTab((CButton) v);
		else if (v.equals(commentButton))
			selectTab((CButton) v);
		else if (v.equals(faultButton))
			selectTab((CButton) v);

		else if (v.equals(cancelButton))
			hide();
		else if (v.equals(addButton)) {
			// trim means text made only of spaces counts as empty and falls into the toast branch.
			String data = commentField.getText().toString().trim();
			// Stays "-1" only if none of the five tab buttons is selected, which the constructor's
			// initial selectTab prevents.
			String code = "-1";

			if (accidentButton.isSelected())
				code = "16";
			else if (roadworkButton.isSelected())
				code = "17";
			else if (trafficButton.isSelected())
				code = "23";
			else if (faultButton.isSelected()){
	            code = "32";
			}
	        else if (commentButton.isSelected()){
	            code = "0";
			}
	            
			if (data == null || data.length() < minLength) {
				// Picks the same two strings used as hints in selectTab, so the toast repeats what
				// the field asked for.
				int resId = (code.equals("0")) ? R.string.user_input_yorum_gorusoneri : R.string.user_input_yorum_hint;
				AppUtils.showToast(context, resId);
	                
			} else {
				FeedbackSubmitTask bgp = new FeedbackSubmitTask(this);
				FeedbackParams bgParams = new FeedbackParams(this, data, code);
				// Runs the submission as a background task; this popup stays open while it runs.
				bgp.execute(new FeedbackParams[] { bgParams });
			}
		}
	}
}
