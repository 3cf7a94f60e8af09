/*
 * Wraps the activity_splash layout, rooted in a FrameLayout, in an object with typed references to
 * its images. bind requires three image views and the root, but treats image_splash_default as
 * optional. That lookup is never checked, so a layout without it still binds and the field is
 * simply null. Only the three required lookups can raise the missing-view exception.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Null when the inflated layout has no view with this id; read it only after a null check.
   */
  @Nullable
  public final LinearLayout imageSplashDefault;

  @NonNull
  public final ImageView imageSplashRemote;

  @NonNull
  public final ImageView imageviewIbblogo;

  @NonNull
  public final ImageView imageviewTrafficLamb;

  /**
   * Same object as the root held for getRoot.
   */
  @NonNull
  public final FrameLayout splashRoot;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @Nullable LinearLayout imageSplashDefault, @NonNull ImageView imageSplashRemote,
      @NonNull ImageView imageviewIbblogo, @NonNull ImageView imageviewTrafficLamb,
      @NonNull FrameLayout splashRoot) {
    this.rootView = rootView;
    this.imageSplashDefault = imageSplashDefault;
    this.imageSplashRemote = imageSplashRemote;
    this.imageviewIbblogo = imageviewIbblogo;
    this.imageviewTrafficLamb = imageviewTrafficLamb;
    this.splashRoot = splashRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added with addView only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // No id assignment and no break: a missing view here leaves null in the field instead of
      // failing, and this id can never be the one named in the exception.
      LinearLayout imageSplashDefault = ViewBindings.findChildViewById(rootView, R.id.image_splash_default);

      id = R.id.image_splash_remote;
      ImageView imageSplashRemote = ViewBindings.findChildViewById(rootView, id);
      if (imageSplashRemote == null) {
        break missingId;
      }

      id = R.id.imageview_ibblogo;
      ImageView imageviewIbblogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIbblogo == null) {
        break missingId;
      }

      id = R.id.imageview_traffic_lamb;
      ImageView imageviewTrafficLamb = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTrafficLamb == null) {
        break missingId;
      }

      // A cast, not a lookup; it throws ClassCastException if the root is not a FrameLayout.
      FrameLayout splashRoot = (FrameLayout) rootView;

      return new ActivitySplashBinding((FrameLayout) rootView, imageSplashDefault, imageSplashRemote,
          imageviewIbblogo, imageviewTrafficLamb, splashRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only from a break, so id is the first of image_splash_remote, imageview_ibblogo and
    // imageview_traffic_lamb that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
