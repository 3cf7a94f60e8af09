/*
 * Wraps the activity_settings layout in an object that holds typed references to its views. Both
 * inflate overloads read the layout and pass its root to bind. bind looks up each required view by
 * id in a fixed order and throws with the resource name of the first one it cannot find. The
 * constructor is private, so bind is the only way to get an instance, and every field is set there
 * once.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewSettingsBack;

  @NonNull
  public final RecyclerView recyclerviewSettings;

  @NonNull
  public final RelativeLayout relativeSettingsHeader;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final TextView textviewSettingsHeader;

  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewSettingsBack, @NonNull RecyclerView recyclerviewSettings,
      @NonNull RelativeLayout relativeSettingsHeader, @NonNull RelativeLayout rlSettings,
      @NonNull TextView textviewSettingsHeader) {
    this.rootView = rootView;
    this.imageviewSettingsBack = imageviewSettingsBack;
    this.recyclerviewSettings = recyclerviewSettings;
    this.relativeSettingsHeader = relativeSettingsHeader;
    this.rlSettings = rlSettings;
    this.textviewSettingsHeader = textviewSettingsHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build the root's layout params from it
    // without adding the root; the single addView below does the attaching. A true attachToParent
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageview_settings_back;
      ImageView imageviewSettingsBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSettingsBack == null) {
        break missingId;
      }

      id = R.id.recyclerview_settings;
      RecyclerView recyclerviewSettings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSettings == null) {
        break missingId;
      }

      id = R.id.relative_settings_header;
      RelativeLayout relativeSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeSettingsHeader == null) {
        break missingId;
      }

      // Not looked up: the root is this view, so the cast throws ClassCastException if the
      // layout's root is another type, and id keeps its previous value.
      RelativeLayout rlSettings = (RelativeLayout) rootView;

      id = R.id.textview_settings_header;
      TextView textviewSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingsHeader == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((RelativeLayout) rootView, imageviewSettingsBack,
          recyclerviewSettings, relativeSettingsHeader, rlSettings, textviewSettingsHeader);
    }
    // Example: if the back image and the header text are both absent, the first check breaks with
    // id still at imageview_settings_back, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
