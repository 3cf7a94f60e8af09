/*
 * Binds the favorite_camera_adapter layout to typed fields: an icon, an inner RelativeLayout, a
 * name label and the LinearLayout root. Either inflate method inflates the layout and calls bind,
 * or a caller passes an existing tree to bind directly. bind resolves the children by id in a
 * fixed order, takes the root by casting, and throws naming the first required view it cannot
 * find.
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

public final class FavoriteCameraAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewFavoriteCameraAdapterIcon;

  @NonNull
  public final RelativeLayout relativeFavoriteCamera;

  /**
   * The same object as the root, because bind casts the root into this field.
   */
  @NonNull
  public final LinearLayout swipeDeleteCamera;

  @NonNull
  public final TextView textviewFavoriteCameraName;

  private FavoriteCameraAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewFavoriteCameraAdapterIcon,
      @NonNull RelativeLayout relativeFavoriteCamera, @NonNull LinearLayout swipeDeleteCamera,
      @NonNull TextView textviewFavoriteCameraName) {
    this.rootView = rootView;
    this.imageviewFavoriteCameraAdapterIcon = imageviewFavoriteCameraAdapterIcon;
    this.relativeFavoriteCamera = relativeFavoriteCamera;
    this.swipeDeleteCamera = swipeDeleteCamera;
    this.textviewFavoriteCameraName = textviewFavoriteCameraName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteCameraAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteCameraAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters here; adding to it happens afterwards, only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.favorite_camera_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteCameraAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageview_favorite_camera_adapter_icon;
      ImageView imageviewFavoriteCameraAdapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFavoriteCameraAdapterIcon == null) {
        break missingId;
      }

      id = R.id.relative_favorite_camera;
      RelativeLayout relativeFavoriteCamera = ViewBindings.findChildViewById(rootView, id);
      if (relativeFavoriteCamera == null) {
        break missingId;
      }

      // The root cast sits between the lookups: if the icon and relative layout are found but the
      // root is not a LinearLayout, a ClassCastException is thrown and the name label is never
      // checked.
      LinearLayout swipeDeleteCamera = (LinearLayout) rootView;

      id = R.id.textview_favorite_camera_name;
      // A missing label is reported only after both earlier views were found, since the first
      // absent view ends the block.
      TextView textviewFavoriteCameraName = ViewBindings.findChildViewById(rootView, id);
      if (textviewFavoriteCameraName == null) {
        break missingId;
      }

      return new FavoriteCameraAdapterBinding((LinearLayout) rootView,
          imageviewFavoriteCameraAdapterIcon, relativeFavoriteCamera, swipeDeleteCamera,
          textviewFavoriteCameraName);
    }
    // id holds the last id tried, so the exception names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
