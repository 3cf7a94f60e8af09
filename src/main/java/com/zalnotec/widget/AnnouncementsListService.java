/*
 * Feeds the widget's announcements list with rows from an AnnouncementsViewFactory built on the
 * application context.
 */
package com.zalnotec.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class AnnouncementsListService extends RemoteViewsService {
	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {
		
		return new AnnouncementsViewFactory(this.getApplicationContext());
	}
}
