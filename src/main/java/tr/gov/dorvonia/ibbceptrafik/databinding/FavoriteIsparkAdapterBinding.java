/*
 * Binds the favorite_ispark_adapter layout to typed fields: an icon, a RelativeLayout, a name
 * label and the LinearLayout root. Callers get it from inflate, which inflates and then binds, or
 * from bind on a tree they already have. bind finds the children by id in a fixed order, stores
 * the root as the swipe field, and throws naming the first required view it cannot find.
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

public final class FavoriteIsparkAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewFavoriteIsparkAdapterIcon;

  @NonNull
  public final RelativeLayout relativeFavoriteIspark;

  /**
   * The root itself, cast in bind rather than looked up, so it is the object getRoot() returns.
   */
  @NonNull
  public final LinearLayout swipeDeleteIspark;

  @NonNull
  public final TextView textviewFavoriteIsparkName;

  private FavoriteIsparkAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewFavoriteIsparkAdapterIcon,
      @NonNull RelativeLayout relativeFavoriteIspark, @NonNull LinearLayout swipeDeleteIspark,
      @NonNull TextView textviewFavoriteIsparkName) {
    this.rootView = rootView;
    this.imageviewFavoriteIsparkAdapterIcon = imageviewFavoriteIsparkAdapterIcon;
    this.relativeFavoriteIspark = relativeFavoriteIspark;
    this.swipeDeleteIspark = swipeDeleteIspark;
    this.textviewFavoriteIsparkName = textviewFavoriteIsparkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteIsparkAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteIsparkAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation; attachment is done by hand
    // afterwards, only for attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.favorite_ispark_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteIsparkAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageview_favorite_ispark_adapter_icon;
      ImageView imageviewFavoriteIsparkAdapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFavoriteIsparkAdapterIcon == null) {
        break missingId;
      }

      // Checks run in order, so if both the icon and this layout are absent the error names
      // imageview_favorite_ispark_adapter_icon.
      id = R.id.relative_favorite_ispark;
      RelativeLayout relativeFavoriteIspark = ViewBindings.findChildViewById(rootView, id);
      if (relativeFavoriteIspark == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this throws ClassCastException once the first two
      // lookups succeed, and the label is never checked.
      LinearLayout swipeDeleteIspark = (LinearLayout) rootView;

      id = R.id.textview_favorite_ispark_name;
      TextView textviewFavoriteIsparkName = ViewBindings.findChildViewById(rootView, id);
      if (textviewFavoriteIsparkName == null) {
        break missingId;
      }

      return new FavoriteIsparkAdapterBinding((LinearLayout) rootView,
          imageviewFavoriteIsparkAdapterIcon, relativeFavoriteIspark, swipeDeleteIspark,
          textviewFavoriteIsparkName);
    }
    // id still holds the value that failed, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
