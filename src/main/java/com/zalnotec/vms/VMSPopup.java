/*
 * Shows a two-column panel of stop views for one of two directions. show switches to the Europe
 * direction through setDirection, which updates the title selection and subtitle colours and then
 * calls refreshStops. refreshStops walks the 12 stop indexes and fetches each matching
 * VmsPointView from VmsPointStore.points through getStopView. The first six views found go into
 * column1 and the rest into column2. If refreshing throws, a retry is posted three seconds later.
 */
package com.zalnotec.vms;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnotec.core.AppUtils;

import java.util.List;

import tr.gov.dorvonia.ibbceptrafik.R;

public class VMSPopup extends RelativeLayout implements View.OnClickListener {

	private LinearLayout background;
	public static VMSPopup instance;
	private TextView titleTwo;
	private TextView titleOne;
	private LinearLayout column1;
	private LinearLayout column2;
	/**
	 * Index-aligned with europeanStopIds, so both arrays must keep the same order.
	 */
	public static String[] europeanStopNames = { "Çağlayan", "Hürriyet Tepesi", "Mecidiyeköy", "Zincirlikuyu", "Boğaziçi Köprüsü", "Altunizade", "Nurtepe",
			"Hasdal", "Seyrantepe", "Maslak", "FSM Köprüsü", "Kavacık" };
	public static String[] asianStopNames = { "Küçükyalı", "Bostancı", "Uzunçayır", "Çamlıca", "Altunizade", "Boğaziçi Köprüsü", "Ataşehir", "Çakmak Köprüsü",
			"Ümraniye", "Elmalı", "Kavacık", "FSM Köprüsü" };
	/**
	 * refreshStops loops to europeanStopIds.length and uses the same index on asianStopIds, so the
	 * two id arrays must keep the same length.
	 */
	public static final int[] europeanStopIds = { 10, 91, 11, 12, 13, 92, 93, 21, 94, 22, 24, 95 };
	public static final int[] asianStopIds = { 67, 68, 69, 70, 71, 72, 77, 117, 78, 116, 79, 80 };
	private TextView subtitleOne;
	private TextView subtitleTwo;

	public static int directionEurope = 0;
	public static int directionAsia = 1;
	public static String bosphorusBridgeName = "Boğaz Köprüsü";
	public static String fsmBridgeName = "FSM Köprüsü";

	/**
	 * Starts as Asia, but show always resets it to Europe.
	 */
	public int direction = directionAsia;

	private Context context;

	private boolean selectedFlag = false;

	public VMSPopup(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.instance =  this;
		// Registers the empty onClick below, so taps on the popup body are consumed with no
		// action.
		setOnClickListener(this.instance);

		this.background = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.vms_popup_layout_bg, null);
		this.background.setId(1);
		this.titleTwo = (TextView) background.findViewById(R.id.vms_title2);
		this.titleTwo.setOnClickListener(new TitleTwoClickListener(this));

		LayoutParams params = new LayoutParams(284, 88);
		this.titleOne = (TextView) background.findViewById(R.id.vms_title1);
		this.titleOne.setOnClickListener(new TitleOneClickListener(this));
		this.column1 = (LinearLayout) background.findViewById(R.id.vms_column1);
		this.column2 = (LinearLayout) background.findViewById(R.id.vms_column2);

		LayoutParams params2 = new LayoutParams(AppUtils.scale(568, context), AppUtils.scale(420, context));

		addView(background, params2);

		this.subtitleOne = (TextView) background.findViewById(R.id.vms_subtitle1);

		this.subtitleOne.setTextColor(Color.WHITE);
		this.subtitleOne.setText(bosphorusBridgeName);

		this.subtitleTwo = (TextView) background.findViewById(R.id.vms_subtitle2);
		this.subtitleTwo.setTextColor(Color.WHITE);
		this.subtitleTwo.setText(fsmBridgeName);
	}

	public void show() {
		this.setVisibility(View.VISIBLE);
		// Resets to Europe on every show, whatever direction was chosen before.
		this.setDirection(directionEurope);
	}
	/**
	 * Any value other than directionEurope is treated as Asia.
	 */
	public void setDirection(int pDirection) {
		this.direction = pDirection;
		if (this.direction == directionEurope) {
			this.titleTwo.setSelected(false);
			this.titleOne.setSelected(true);
			
			subtitleOne.setBackgroundResource(R.color.kopru_popup_color1);
			subtitleTwo.setBackgroundResource(R.color.kopru_popup_color1);
		} else {
			this.titleTwo.setSelected(true);
			this.titleOne.setSelected(false);
			
			subtitleOne.setBackgroundResource(R.color.kopru_popup_color2);
			subtitleTwo.setBackgroundResource(R.color.kopru_popup_color2);
		}

		this.refreshStops();
	}

	/**
	 * Searches VmsPointStore.points linearly for the view whose stop id equals the i-th id of the
	 * current direction, and resets its state before returning it. For example, in the Asia
	 * direction i=2 looks for id 69. It returns null when the list is null or nothing matches.
	 */
	public VmsPointView getStopView(int i) {
		List arr = null;
		if (VmsPointStore.points != null) {

			arr = VmsPointStore.points;
			for (int j = 0; j < arr.size(); j++) {
				VmsPointView v = (VmsPointView) arr.get(j);
				if (v != null) {
					if (this.direction == this.directionEurope) {
						if (v.getStopId()  == europeanStopIds[i]) {
							v.resetState();
							return v;
						}
					} else {
						if (v.getStopId() == asianStopIds[i]) {
							v.resetState();
							return v;
						}
					}
				}

			}
		}

		return null;
	}

	public void hide() {
		this.setVisibility(View.GONE);
	}

	public void refreshStops() {
		try {
			column1.removeAllViews();
			column2.removeAllViews();
			int height = AppUtils.scale(50, context);
			int bordergap = AppUtils.scale(6, context) / 2;
			int linegap = AppUtils.scale(56, context);

			int width = (AppUtils.scale(568, context) - bordergap) / 2;

			// k counts only views that were found, so a missing stop shifts later ones up. With
			// the stop at index 3 missing, the stop at index 6 becomes the sixth found view (k=5)
			// and lands in column1.
			int k = 0;
			for (int i = 0; i < europeanStopIds.length; i++) {
				VmsPointView v = this.getStopView(i);
				if (v != null) {
					LinearLayout.LayoutParams pv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
					pv.weight = 1f;
					// Each column's first view (k=0 and k=6) gets no top margin and the others get
					// a 3-unit scaled gap.
					if (k % 6 != 0)
						pv.topMargin = AppUtils.scale(3, context);

					// With at most 12 ids, column2 gets at most six views.
					if (k < 6) {
						column1.removeView(v);
						column1.addView(v, pv);
					} else {
						column2.removeView(v);
						column2.addView(v, pv);
					}

					k++;
				}

			}
		} catch (Exception e) {
			// Retry later, e.g. when the point views are not loaded yet
			Handler handler = new Handler();
			// new Handler() binds to the calling thread's Looper, and RefreshRetryRunnable runs on
			// it after 3000 ms.
			handler.postDelayed(new RefreshRetryRunnable(this), 3000);
		}
	}

	@Override
	public void onClick(View v) {

	}

}
