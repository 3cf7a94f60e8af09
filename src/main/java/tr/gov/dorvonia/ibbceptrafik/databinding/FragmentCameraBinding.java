/*
 * Wraps the views of the fragment_camera layout in one object whose public final fields point
 * straight at each child, so callers avoid repeated id lookups. Callers either use an inflate
 * overload, which builds the tree from R.layout.fragment_camera and passes its root to bind, or
 * call bind on a tree they already hold. bind resolves every required child in a fixed order and
 * either returns a fully populated instance or throws NullPointerException naming the first id it
 * could not find. The root must be a LinearLayout, because bind casts it and getRoot returns it.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

/**
 * The constructor is private, so instances come only from bind, and every field is therefore
 * non-null whenever a caller holds an instance.
 */
public final class FragmentCameraBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as linearCameraRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewBackCamera;

  @NonNull
  public final ImageView imageviewEmptyHeartCameraDetail;

  @NonNull
  public final ImageView imageviewFullscreenCamera;

  @NonNull
  public final ImageView imageviewLocationCamera;

  @NonNull
  public final ImageView imageviewNextCamera;

  @NonNull
  public final ImageView imageviewPictureCamera;

  @NonNull
  public final ImageView lineGrayCameraDetail;

  /**
   * Not found by id: bind fills it by casting the root, so it and rootView refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout linearCameraRoot;

  @NonNull
  public final ProgressBar progressbarVideo;

  @NonNull
  public final RelativeLayout relativeCamera;

  @NonNull
  public final RelativeLayout relativeCameraCount;

  @NonNull
  public final RelativeLayout relativeCameraDetail;

  @NonNull
  public final RelativeLayout relativeCameraViewDetail;

  @NonNull
  public final RelativeLayout relativeLineGrayCameraDetail;

  @NonNull
  public final TextView textviewLocationNameCamera;

  @NonNull
  public final TextView textviewSizeCamera;

  @NonNull
  public final VideoView videoviewCamera;

  private FragmentCameraBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewBackCamera, @NonNull ImageView imageviewEmptyHeartCameraDetail,
      @NonNull ImageView imageviewFullscreenCamera, @NonNull ImageView imageviewLocationCamera,
      @NonNull ImageView imageviewNextCamera, @NonNull ImageView imageviewPictureCamera,
      @NonNull ImageView lineGrayCameraDetail, @NonNull LinearLayout linearCameraRoot,
      @NonNull ProgressBar progressbarVideo, @NonNull RelativeLayout relativeCamera,
      @NonNull RelativeLayout relativeCameraCount, @NonNull RelativeLayout relativeCameraDetail,
      @NonNull RelativeLayout relativeCameraViewDetail,
      @NonNull RelativeLayout relativeLineGrayCameraDetail,
      @NonNull TextView textviewLocationNameCamera, @NonNull TextView textviewSizeCamera,
      @NonNull VideoView videoviewCamera) {
    this.rootView = rootView;
    this.imageviewBackCamera = imageviewBackCamera;
    this.imageviewEmptyHeartCameraDetail = imageviewEmptyHeartCameraDetail;
    this.imageviewFullscreenCamera = imageviewFullscreenCamera;
    this.imageviewLocationCamera = imageviewLocationCamera;
    this.imageviewNextCamera = imageviewNextCamera;
    this.imageviewPictureCamera = imageviewPictureCamera;
    this.lineGrayCameraDetail = lineGrayCameraDetail;
    this.linearCameraRoot = linearCameraRoot;
    this.progressbarVideo = progressbarVideo;
    this.relativeCamera = relativeCamera;
    this.relativeCameraCount = relativeCameraCount;
    this.relativeCameraDetail = relativeCameraDetail;
    this.relativeCameraViewDetail = relativeCameraViewDetail;
    this.relativeLineGrayCameraDetail = relativeLineGrayCameraDetail;
    this.textviewLocationNameCamera = textviewLocationNameCamera;
    this.textviewSizeCamera = textviewSizeCamera;
    this.videoviewCamera = videoviewCamera;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use layout-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no container: the root gets no layout parameters from a parent and is attached to
   * nothing.
   */
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; parent is given to the inflater only so the root receives
   * layout parameters suited to that container.
   */
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent;
    // attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order and stops at the first failure, so when
   * several views are missing only the earliest one in this order is reported.
   */
  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path below; the
    // block is left normally only through the return, so that path runs only on failure.
    missingId: {
      // Worked case: if imageview_back_camera is found but imageview_empty_heart_camera_detail is
      // not, id still holds R.id.imageview_empty_heart_camera_detail when the break runs, and the
      // message names that entry.
      id = R.id.imageview_back_camera;
      ImageView imageviewBackCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBackCamera == null) {
        break missingId;
      }

      id = R.id.imageview_empty_heart_camera_detail;
      ImageView imageviewEmptyHeartCameraDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageviewEmptyHeartCameraDetail == null) {
        break missingId;
      }

      id = R.id.imageview_fullscreen_camera;
      ImageView imageviewFullscreenCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFullscreenCamera == null) {
        break missingId;
      }

      id = R.id.imageview_location_camera;
      ImageView imageviewLocationCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLocationCamera == null) {
        break missingId;
      }

      id = R.id.imageview_next_camera;
      ImageView imageviewNextCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageviewNextCamera == null) {
        break missingId;
      }

      id = R.id.imageview_picture_camera;
      ImageView imageviewPictureCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPictureCamera == null) {
        break missingId;
      }

      id = R.id.line_gray_camera_detail;
      ImageView lineGrayCameraDetail = ViewBindings.findChildViewById(rootView, id);
      if (lineGrayCameraDetail == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks among the
      // root's descendants; a root that is not a LinearLayout makes this throw ClassCastException
      // instead of the missing-view error.
      LinearLayout linearCameraRoot = (LinearLayout) rootView;

      // The cast above left id unchanged, so lookups resume by setting id before each search as
      // before.
      id = R.id.progressbar_video;
      ProgressBar progressbarVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressbarVideo == null) {
        break missingId;
      }

      id = R.id.relative_camera;
      RelativeLayout relativeCamera = ViewBindings.findChildViewById(rootView, id);
      if (relativeCamera == null) {
        break missingId;
      }

      id = R.id.relative_camera_count;
      RelativeLayout relativeCameraCount = ViewBindings.findChildViewById(rootView, id);
      if (relativeCameraCount == null) {
        break missingId;
      }

      id = R.id.relative_camera_detail;
      RelativeLayout relativeCameraDetail = ViewBindings.findChildViewById(rootView, id);
      if (relativeCameraDetail == null) {
        break missingId;
      }

      id = R.id.relative_camera_view_detail;
      RelativeLayout relativeCameraViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (relativeCameraViewDetail == null) {
        break missingId;
      }

      id = R.id.relative_line_gray_camera_detail;
      RelativeLayout relativeLineGrayCameraDetail = ViewBindings.findChildViewById(rootView, id);
      if (relativeLineGrayCameraDetail == null) {
        break missingId;
      }

      id = R.id.textview_location_name_camera;
      TextView textviewLocationNameCamera = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocationNameCamera == null) {
        break missingId;
      }

      id = R.id.textview_size_camera;
      TextView textviewSizeCamera = ViewBindings.findChildViewById(rootView, id);
      if (textviewSizeCamera == null) {
        break missingId;
      }

      // Last required lookup; once it passes, every constructor argument is known to be non-null.
      id = R.id.videoview_camera;
      VideoView videoviewCamera = ViewBindings.findChildViewById(rootView, id);
      if (videoviewCamera == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, which is why rootView and
      // linearCameraRoot end up as one object.
      return new FragmentCameraBinding((LinearLayout) rootView, imageviewBackCamera,
          imageviewEmptyHeartCameraDetail, imageviewFullscreenCamera, imageviewLocationCamera,
          imageviewNextCamera, imageviewPictureCamera, lineGrayCameraDetail, linearCameraRoot,
          progressbarVideo, relativeCamera, relativeCameraCount, relativeCameraDetail,
          relativeCameraViewDetail, relativeLineGrayCameraDetail, textviewLocationNameCamera,
          textviewSizeCamera, videoviewCamera);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a single missing view means no instance is created at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
