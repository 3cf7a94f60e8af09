/*
 * Wraps the picture-animation layout, exposing its single ImageView and its RelativeLayout root.
 * The inflate methods end in bind, which throws if the image view is not found.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class ActivityPictureAnimationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewPictureAnimation;

  private ActivityPictureAnimationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewPictureAnimation) {
    this.rootView = rootView;
    this.imageviewPictureAnimation = imageviewPictureAnimation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_picture_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureAnimationBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any break here means the image view was not found.
    missingId: {
      id = R.id.imageview_picture_animation;
      ImageView imageviewPictureAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPictureAnimation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityPictureAnimationBinding((RelativeLayout) rootView,
          imageviewPictureAnimation);
    }
    // Produces a message naming the image view's resource, since that is the only id that can be
    // set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
