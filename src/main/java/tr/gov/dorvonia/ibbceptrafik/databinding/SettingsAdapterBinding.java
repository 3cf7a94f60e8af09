/*
 * Holds a typed reference to the single text view of the settings_adapter layout, whose root must
 * be a RelativeLayout. Both inflate overloads pass the inflated root to bind, which throws an
 * exception naming the ID if that view is absent.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class SettingsAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textviewSettingsName;

  private SettingsAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textviewSettingsName) {
    this.rootView = rootView;
    this.textviewSettingsName = textviewSettingsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout's own root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.settings_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAdapterBinding bind(@NonNull View rootView) {
    // With only one required child, a plain if replaces the labeled block used for several views;
    // id is kept in a variable so the error message can name it.
    int id = R.id.textview_settings_name;
    TextView textviewSettingsName = ViewBindings.findChildViewById(rootView, id);
    if (textviewSettingsName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new SettingsAdapterBinding((RelativeLayout) rootView, textviewSettingsName);
  }
}
