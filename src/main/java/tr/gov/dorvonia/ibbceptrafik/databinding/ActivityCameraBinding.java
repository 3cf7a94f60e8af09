/*
 * Gives the camera screen's code typed, ready-made references to the back button image, the video
 * view and the progress bar, with a ConstraintLayout as the root. Both inflate methods end in
 * bind, and bind can also be called on a view that is already inflated. bind looks up each
 * required child once, so later code reads fields instead of searching the view tree.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraViewFullscreenBackbutton;

  @NonNull
  public final VideoView mVideo;

  @NonNull
  public final ProgressBar progressbarVideoFullScreen;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraViewFullscreenBackbutton, @NonNull VideoView mVideo,
      @NonNull ProgressBar progressbarVideoFullScreen) {
    this.rootView = rootView;
    this.cameraViewFullscreenBackbutton = cameraViewFullscreenBackbutton;
    this.mVideo = mVideo;
    this.progressbarVideoFullScreen = progressbarVideoFullScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout parameters from the parent
    // without attaching the view. Attaching happens separately below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the exception names the first
    // view that was not found.
    int id;
    // Each null lookup breaks out of this labelled block to the throw. The method returns only
    // when all three views are found.
    missingId: {
      id = R.id.camera_view_fullscreen_backbutton;
      ImageView cameraViewFullscreenBackbutton = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewFullscreenBackbutton == null) {
        break missingId;
      }

      id = R.id.mVideo;
      VideoView mVideo = ViewBindings.findChildViewById(rootView, id);
      if (mVideo == null) {
        break missingId;
      }

      id = R.id.progressbar_video_full_screen;
      ProgressBar progressbarVideoFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (progressbarVideoFullScreen == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCameraBinding((ConstraintLayout) rootView, cameraViewFullscreenBackbutton,
          mVideo, progressbarVideoFullScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
