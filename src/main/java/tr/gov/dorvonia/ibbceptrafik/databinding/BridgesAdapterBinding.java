/*
 * Wraps the bridges_adapter layout in an object whose final fields point at its views, so callers
 * reach them without repeated lookups. Both inflate methods build the view tree and hand it to
 * bind. bind finds each required child by id, checks it is present, stores it, and throws if one
 * is absent. bind can also be called on a tree inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class BridgesAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewTrafficSituation;

  /**
   * Holds the root itself rather than a child, because bind casts the root into it, so this and
   * getRoot() return one object.
   */
  @NonNull
  public final RelativeLayout relativeAnnouncements;

  @NonNull
  public final TextView textviewBridgePlace;

  private BridgesAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewTrafficSituation, @NonNull RelativeLayout relativeAnnouncements,
      @NonNull TextView textviewBridgePlace) {
    this.rootView = rootView;
    this.imageviewTrafficSituation = imageviewTrafficSituation;
    this.relativeAnnouncements = relativeAnnouncements;
    this.textviewBridgePlace = textviewBridgePlace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BridgesAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BridgesAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout parameters and the view is not attached
    // yet; attachToParent true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.bridges_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BridgesAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageview_traffic_situation;
      // The lookup's generic result is cast to ImageView, so a view with this id but another type
      // throws ClassCastException rather than counting as missing.
      ImageView imageviewTrafficSituation = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTrafficSituation == null) {
        break missingId;
      }

      // No lookup is done here; if the root is not a RelativeLayout this throws ClassCastException
      // instead of the missing-view error.
      RelativeLayout relativeAnnouncements = (RelativeLayout) rootView;

      id = R.id.textview_bridge_place;
      TextView textviewBridgePlace = ViewBindings.findChildViewById(rootView, id);
      if (textviewBridgePlace == null) {
        break missingId;
      }

      return new BridgesAdapterBinding((RelativeLayout) rootView, imageviewTrafficSituation,
          relativeAnnouncements, textviewBridgePlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
