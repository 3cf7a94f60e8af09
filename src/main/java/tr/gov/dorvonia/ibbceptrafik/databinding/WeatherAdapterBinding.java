/*
 * Binds the views of the weather_adapter layout to typed, final fields so callers can reach them
 * without their own findViewById calls. Both inflate overloads build the layout from resources and
 * pass its root to bind. bind looks up every required child by ID. If any lookup comes back null,
 * bind throws an exception naming that resource. Instances are only created through bind, via the
 * private constructor, so every field of a returned binding refers to a view that was found.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class WeatherAdapterBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot. It is the same object as llayoutWearther,
   * because bind casts rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewMoisture;

  @NonNull
  public final ImageView imageviewRainfall;

  @NonNull
  public final ImageView imageviewTemperature;

  @NonNull
  public final ImageView imageviewWeatherConditions;

  @NonNull
  public final ImageView imageviewWindSpeed;

  @NonNull
  public final LinearLayout llColumn1;

  @NonNull
  public final LinearLayout llColumn2;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it aliases rootView rather
   * than pointing to a child.
   */
  @NonNull
  public final RelativeLayout llayoutWearther;

  @NonNull
  public final RelativeLayout rlMoisture;

  @NonNull
  public final RelativeLayout rlRainfall;

  @NonNull
  public final RelativeLayout rlTemperature;

  @NonNull
  public final RelativeLayout rlWindSpeed;

  @NonNull
  public final TextView textviewMoisture;

  @NonNull
  public final TextView textviewMoistureUnit;

  @NonNull
  public final TextView textviewRainfall;

  @NonNull
  public final TextView textviewRainfallUnit;

  @NonNull
  public final TextView textviewTemperature;

  @NonNull
  public final TextView textviewTemperatureUnit;

  @NonNull
  public final TextView textviewWeatherStationName;

  @NonNull
  public final TextView textviewWeatherType;

  @NonNull
  public final TextView textviewWindSpeed;

  @NonNull
  public final TextView textviewWindSpeedUnit;

  /**
   * Typed as plain View, so any view type carrying this ID is accepted.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private WeatherAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewMoisture, @NonNull ImageView imageviewRainfall,
      @NonNull ImageView imageviewTemperature, @NonNull ImageView imageviewWeatherConditions,
      @NonNull ImageView imageviewWindSpeed, @NonNull LinearLayout llColumn1,
      @NonNull LinearLayout llColumn2, @NonNull RelativeLayout llayoutWearther,
      @NonNull RelativeLayout rlMoisture, @NonNull RelativeLayout rlRainfall,
      @NonNull RelativeLayout rlTemperature, @NonNull RelativeLayout rlWindSpeed,
      @NonNull TextView textviewMoisture, @NonNull TextView textviewMoistureUnit,
      @NonNull TextView textviewRainfall, @NonNull TextView textviewRainfallUnit,
      @NonNull TextView textviewTemperature, @NonNull TextView textviewTemperatureUnit,
      @NonNull TextView textviewWeatherStationName, @NonNull TextView textviewWeatherType,
      @NonNull TextView textviewWindSpeed, @NonNull TextView textviewWindSpeedUnit,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.imageviewMoisture = imageviewMoisture;
    this.imageviewRainfall = imageviewRainfall;
    this.imageviewTemperature = imageviewTemperature;
    this.imageviewWeatherConditions = imageviewWeatherConditions;
    this.imageviewWindSpeed = imageviewWindSpeed;
    this.llColumn1 = llColumn1;
    this.llColumn2 = llColumn2;
    this.llayoutWearther = llayoutWearther;
    this.rlMoisture = rlMoisture;
    this.rlRainfall = rlRainfall;
    this.rlTemperature = rlTemperature;
    this.rlWindSpeed = rlWindSpeed;
    this.textviewMoisture = textviewMoisture;
    this.textviewMoistureUnit = textviewMoistureUnit;
    this.textviewRainfall = textviewRainfall;
    this.textviewRainfallUnit = textviewRainfallUnit;
    this.textviewTemperature = textviewTemperature;
    this.textviewTemperatureUnit = textviewTemperatureUnit;
    this.textviewWeatherStationName = textviewWeatherStationName;
    this.textviewWeatherType = textviewWeatherType;
    this.textviewWindSpeed = textviewWindSpeed;
    this.textviewWindSpeedUnit = textviewWindSpeedUnit;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the view that was passed to bind, typed as RelativeLayout. Callers attach or
    // display it; the fields only reach into its subtree.
    return rootView;
  }

  @NonNull
  public static WeatherAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent to resolve the layout's root layout_
    // attributes against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent is still passed so the root gets layout
    // params suited to it; attaching is then done by hand below. If attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.weather_adapter, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, before bind runs, so a missing view still throws
      // after the root is already attached.
      parent.addView(root);
    }
    // Binding the freshly inflated root means its children are looked up under that root and
    // nowhere else.
    return bind(root);
  }

  @NonNull
  public static WeatherAdapterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that failed,
    // which the message after the block needs.
    int id;
    // Each null lookup breaks out of this labeled block and skips the return, landing on the
    // throw. Lookups run in this fixed order, so when several views are missing, only the first
    // one in this order is reported.
    missingId: {
      id = R.id.imageview_moisture;
      // The generic return type is inferred from the variable. A view that has this ID but a
      // different class fails with ClassCastException at this assignment, not with the
      // missing-view error.
      ImageView imageviewMoisture = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMoisture == null) {
        break missingId;
      }

      id = R.id.imageview_rainfall;
      ImageView imageviewRainfall = ViewBindings.findChildViewById(rootView, id);
      if (imageviewRainfall == null) {
        break missingId;
      }

      id = R.id.imageview_temperature;
      ImageView imageviewTemperature = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTemperature == null) {
        break missingId;
      }

      id = R.id.imageview_weather_conditions;
      ImageView imageviewWeatherConditions = ViewBindings.findChildViewById(rootView, id);
      if (imageviewWeatherConditions == null) {
        break missingId;
      }

      id = R.id.imageview_wind_speed;
      ImageView imageviewWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imageviewWindSpeed == null) {
        break missingId;
      }

      id = R.id.ll_column1;
      LinearLayout llColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (llColumn1 == null) {
        break missingId;
      }

      id = R.id.ll_column2;
      LinearLayout llColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (llColumn2 == null) {
        break missingId;
      }

      // A cast, not a lookup. If rootView is not a RelativeLayout, this throws ClassCastException
      // after the first seven lookups have passed.
      RelativeLayout llayoutWearther = (RelativeLayout) rootView;

      id = R.id.rl_moisture;
      RelativeLayout rlMoisture = ViewBindings.findChildViewById(rootView, id);
      if (rlMoisture == null) {
        break missingId;
      }

      id = R.id.rl_rainfall;
      RelativeLayout rlRainfall = ViewBindings.findChildViewById(rootView, id);
      if (rlRainfall == null) {
        break missingId;
      }

      id = R.id.rl_temperature;
      RelativeLayout rlTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rlTemperature == null) {
        break missingId;
      }

      id = R.id.rl_wind_speed;
      RelativeLayout rlWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rlWindSpeed == null) {
        break missingId;
      }

      id = R.id.textview_moisture;
      TextView textviewMoisture = ViewBindings.findChildViewById(rootView, id);
      if (textviewMoisture == null) {
        break missingId;
      }

      id = R.id.textview_moisture_unit;
      TextView textviewMoistureUnit = ViewBindings.findChildViewById(rootView, id);
      if (textviewMoistureUnit == null) {
        break missingId;
      }

      id = R.id.textview_rainfall;
      TextView textviewRainfall = ViewBindings.findChildViewById(rootView, id);
      if (textviewRainfall == null) {
        break missingId;
      }

      id = R.id.textview_rainfall_unit;
      TextView textviewRainfallUnit = ViewBindings.findChildViewById(rootView, id);
      if (textviewRainfallUnit == null) {
        break missingId;
      }

      id = R.id.textview_temperature;
      TextView textviewTemperature = ViewBindings.findChildViewById(rootView, id);
      if (textviewTemperature == null) {
        break missingId;
      }

      id = R.id.textview_temperature_unit;
      TextView textviewTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (textviewTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.textview_weather_station_name;
      TextView textviewWeatherStationName = ViewBindings.findChildViewById(rootView, id);
      if (textviewWeatherStationName == null) {
        break missingId;
      }

      id = R.id.textview_weather_type;
      TextView textviewWeatherType = ViewBindings.findChildViewById(rootView, id);
      if (textviewWeatherType == null) {
        break missingId;
      }

      id = R.id.textview_wind_speed;
      TextView textviewWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textviewWindSpeed == null) {
        break missingId;
      }

      id = R.id.textview_wind_speed_unit;
      TextView textviewWindSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (textviewWindSpeedUnit == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all 23 child lookups succeeded. rootView is cast again for the root
      // field, giving the same object as llayoutWearther.
      return new WeatherAdapterBinding((RelativeLayout) rootView, imageviewMoisture,
          imageviewRainfall, imageviewTemperature, imageviewWeatherConditions, imageviewWindSpeed,
          llColumn1, llColumn2, llayoutWearther, rlMoisture, rlRainfall, rlTemperature, rlWindSpeed,
          textviewMoisture, textviewMoistureUnit, textviewRainfall, textviewRainfallUnit,
          textviewTemperature, textviewTemperatureUnit, textviewWeatherStationName,
          textviewWeatherType, textviewWindSpeed, textviewWindSpeedUnit, view1, view2);
    }
    // Turns the numeric ID into its package:type/entry name. For example, if view2 alone is
    // missing, id holds R.id.view2 and the message ends in "<package>:id/view2".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate and bind callers are not forced to catch it. A layout lacking any
    // required view fails at bind time, not when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
