/*
 * Gives the change-theme screen's code typed references to its header, back image, and a dark and
 * a light row, each row with a text view and a check image, with a LinearLayout as the root.
 * Instances come only from bind, either directly or through the two inflate methods. bind checks
 * all nine children before it builds anything, so a binding never holds a null field. Callers then
 * read the public fields to update the screen or set listeners.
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

public final class ActivityChangeThemeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower LinearLayout type
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Check images for the dark and light choices. They are separate views, so code that shows one
   * of them is also responsible for hiding the other.
   */
  @NonNull
  public final ImageView imageviewChangeDarkThemeCheck;

  @NonNull
  public final ImageView imageviewChangeLightThemeCheck;

  @NonNull
  public final ImageView imageviewChangeThemeBack;

  /**
   * Row containers for the two theme choices. Their text views are held in separate fields.
   */
  @NonNull
  public final RelativeLayout relativeChangeDarkTheme;

  @NonNull
  public final RelativeLayout relativeChangeLightTheme;

  @NonNull
  public final RelativeLayout relativeChangeThemeHeader;

  @NonNull
  public final TextView textviewChangeDarkTheme;

  @NonNull
  public final TextView textviewChangeLightThemeName;

  @NonNull
  public final TextView textviewChangeThemeHeader;

  /**
   * Private, so every instance goes through bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityChangeThemeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewChangeDarkThemeCheck,
      @NonNull ImageView imageviewChangeLightThemeCheck, @NonNull ImageView imageviewChangeThemeBack,
      @NonNull RelativeLayout relativeChangeDarkTheme,
      @NonNull RelativeLayout relativeChangeLightTheme,
      @NonNull RelativeLayout relativeChangeThemeHeader, @NonNull TextView textviewChangeDarkTheme,
      @NonNull TextView textviewChangeLightThemeName, @NonNull TextView textviewChangeThemeHeader) {
    this.rootView = rootView;
    this.imageviewChangeDarkThemeCheck = imageviewChangeDarkThemeCheck;
    this.imageviewChangeLightThemeCheck = imageviewChangeLightThemeCheck;
    this.imageviewChangeThemeBack = imageviewChangeThemeBack;
    this.relativeChangeDarkTheme = relativeChangeDarkTheme;
    this.relativeChangeLightTheme = relativeChangeLightTheme;
    this.relativeChangeThemeHeader = relativeChangeThemeHeader;
    this.textviewChangeDarkTheme = textviewChangeDarkTheme;
    this.textviewChangeLightThemeName = textviewChangeLightThemeName;
    this.textviewChangeThemeHeader = textviewChangeThemeHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to resolve layout parameters. Attaching is done separately
    // with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeThemeBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup fails it still holds the failing id for the
    // message below.
    int id;
    // Lookups run in field order. The first missing view breaks out of this block, and any views
    // after it are not searched for.
    missingId: {
      id = R.id.imageview_change_dark_theme_check;
      ImageView imageviewChangeDarkThemeCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageviewChangeDarkThemeCheck == null) {
        break missingId;
      }

      id = R.id.imageview_change_light_theme_check;
      ImageView imageviewChangeLightThemeCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageviewChangeLightThemeCheck == null) {
        break missingId;
      }

      id = R.id.imageview_change_theme_back;
      ImageView imageviewChangeThemeBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewChangeThemeBack == null) {
        break missingId;
      }

      id = R.id.relative_change_dark_theme;
      RelativeLayout relativeChangeDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (relativeChangeDarkTheme == null) {
        break missingId;
      }

      id = R.id.relative_change_light_theme;
      RelativeLayout relativeChangeLightTheme = ViewBindings.findChildViewById(rootView, id);
      if (relativeChangeLightTheme == null) {
        break missingId;
      }

      id = R.id.relative_change_theme_header;
      RelativeLayout relativeChangeThemeHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeChangeThemeHeader == null) {
        break missingId;
      }

      id = R.id.textview_change_dark_theme;
      TextView textviewChangeDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (textviewChangeDarkTheme == null) {
        break missingId;
      }

      id = R.id.textview_change_light_theme_name;
      TextView textviewChangeLightThemeName = ViewBindings.findChildViewById(rootView, id);
      if (textviewChangeLightThemeName == null) {
        break missingId;
      }

      id = R.id.textview_change_theme_header;
      TextView textviewChangeThemeHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewChangeThemeHeader == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException here, after all nine
      // lookups have succeeded.
      return new ActivityChangeThemeBinding((LinearLayout) rootView, imageviewChangeDarkThemeCheck,
          imageviewChangeLightThemeCheck, imageviewChangeThemeBack, relativeChangeDarkTheme,
          relativeChangeLightTheme, relativeChangeThemeHeader, textviewChangeDarkTheme,
          textviewChangeLightThemeName, textviewChangeThemeHeader);
    }
    // Reached only by a break. For example, if the light check image is missing, id is
    // R.id.imageview_change_light_theme_check and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
