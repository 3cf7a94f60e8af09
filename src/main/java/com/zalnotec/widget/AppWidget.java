/*
 * Home-screen widget provider that keeps per-widget page and tab state in static tables and
 * redraws every instance. onReceive handles the custom actions: refreshing the store, opening
 * configuration, paging through routes and switching tabs. After any of these it calls onUpdate
 * for all widget ids. onUpdate builds new RemoteViews per widget, binds the fixed parts through
 * RouteStore, sets tab visibility with applyTabState and loads list content with updateTabContent.
 * onEnabled starts the WidgetScheduler and onDisabled stops it. The static tables live only in
 * memory.
 */
package com.zalnotec.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.zalnotec.app.ZalnoTecApplication;
import com.zalnotec.core.WidgetDataManager;
import com.zalnotec.helper.FacebookUtils;

import java.util.ArrayList;
import java.util.Hashtable;

import tr.gov.dorvonia.ibbceptrafik.R;

public class AppWidget extends AppWidgetProvider {
  // AppWidgetProvider receives onDeleted(), onEnabled(), onDisabled(),
  // onUpdate(), and onReceive() (inherited) callbacks during the
  // widget lifecycle

  String logTag = "AppWidget";
  /**
   * Tab keys are compared case-insensitively, and a missing or empty entry falls back to the
   * routes tab.
   */
  private static final String routesTabKey = "TAB_ROUTES";
  private static final String weatherTabKey = "TAB_WEATHER";
  private static final String announcementTabKey = "TAB_ANNOUNCEMENT";
  /**
   * Maps a widget id to its zero-based route page. GO_RIGHT keeps the value below the route count,
   * and updateRouteTab clamps it again when routes shrink.
   */
  public static Hashtable<Integer, Integer> widgetPageIndex = new Hashtable<Integer, Integer>();
  public static Hashtable<Integer, String> widgetTabs = new Hashtable<Integer, String>();
  public static boolean widgetActive = false;

  @Override
  public void onDeleted(Context context, int[] appWidgetIds) {
    // Mark the widget inactive once no widgets remain
    RouteStore store = RouteStore.get(context);
    // Decides by the store's own widget count, not by the length of appWidgetIds.
    if (store.getWidgetCount() == 0)
      widgetActive = false;
    super.onDeleted(context, appWidgetIds);
  }

  @Override
  public void onDisabled(Context context) {
    // This callback is mainly used to clean up work that was being
    // done during periodic updates (the onUpdate() callback method).
    super.onDisabled(context);
    // Any failure while stopping the scheduler or clearing the store is ignored, so the disable
    // callback never throws from here.
    try {
      WidgetScheduler alarm = new WidgetScheduler(context);
      alarm.stop();

      RouteStore store = RouteStore.get(context);
      store.clear();
    } catch (Exception ex) {
    }
  }

  @Override
  public void onEnabled(Context context) {
    // When a widget is created for the first time, this callback is
    // fired during the initial creation of your App Widget.

    widgetActive = true;
    // Start the update scheduler
    try {
      WidgetScheduler alarm = new WidgetScheduler(context);
      // A scheduler that fails to start is ignored silently, and widgetActive stays true.
      alarm.start();

    } catch (Exception ex) {
    }

    super.onEnabled(context);
  }

  @Override
  // Application click and event handling
  public void onReceive(Context context, Intent intent) {
    // Handle the widget's own actions, then refresh all widgets
    // and delegate to super class
    try {
      // Get Widget State
      AppWidgetManager manager = AppWidgetManager.getInstance(context);
      ComponentName cn = new ComponentName(context, AppWidget.class);
      int[] appWidgetIds = manager.getAppWidgetIds(cn);
      // Defaults to 0 when the broadcast has no widget id extra, so page and tab entries may be
      // stored under key 0.
      int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);

      RouteStore store = RouteStore.get(context);
      String action = intent.getAction();
      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);

      // A null action throws here; the catch prints it and super.onReceive still runs.
      if (action.equals("com.zalnotec.widget.UPDATE_All"))
        store.refresh();
      else if (action.equals("com.zalnotec.widget.UPDATE_UI"))
        this.onUpdate(context, manager, appWidgetIds);
      else if (action.equals("com.zalnotec.widget.EDIT_ACTION")) {
        Intent configIntent = new Intent(context, WidgetConfigurePage.class);
        configIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        configIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(configIntent);
      } else if (action.equals("com.zalnotec.widget.GO_RIGHT_ACTION")) {
        // Paging stops at the last route. With 3 routes an index of 2 stays 2, and a widget with
        // no entry starts from 0.
        int i = widgetPageIndex.containsKey(appWidgetId) ? widgetPageIndex.get(appWidgetId) : 0;
        if (i < store.getRouteCount() - 1) {
          i++;
          widgetPageIndex.put(appWidgetId, i);
        }
      } else if (action.equals("com.zalnotec.widget.GO_LEFT_ACTION")) {
        int i = widgetPageIndex.containsKey(appWidgetId) ? widgetPageIndex.get(appWidgetId) : 0;
        // Paging left stops at page 0.
        if (i > 0) {
          i--;
          widgetPageIndex.put(appWidgetId, i);
        }
      } else if (action.equals("com.zalnotec.widget.SET_TAB_ROUTES_ACTION")) {
        widgetTabs.put(appWidgetId, this.routesTabKey);
      } else if (action.equals("com.zalnotec.widget.SET_TAB_WEATHER_ACTION")) {
        widgetTabs.put(appWidgetId, this.weatherTabKey);
      } else if (action.equals("com.zalnotec.widget.SET_TAB_ANNOUNCEMENTS_ACTION")) {
        widgetTabs.put(appWidgetId, this.announcementTabKey);
      }
      // Tell widget manager to update
      // the selected app widget
      manager.updateAppWidget(appWidgetId, views);
      this.onUpdate(context, manager, appWidgetIds);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The base class dispatches the standard widget broadcasts to onUpdate, onDeleted, onEnabled
    // and onDisabled. It runs after the custom branches, even when one of them already matched.
    super.onReceive(context, intent);
  }

  /**
   * Level 0 draws a tab button as unselected, and applyTabState then raises the chosen one to
   * level 1.
   */
  private void resetTabImages(RemoteViews views) {
    views.setInt(R.id.widget_routes_btn, "setImageLevel", 0);
    views.setInt(R.id.widget_weather_btn, "setImageLevel", 0);
    views.setInt(R.id.widget_announcements_btn, "setImageLevel", 0);
  }

  /**
   * The routes tab shows the navigator and routes list and leaves its label to updateRouteTab. The
   * weather and announcements tabs set their label here and share one list view.
   */
  private void applyTabState(RemoteViews views, Context context, int appWidgetId) {
    this.resetTabImages(views);
    String selTab = widgetTabs.get(appWidgetId);
    if (selTab == null || selTab.equals(""))
      selTab = this.routesTabKey;

    if (selTab.equalsIgnoreCase(this.routesTabKey)) {
      views.setInt(R.id.widget_routes_btn, "setImageLevel", 1);
      views.setImageViewResource(R.id.widget_tab_detail_image, R.drawable.widget_guzergah_icon);
      views.setViewVisibility(R.id.widget_bottom_nevigator, View.VISIBLE);
      views.setViewVisibility(R.id.widget_routes_listview, View.VISIBLE);
      views.setViewVisibility(R.id.widget_weather_and_announcements_listview, View.INVISIBLE);

    } else if (selTab.equalsIgnoreCase(this.weatherTabKey)) {
      views.setInt(R.id.widget_weather_btn, "setImageLevel", 1);
      views.setTextViewText(R.id.widget_tab_detail_label, FacebookUtils.getText(context, R.string.hava_durumu));
      views.setImageViewResource(R.id.widget_tab_detail_image, R.drawable.widget_hava_durumu_liste_icon);
      views.setViewVisibility(R.id.widget_bottom_nevigator, View.INVISIBLE);
      views.setViewVisibility(R.id.widget_routes_listview, View.INVISIBLE);
      views.setViewVisibility(R.id.widget_weather_and_announcements_listview, View.VISIBLE);
    } else if (selTab.equalsIgnoreCase(this.announcementTabKey)) {
      views.setInt(R.id.widget_announcements_btn, "setImageLevel", 1);
      views.setTextViewText(R.id.widget_tab_detail_label, FacebookUtils.getText(context, R.string.duyurular));
      views.setImageViewResource(R.id.widget_tab_detail_image, R.drawable.widget_duyuru_list_icon);
      views.setViewVisibility(R.id.widget_bottom_nevigator, View.INVISIBLE);
      views.setViewVisibility(R.id.widget_routes_listview, View.INVISIBLE);
      views.setViewVisibility(R.id.widget_weather_and_announcements_listview, View.VISIBLE);
    }

  }

  /**
   * Clamps the stored page to the current route count and writes it back. For example, page 4 with
   * 3 routes becomes 2. With no routes the label is empty and fillRouteList is skipped, but the
   * adapter is still bound.
   */
  private void updateRouteTab(Context context, RouteStore store, AppWidgetManager manager, int appWidgetId, RemoteViews views, WidgetDataManager dataProvider) {
    
    // Get Selected Route Data
    String selectedRoute = "";
    ArrayList<String> routes = store.getRouteNames();
    if (routes.size() > 0) {
      int i = 0;
      if (widgetPageIndex.get(appWidgetId) != null) {
        i = Math.min(widgetPageIndex.get(appWidgetId), routes.size() - 1);
      }
      widgetPageIndex.put(appWidgetId, i);
      selectedRoute = routes.get(i);

      // Fill Selected Route
      ArrayList routeStops = store.getStopsFor(selectedRoute);
      // A route with no stored stops is filled from an empty list rather than skipped.
      if (routeStops == null || routeStops.isEmpty()) {
          
        ArrayList<String> arr_data = new ArrayList<String>();
        store.fillRouteList(appWidgetId, arr_data, dataProvider);
      } else
        store.fillRouteList(appWidgetId, routeStops, dataProvider);
    }
    // Set View Label
    views.setTextViewText(R.id.widget_tab_detail_label, selectedRoute);

    // Setup Bindings for the Route List on the widget
    Intent serviceIntent = new Intent(context, RouteListService.class);
    serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
    // Intent.filterEquals ignores extras, so encoding the intent into its data URI makes each
    // widget's intent distinct and stops the system from sharing one list factory across widgets.
    serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
    views.setRemoteAdapter(R.id.widget_routes_listview, serviceIntent);

    // Refresh the stale data collection
    manager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_routes_listview);
  }

  private void updateTabContent(Context context, RouteStore store, AppWidgetManager manager, int appWidgetId, RemoteViews views, WidgetDataManager dataProvider) {

    String selTab = widgetTabs.get(appWidgetId);
    if (selTab == null || selTab.equals(""))
      selTab = this.routesTabKey;

    if (selTab.equalsIgnoreCase(this.routesTabKey))
      this.updateRouteTab(context, store, manager, appWidgetId, views, dataProvider);

    else if (selTab.equalsIgnoreCase(this.announcementTabKey)) {
      store.loadAnnouncements(dataProvider);
      Intent serviceIntent = new Intent(context, AnnouncementsListService.class);
      serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
      serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
      views.setRemoteAdapter(R.id.widget_weather_and_announcements_listview, serviceIntent);
      manager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_weather_and_announcements_listview);
    } else if (selTab.equalsIgnoreCase(this.weatherTabKey)) {
      store.loadWeather(dataProvider);
      Intent serviceIntent = new Intent(context, WeatherListService.class);
      serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
      serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
      views.setRemoteAdapter(R.id.widget_weather_and_announcements_listview, serviceIntent);
      manager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_weather_and_announcements_listview);
    }

    // The announcement count label is refreshed whichever tab is shown.
    views.setTextViewText(R.id.widget_announcements_count_label, ZalnoTecApplication.getDataManager().getAnnouncementCount() + "");
  }

  @Override
  public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
    // Check if we have a registered widget
    if (RouteStore.get(context).getWidgetCount() > 0)
      widgetActive = true;

    try {
      // Get all ids
      ComponentName thisWidget = new ComponentName(context, AppWidget.class);
      // The appWidgetIds argument is not used for the loop; every instance of this provider is
      // redrawn.
      int[] allWidgetIds = manager.getAppWidgetIds(thisWidget);
      RouteStore store = RouteStore.get(context);

      for (int widgetId : allWidgetIds) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
        // Show Static Data
        store.bindWidgetTitle(remoteViews, widgetId);

        // Each widget's views receive the full id list, not only their own id.
        store.bindWidgetIds(remoteViews, allWidgetIds);

        store.bindNavigation(remoteViews, widgetId);
        store.bindPrevButton(remoteViews, widgetId);
        store.bindNextButton(remoteViews, widgetId);
        store.bindEditButton(remoteViews, widgetId);

        store.bindCountLabel(remoteViews, widgetId);
        store.bindDefaults(remoteViews);

        this.applyTabState(remoteViews, context, widgetId);
        this.updateTabContent(context, store, manager, widgetId, remoteViews, ZalnoTecApplication.getDataManager());

        // Tell the AppWidgetManager to perform an update on the current app
        // widget
        manager.updateAppWidget(widgetId, remoteViews);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The base class's onUpdate runs after every instance has been pushed.
    super.onUpdate(context, manager, appWidgetIds);
  }

}
