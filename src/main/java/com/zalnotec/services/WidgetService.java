/*
 * Updates cached widget data on request, in a worker thread, one intent at a time.
 * EXTRA_REQUEST_TYPE picks the work: weather, route (only logged), route traffic or announcements.
 * Each fetcher downloads or reads encrypted text, decrypts it and parses it into items. A
 * non-empty result replaces the contents of the matching shared list in RouteStore under that
 * list's lock. Weather and announcements are also stored through WidgetDataManager. One UPDATE_UI
 * broadcast to AppWidget follows. An empty result leaves the earlier data and sends no broadcast.
 */
package com.zalnotec.services;

import android.app.IntentService;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import com.zalnotec.app.ZalnoTecApplication;
import com.zalnotec.common.AppConfig;
import com.zalnotec.common.AppUtils;
import com.zalnotec.common.WidgetDataManager;
import com.zalnotec.crypto.StringCipher;
import com.zalnotec.vms.VmsPoint;
import com.zalnotec.widget.AnnouncementItem;
import com.zalnotec.widget.AppWidget;
import com.zalnotec.widget.RouteInfo;
import com.zalnotec.widget.RouteStore;
import com.zalnotec.widget.WeatherItem;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class WidgetService extends IntentService {
    /**
     * Callers put one of the TYPE_* values under this key; handleRequest matches them by exact
     * string equality.
     */
    public static final String EXTRA_REQUEST_TYPE =  "::REQUEST_TYPE::";
    public static final String TYPE_WEATHER_DATA = "::WEATHERDATA::";
    public static final String TYPE_ROUTE_DATA = "::ROUTEDATA::";
    public static final String TYPE_ROUTE_TRAFFIC_DATA = "::ROUTETRAFFICDATA::";
    public static final String TYPE_ANNOUNCEMENT_DATA = "::ANNOUNCEMENTDATA::";

    private final String weatherUrl = "http://traffic-data.example/data/Mobile/weatherData.aspx";
    private final String announcementUrl = "http://traffic-data.example/data/Mobile/AnnouncementData.aspx";
    private final String vmsUrl = "http://traffic-data.example/data/Mobile/VmsData.aspx";

    public WidgetService() {
        super("WidgetService");
    }

    /**
     * Same shape as notifyWidgetsUi but sends the UPDATE_All action.
     */
    private void notifyWidgetsUpdated() {
        Intent sendIntent = new Intent(this, AppWidget.class);
        sendIntent.setAction("com.zalnotec.widget.UPDATE_All");
        sendIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, getWidgetIds(this));
        sendBroadcast(sendIntent);
    }

    private void handleRequest(Intent intent) {
        boolean updateWidget = false;
        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            // When extras exist, EXTRA_REQUEST_TYPE must be among them, because getString returns
            // null for a missing key and equals is called on the result.
            if (bundle.getString(EXTRA_REQUEST_TYPE).equals(TYPE_WEATHER_DATA)) {
                Log.d(WidgetService.class.getName(), "Weather Request");
                ArrayList<WeatherItem> weatherList = fetchWeatherData(this);
                // An empty list means the download, decryption or parsing produced nothing, so the
                // previous weather stays.
                if (!weatherList.isEmpty()) {
                    ArrayList<WeatherItem> routeWeatherItems = RouteStore.getInstance(this).getWeatherItems();

                    // The contents are replaced in place rather than the list reassigned, so every
                    // holder of the shared reference sees the new items.
                    synchronized (routeWeatherItems) {
                        routeWeatherItems.clear();
                        routeWeatherItems.addAll(weatherList);
                    }

                    // fetchWeatherData has already stored the same items; the shared list is
                    // written again here.
                    WidgetDataManager.getInstance(this).clearWeather();
                    WidgetDataManager.getInstance(this).saveWeather(routeWeatherItems);

                    updateWidget = true;
                }
            } else if (bundle.getString(EXTRA_REQUEST_TYPE).equals(TYPE_ROUTE_DATA)) {
                // A route request does nothing else; updateWidget stays false, so no broadcast
                // follows.
                Log.d(WidgetService.class.getName(), "Route Request");
            } else if (bundle.getString(EXTRA_REQUEST_TYPE).equals(TYPE_ROUTE_TRAFFIC_DATA)) {
                Log.d(WidgetService.class.getName(), "Route Traffic Request");
                List<VmsPoint> vmsPointList = fetchRouteTrafficData();
                if (!vmsPointList.isEmpty()) {
                    SparseArray<VmsPoint> routeTrafficData = RouteStore.getInstance(this).getRouteTraffic();
                    synchronized (routeTrafficData) {
                        // The map is cleared before matching. If no point id is found in the route
                        // map, the map is left empty and the UI broadcast still goes out.
                        routeTrafficData.clear();

                        List<VmsPoint> updatedPoints = new ArrayList<VmsPoint>();

                        Map<String, RouteInfo> routeInfoMap = ZalnoTecApplication.getInstance().getRouteInfoMap();
                        for (VmsPoint point : vmsPointList) {
                            // Points are looked up by their id as a string, for example id 12
                            // looks up "12". Points with no RouteInfo are dropped.
                            RouteInfo routeInfo = routeInfoMap.get(String.valueOf(point.getId()));
                            if (routeInfo != null) {
                                // The route code and id must be numeric strings, because a
                                // NumberFormatException is not caught in this method.
                                int trafficCode = Integer.parseInt(routeInfo.getCode());
                                String trafficName = routeInfo.getName();

                                int routeId = Integer.parseInt(routeInfo.getId());
                                int latitude = point.getLatitude();
                                int longitude = point.getLongitude();

                                updatedPoints.add(
                                        new VmsPoint(routeId, latitude, longitude, trafficName, trafficCode));
                                // Keyed by route id, so when two points map to the same route, the
                                // later one wins.
                                routeTrafficData.put(routeId, new VmsPoint(routeId, latitude, longitude, trafficName, trafficCode));
                            }
                        }
                    }

                    updateWidget = true;
                }
            } else if (bundle.getString(EXTRA_REQUEST_TYPE).equals(TYPE_ANNOUNCEMENT_DATA)) {
                Log.d(WidgetService.class.getName(), "Announcement Request");
                ArrayList<AnnouncementItem> announcementList = fetchAnnouncements();

                if (!announcementList.isEmpty()) {
                    ArrayList<AnnouncementItem> routeWeatherItems = RouteStore.getInstance(this).getAnnouncementItems();

                    synchronized (routeWeatherItems) {
                        routeWeatherItems.clear();
                        routeWeatherItems.addAll(announcementList);
                    }

                    WidgetDataManager.getInstance(this).clearAnnouncements();
                    WidgetDataManager.getInstance(this).saveAnnouncements(routeWeatherItems);

                    updateWidget = true;
                }
            }
        }

        // One broadcast covers whichever branch stored new data.
        if (updateWidget) {
            notifyWidgetsUi();
        }
    }

    /**
     * Each call uses a new client, sends a GET and decodes the whole body as UTF-8. The HTTP
     * status is not checked, so any body is returned as text. Protocol, encoding and I/O failures
     * return an empty string. The connection manager is shut down in finally on both paths.
     */
    private String downloadText(String url) {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try {
            HttpGet httpGet = new HttpGet(url);
            HttpResponse requestResult = httpClient.execute(httpGet);
            byte[] dataBytes = EntityUtils.toByteArray(requestResult.getEntity());

            String text = new String(dataBytes, "utf8");
            return text;

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            httpClient.getConnectionManager().shutdown();
        }

        return "";
    }

    /**
     * The text is split into rows on '&' and each row into six fields on ';': sky code, name,
     * temperature, wind speed, average temperature and cloud flag. For example,
     * "3;Cloudy;12,5;4;10,0;1" gives sky code 3, temperature "12.5", wind speed "4", average
     * "10.0" and cloud flag 1. A malformed row throws to the outer catch, which ends parsing. The
     * rows parsed before it are returned but not stored here.
     */
    private ArrayList<WeatherItem> fetchWeatherData(Context context) {
        ArrayList<WeatherItem> resultList = new ArrayList<WeatherItem>();
        try {
            String weatherData = fetchContent(weatherUrl);

            if (weatherData != null) {
                String plainVmsData = StringCipher.decrypt(weatherData, "<MOBILE_DATA_KEY>");
                // "end=1" and "err=1", in any case, are treated as no data.
                if (plainVmsData != null && !plainVmsData.equalsIgnoreCase("end=1") && !plainVmsData.equalsIgnoreCase("err=1")) {
                    String rows[] = plainVmsData.split("&");
                    for (int i = 0; i < rows.length; i++) {
                        String[] values = rows[i].split(";");

                        // Byte.parseByte accepts only -128 to 127; anything else throws
                        // NumberFormatException.
                        byte skycode = Byte.parseByte(values[0]);
                        String weatherName = values[1];

                        // Sayi degerleri, sunucudan , ile geldigi icin yerini nokta ile degistiriyoruz
                        String temperature = values[2].replace(",", ".");
                        String windSpeed = values[3].replace(",", ".");
                        String averageTemperature = values[4].replace(",", ".");
                        byte useCloud = Byte.parseByte(values[5]);

                        resultList.add(new WeatherItem(context, skycode, weatherName, temperature, windSpeed, averageTemperature, useCloud));
                    }
                }
            }

            // Stored only when at least one row was parsed, so an empty fetch keeps the earlier
            // stored weather.
            if (!resultList.isEmpty()) {
                WidgetDataManager.getInstance(this).clearWeather();
                WidgetDataManager.getInstance(this).saveWeather(resultList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultList;
    }

    private void notifyWidgetsUi() {
        Intent intent = new Intent(this, AppWidget.class);
        intent.setAction("com.zalnotec.widget.UPDATE_UI");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, getWidgetIds(this));
        sendBroadcast(intent);
    }

    /**
     * Parses the same "id,number" records as VMSService but without a per-record catch. The first
     * bad record ends parsing, and the points read before it are returned.
     */
    private List<VmsPoint> fetchRouteTrafficData() {
        List<VmsPoint> dataList = new ArrayList<VmsPoint>();
        String vmsDadaText = AppConfig.getInstance().getVmsUrl();

        try {
            if (vmsDadaText != null) {
                String plainVmsData = StringCipher.decrypt(vmsDadaText, "<VMS_DATA_KEY>");

                if (!(plainVmsData == null || plainVmsData.equalsIgnoreCase("-1"))) {
                    String[] array = plainVmsData.split("&");

                    if (array != null) {
                        for (int i = 0; i < array.length; i++) {
                            String ids[] = array[i].split(",");
                            int id = Integer.parseInt(ids[0]);
                            int latitude = Integer.parseInt(ids[1]);

                            dataList.add(new VmsPoint(latitude, id));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataList;
    }

    /**
     * Rows are split on 'é' and fields on '~'. The fields are id, description, category, start
     * date, end date, title, "lat,lon" locations and an optional priority. A row with fewer than
     * seven fields, or a non-numeric id or category, stops parsing and returns the items built so
     * far. Each item is marked visible and active.
     */
    private ArrayList<AnnouncementItem> fetchAnnouncements() {
        ArrayList<AnnouncementItem> resultList = new ArrayList<AnnouncementItem>();
        String announcementData = fetchContent(announcementUrl);

        try {
            if (announcementData != null) {
                String plainVmsData = StringCipher.decrypt(announcementData, "<MOBILE_DATA_KEY>");
                if (plainVmsData != null && !plainVmsData.equalsIgnoreCase("end=1") && !plainVmsData.equalsIgnoreCase("err=1")) {
                    String rows[] = plainVmsData.split("é");
                    for (int i = 0; i < rows.length; i++) {
                        // a malformed row ends parsing; rows read so far are kept
                        try {
                            String[] values = rows[i].split("~");

                            int id = Integer.parseInt(values[0]);
                            String description = values[1];
                            int category = Integer.parseInt(values[2]);
                            String startDate = values[3];
                            String endDate = values[4];
                            String title = values[5];
                            String locations = values[6];
                            int priotiry = 0;

                            // A row with exactly seven fields has no values[7], and the resulting
                            // exception is absorbed by this catch.
                            try {
                                priotiry =  AppUtils.parseIntOrZero(values[7]);
                            } catch (Exception e) {
                                // priority stays 0
                            }

                            double latitude = 0d;
                            double longitude = 0d;

                            try {
                                // For example, "1.5,2.5" gives latitude 1.5 and longitude 2.5. For
                                // "1.5" alone, latitude is set before index 1 fails, so only
                                // longitude stays 0.
                                latitude =  AppUtils.parseDoubleOrZero(locations.split(",")[0]);
                                longitude =  AppUtils.parseDoubleOrZero(locations.split(",")[1]);
                            } catch (Exception e) {
                                // missing coordinates stay 0
                            }


                            AnnouncementItem returnItem = new AnnouncementItem();
                            returnItem.setId(id);
                            returnItem.setTitle(title);
                            returnItem.setDescription(description);
                            returnItem.setCategory(category);
                            returnItem.setVisible(true);
                            returnItem.setActive(true);

                            returnItem.setStartDate(startDate);
                            returnItem.setEndDate(endDate);

                            returnItem.setLatitude(latitude);
                            returnItem.setLongitude(longitude);
                            returnItem.setPriority(priotiry);

                            resultList.add(returnItem);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            return resultList;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return resultList;
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultList;
    }

    /**
     * Also catches runtime exceptions from downloadText, so callers get either the downloaded text
     * or an empty string.
     */
    public String fetchContent(String url) {
        String fetchedData = "";
        try {
            fetchedData = downloadText(url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fetchedData;
    }

    public int[] getWidgetIds(Context context) {
        // *********	Id Listeleri Tanimlamalari başlangıç
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        ComponentName widgetComponent = new ComponentName(context, AppWidget.class);
        int[] widgetIds = widgetManager.getAppWidgetIds(widgetComponent);
        return widgetIds;
        // *********	Id Listeleri Tanimlamalari bitis
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(WidgetService.class.getName(), "New Request");

        // Runs on the IntentService worker thread, so the network calls above do not block the UI
        // thread.
        handleRequest(intent);
    }
}
