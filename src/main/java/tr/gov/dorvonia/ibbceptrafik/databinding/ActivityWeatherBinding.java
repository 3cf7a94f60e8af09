/*
 * Wraps the activity_weather layout, rooted in a LinearLayout, in an object with typed references
 * to its back image, list, header container and header text. Both inflate overloads end in bind.
 * bind checks four ids in turn and either returns the filled object or throws, naming the first
 * one absent. No public field aliases the root, so getRoot is the only way to reach it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class ActivityWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewWeatherBack;

  @NonNull
  public final RecyclerView recyclerviewWeather;

  @NonNull
  public final RelativeLayout relativeWeatherHeader;

  @NonNull
  public final TextView textviewWeatherHeader;

  private ActivityWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewWeatherBack, @NonNull RecyclerView recyclerviewWeather,
      @NonNull RelativeLayout relativeWeatherHeader, @NonNull TextView textviewWeatherHeader) {
    this.rootView = rootView;
    this.imageviewWeatherBack = imageviewWeatherBack;
    this.recyclerviewWeather = recyclerviewWeather;
    this.relativeWeatherHeader = relativeWeatherHeader;
    this.textviewWeatherHeader = textviewWeatherHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only informing the root's layout params. addView then
    // attaches it when requested, so a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the report: with both the back image and the list missing, id stays
      // imageview_weather_back.
      id = R.id.imageview_weather_back;
      ImageView imageviewWeatherBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewWeatherBack == null) {
        break missingId;
      }

      id = R.id.recyclerview_weather;
      RecyclerView recyclerviewWeather = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewWeather == null) {
        break missingId;
      }

      id = R.id.relative_weather_header;
      RelativeLayout relativeWeatherHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeWeatherHeader == null) {
        break missingId;
      }

      id = R.id.textview_weather_header;
      TextView textviewWeatherHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewWeatherHeader == null) {
        break missingId;
      }

      // Every lookup succeeded, so all four children are non-null, matching the constructor's
      // @NonNull parameters.
      return new ActivityWeatherBinding((LinearLayout) rootView, imageviewWeatherBack,
          recyclerviewWeather, relativeWeatherHeader, textviewWeatherHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in the package:id/entry form that
    // getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
