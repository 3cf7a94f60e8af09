/*
 * Feeds the widget's weather list with rows from a WeatherViewFactory built on the application
 * context.
 */
package com.zalnotec.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WeatherListService extends RemoteViewsService {
	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {
		return new WeatherViewFactory(this.getApplicationContext());
	}
}
