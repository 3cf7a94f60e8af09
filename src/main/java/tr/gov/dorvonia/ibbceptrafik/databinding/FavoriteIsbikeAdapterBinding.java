/*
 * Binds the favorite_isbike_adapter layout to typed fields: an icon, a RelativeLayout, a name
 * label and the LinearLayout root. inflate builds the tree and hands it to bind, which can also
 * bind an existing tree. bind resolves each child by id in order, casts the root into the swipe
 * field, and throws an exception naming the first required view it cannot find.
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

public final class FavoriteIsbikeAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewFavoriteIsbikeAdapterIcon;

  @NonNull
  public final RelativeLayout relativeFavoriteIsbike;

  /**
   * Refers to the root view itself, since bind casts the root into it, so this and getRoot()
   * return one object.
   */
  @NonNull
  public final LinearLayout swipeDeleteIsbike;

  @NonNull
  public final TextView textviewFavoriteIsbikeName;

  private FavoriteIsbikeAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewFavoriteIsbikeAdapterIcon,
      @NonNull RelativeLayout relativeFavoriteIsbike, @NonNull LinearLayout swipeDeleteIsbike,
      @NonNull TextView textviewFavoriteIsbikeName) {
    this.rootView = rootView;
    this.imageviewFavoriteIsbikeAdapterIcon = imageviewFavoriteIsbikeAdapterIcon;
    this.relativeFavoriteIsbike = relativeFavoriteIsbike;
    this.swipeDeleteIsbike = swipeDeleteIsbike;
    this.textviewFavoriteIsbikeName = textviewFavoriteIsbikeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteIsbikeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteIsbikeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflation from attaching the view while the parent still supplies layout
    // parameters; with attachToParent true, parent must not be null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.favorite_isbike_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteIsbikeAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageview_favorite_isbike_adapter_icon;
      // The generic result is cast to ImageView, so a view with this id but another type throws
      // ClassCastException instead of being reported as missing.
      ImageView imageviewFavoriteIsbikeAdapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFavoriteIsbikeAdapterIcon == null) {
        break missingId;
      }

      id = R.id.relative_favorite_isbike;
      RelativeLayout relativeFavoriteIsbike = ViewBindings.findChildViewById(rootView, id);
      if (relativeFavoriteIsbike == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the icon and
      // relative layout have been found but before the label is checked.
      LinearLayout swipeDeleteIsbike = (LinearLayout) rootView;

      id = R.id.textview_favorite_isbike_name;
      TextView textviewFavoriteIsbikeName = ViewBindings.findChildViewById(rootView, id);
      if (textviewFavoriteIsbikeName == null) {
        break missingId;
      }

      return new FavoriteIsbikeAdapterBinding((LinearLayout) rootView,
          imageviewFavoriteIsbikeAdapterIcon, relativeFavoriteIsbike, swipeDeleteIsbike,
          textviewFavoriteIsbikeName);
    }
    // getResourceName converts the id of the failed lookup into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
