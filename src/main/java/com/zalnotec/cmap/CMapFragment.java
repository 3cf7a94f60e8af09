/*
 * Wraps the map view made by SupportMapFragment in a MapContainerView. onCreateView keeps the
 * inner view in contentView and gives the container to the fragment manager, while getView returns
 * the inner view, not the container.
 */
package com.zalnotec.cmap;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

public class CMapFragment extends SupportMapFragment {

	public View contentView;
	public MapContainerView containerView;
	static boolean initialized = false;
	MapStateHolder stateHolder;

	public static void clearState() {
	}

	public void registerListener(MapEventListener eventListener) {
	}

	/**
	 * Returns null until onCreateView has run.
	 */
	@Override
	public View getView() {
		return contentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater,
			ViewGroup viewGroup, Bundle savedInstance) {
		contentView = super.onCreateView(layoutInflater, viewGroup,
				savedInstance);
		containerView = new MapContainerView(this.getActivity());
		containerView.addView(contentView);
		return containerView;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		System.gc();
	}
}
