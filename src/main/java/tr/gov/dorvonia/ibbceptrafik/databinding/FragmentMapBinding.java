/*
 * Wraps the view tree of the map screen's layout in an object that holds a typed reference to each
 * required child, so callers reach views through fields instead of repeated id lookups. Callers
 * either inflate the layout through inflate, which hands the new root to bind, or call bind
 * directly on a root they already have. bind looks up each id in a fixed order, stops at the first
 * one it cannot find and throws. Only when every lookup succeeds does it call the private
 * constructor. The two sliding panels are not plain views but nested bindings built from their own
 * included roots.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.esri.arcgisruntime.mapping.view.MapView;

import tr.gov.dorvonia.ibbceptrafik.R;

/**
 * An instance exists only after bind has found every view below, so no public field is ever null
 * and none can be reassigned; a different view tree needs a new instance from bind.
 */
public final class FragmentMapBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it was given, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayer;

  @NonNull
  public final FrameLayout frameLayerTop;

  @NonNull
  public final ImageView imageviewAnnouncements;

  @NonNull
  public final ImageView imageviewArrowCompass;

  @NonNull
  public final ImageView imageviewBridges;

  @NonNull
  public final ImageView imageviewCamera;

  @NonNull
  public final ImageView imageviewLayers;

  @NonNull
  public final ImageView imageviewLine;

  @NonNull
  public final ImageView imageviewMylocation;

  @NonNull
  public final ImageView imageviewNotifications;

  @NonNull
  public final ImageView imageviewSendNot;

  @NonNull
  public final ImageView imageviewTrafficColor;

  @NonNull
  public final ImageView imageviewTrafficColorAn;

  @NonNull
  public final ImageView imageviewTrafficColorAv;

  @NonNull
  public final ImageView imageviewTrafficPercent;

  @NonNull
  public final ImageView imageviewTrafficPercentAn;

  @NonNull
  public final ImageView imageviewTrafficPercentAv;

  @NonNull
  public final ImageView imageviewZoomin;

  @NonNull
  public final ImageView imageviewZoomout;

  @NonNull
  public final LinearLayout linaearCenterIcon;

  @NonNull
  public final LinearLayout linaearLeftIcon;

  @NonNull
  public final LinearLayout linaearRightIcon;

  /**
   * The binding only holds this ArcGIS MapView reference; nothing in this class calls any MapView
   * method, so its lifecycle calls are left to whoever uses the binding.
   */
  @NonNull
  public final MapView mapMobileTraffic;

  @NonNull
  public final ProgressBar progressbarLoadingMapScreen;

  @NonNull
  public final RelativeLayout relativeAnnouncements;

  @NonNull
  public final RelativeLayout relativeCameras;

  @NonNull
  public final RelativeLayout relativeComments;

  @NonNull
  public final RelativeLayout relativeMylocation;

  @NonNull
  public final RelativeLayout relativeTrafficPercent;

  @NonNull
  public final RelativeLayout relativeTrafficPercent2;

  @NonNull
  public final RelativeLayout relativeZoominZoomout;

  @NonNull
  public final RelativeLayout relativeZoominZoomout2;

  /**
   * A nested binding rather than a view: bind finds the view with id sliding_layer_panel_map and
   * passes it to SlidingPanelLayerBinding.bind.
   */
  @NonNull
  public final SlidingPanelLayerBinding slidingLayerPanelMap;

  /**
   * Nested binding built the same way from the view with id slidingup_panel_notification.
   */
  @NonNull
  public final SlidingupPanelNotificationBinding slidingupPanelNotification;

  @NonNull
  public final TextView textviewTrafficPercent;

  @NonNull
  public final TextView textviewTrafficPercentAn;

  @NonNull
  public final TextView textviewTrafficPercentAnTitle;

  @NonNull
  public final TextView textviewTrafficPercentAv;

  @NonNull
  public final TextView textviewTrafficPercentAvTitle;

  @NonNull
  public final TextView textviewWeatherValue;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view3;

  /**
   * Private so that bind is the only way to build an instance; each argument is stored in the
   * field of the same name, and the argument order must match the call at the end of bind.
   */
  private FragmentMapBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameLayer,
      @NonNull FrameLayout frameLayerTop, @NonNull ImageView imageviewAnnouncements,
      @NonNull ImageView imageviewArrowCompass, @NonNull ImageView imageviewBridges,
      @NonNull ImageView imageviewCamera, @NonNull ImageView imageviewLayers,
      @NonNull ImageView imageviewLine, @NonNull ImageView imageviewMylocation,
      @NonNull ImageView imageviewNotifications, @NonNull ImageView imageviewSendNot,
      @NonNull ImageView imageviewTrafficColor, @NonNull ImageView imageviewTrafficColorAn,
      @NonNull ImageView imageviewTrafficColorAv, @NonNull ImageView imageviewTrafficPercent,
      @NonNull ImageView imageviewTrafficPercentAn, @NonNull ImageView imageviewTrafficPercentAv,
      @NonNull ImageView imageviewZoomin, @NonNull ImageView imageviewZoomout,
      @NonNull LinearLayout linaearCenterIcon, @NonNull LinearLayout linaearLeftIcon,
      @NonNull LinearLayout linaearRightIcon, @NonNull MapView mapMobileTraffic,
      @NonNull ProgressBar progressbarLoadingMapScreen, @NonNull RelativeLayout relativeAnnouncements,
      @NonNull RelativeLayout relativeCameras, @NonNull RelativeLayout relativeComments,
      @NonNull RelativeLayout relativeMylocation, @NonNull RelativeLayout relativeTrafficPercent,
      @NonNull RelativeLayout relativeTrafficPercent2,
      @NonNull RelativeLayout relativeZoominZoomout, @NonNull RelativeLayout relativeZoominZoomout2,
      @NonNull SlidingPanelLayerBinding slidingLayerPanelMap,
      @NonNull SlidingupPanelNotificationBinding slidingupPanelNotification,
      @NonNull TextView textviewTrafficPercent, @NonNull TextView textviewTrafficPercentAn,
      @NonNull TextView textviewTrafficPercentAnTitle,
      @NonNull TextView textviewTrafficPercentAv,
      @NonNull TextView textviewTrafficPercentAvTitle, @NonNull TextView textviewWeatherValue,
      @NonNull View view3) {
    // The constructor does no checks of its own and relies on bind having rejected every null
    // before calling it.
    this.rootView = rootView;
    this.frameLayer = frameLayer;
    this.frameLayerTop = frameLayerTop;
    this.imageviewAnnouncements = imageviewAnnouncements;
    this.imageviewArrowCompass = imageviewArrowCompass;
    this.imageviewBridges = imageviewBridges;
    this.imageviewCamera = imageviewCamera;
    this.imageviewLayers = imageviewLayers;
    this.imageviewLine = imageviewLine;
    this.imageviewMylocation = imageviewMylocation;
    this.imageviewNotifications = imageviewNotifications;
    this.imageviewSendNot = imageviewSendNot;
    this.imageviewTrafficColor = imageviewTrafficColor;
    this.imageviewTrafficColorAn = imageviewTrafficColorAn;
    this.imageviewTrafficColorAv = imageviewTrafficColorAv;
    this.imageviewTrafficPercent = imageviewTrafficPercent;
    this.imageviewTrafficPercentAn = imageviewTrafficPercentAn;
    this.imageviewTrafficPercentAv = imageviewTrafficPercentAv;
    this.imageviewZoomin = imageviewZoomin;
    this.imageviewZoomout = imageviewZoomout;
    this.linaearCenterIcon = linaearCenterIcon;
    this.linaearLeftIcon = linaearLeftIcon;
    this.linaearRightIcon = linaearRightIcon;
    this.mapMobileTraffic = mapMobileTraffic;
    this.progressbarLoadingMapScreen = progressbarLoadingMapScreen;
    this.relativeAnnouncements = relativeAnnouncements;
    this.relativeCameras = relativeCameras;
    this.relativeComments = relativeComments;
    this.relativeMylocation = relativeMylocation;
    this.relativeTrafficPercent = relativeTrafficPercent;
    this.relativeTrafficPercent2 = relativeTrafficPercent2;
    this.relativeZoominZoomout = relativeZoominZoomout;
    this.relativeZoominZoomout2 = relativeZoominZoomout2;
    this.slidingLayerPanelMap = slidingLayerPanelMap;
    this.slidingupPanelNotification = slidingupPanelNotification;
    this.textviewTrafficPercent = textviewTrafficPercent;
    this.textviewTrafficPercentAn = textviewTrafficPercentAn;
    this.textviewTrafficPercentAnTitle = textviewTrafficPercentAnTitle;
    this.textviewTrafficPercentAv = textviewTrafficPercentAv;
    this.textviewTrafficPercentAvTitle = textviewTrafficPercentAvTitle;
    this.textviewWeatherValue = textviewWeatherValue;
    this.view3 = view3;
  }

  /**
   * Returns the view bind was given, which after inflate is the root of the freshly inflated
   * fragment_map layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is then called on
   * it.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching: parent still supplies layout params
    // for the root, and attaching by hand below keeps root pointing at the layout's own root
    // rather than at parent, which LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only beneath root, so attaching to parent first has no effect on which views
    // it finds.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the fragment_map ids, not only one from inflate. Either
   * every required view is found and a binding is returned, or a NullPointerException names the
   * first missing id; a partly filled binding is never returned.
   */
  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a lookup fails and control leaves the block, it
    // still holds the id that failed.
    int id;
    // Labeled block used as an early exit: every break missingId skips the return at the end of
    // the block and falls through to the throw after it.
    missingId: {
      // Lookups run in the order below, which decides what the error reports: if imageview_camera
      // and view3 were both absent, the five lookups before imageview_camera succeed, the sixth
      // breaks out, and only imageview_camera is named.
      id = R.id.frame_layer;
      // findChildViewById returns null when no matching view exists and is generic, so the view's
      // type comes from the declared variable; a view with the right id but a different class
      // fails with ClassCastException at the assignment, not with the missing-id error.
      FrameLayout frameLayer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayer == null) {
        // Leaves the block at once, so nothing is searched after the first miss.
        break missingId;
      }

      id = R.id.frame_layer_top;
      FrameLayout frameLayerTop = ViewBindings.findChildViewById(rootView, id);
      if (frameLayerTop == null) {
        break missingId;
      }

      id = R.id.imageview_announcements;
      ImageView imageviewAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAnnouncements == null) {
        break missingId;
      }

      id = R.id.imageview_arrow_compass;
      ImageView imageviewArrowCompass = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrowCompass == null) {
        break missingId;
      }

      id = R.id.imageview_bridges;
      ImageView imageviewBridges = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBridges == null) {
        break missingId;
      }

      id = R.id.imageview_camera;
      ImageView imageviewCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCamera == null) {
        break missingId;
      }

      id = R.id.imageview_layers;
      ImageView imageviewLayers = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLayers == null) {
        break missingId;
      }

      id = R.id.imageview_line;
      ImageView imageviewLine = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLine == null) {
        break missingId;
      }

      id = R.id.imageview_mylocation;
      ImageView imageviewMylocation = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMylocation == null) {
        break missingId;
      }

      id = R.id.imageview_notifications;
      ImageView imageviewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (imageviewNotifications == null) {
        break missingId;
      }

      id = R.id.imageview_send_not;
      ImageView imageviewSendNot = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSendNot == null) {
        break missingId;
      }

      id = R.id.imageview_traffic_color;
      ImageView imageviewTrafficColor = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTrafficColor == null) {
        break missingId;
      }

      id = R.id.imageview_traffic_color_an;
      ImageView imageviewTrafficColorAn = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTrafficColorAn == null) {
        break missingId;
      }

      id = R.id.imageview_traffic_color_av;
      ImageView imageviewTrafficColorAv = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTrafficColorAv == null) {
        break missingId;
      }

      id = R.id.imageview_traffic_percent;
      ImageView imageviewTrafficPercent = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTrafficPercent == null) {
        break missingId;
      }

      id = R.id.imageview_traffic_percent_an;
      ImageView imageviewTrafficPercentAn = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTrafficPercentAn == null) {
        break missingId;
      }

      id = R.id.imageview_traffic_percent_av;
      ImageView imageviewTrafficPercentAv = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTrafficPercentAv == null) {
        break missingId;
      }

      id = R.id.imageview_zoomin;
      ImageView imageviewZoomin = ViewBindings.findChildViewById(rootView, id);
      if (imageviewZoomin == null) {
        break missingId;
      }

      id = R.id.imageview_zoomout;
      ImageView imageviewZoomout = ViewBindings.findChildViewById(rootView, id);
      if (imageviewZoomout == null) {
        break missingId;
      }

      id = R.id.linaear_center_icon;
      LinearLayout linaearCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (linaearCenterIcon == null) {
        break missingId;
      }

      id = R.id.linaear_left_icon;
      LinearLayout linaearLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (linaearLeftIcon == null) {
        break missingId;
      }

      id = R.id.linaear_right_icon;
      LinearLayout linaearRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (linaearRightIcon == null) {
        break missingId;
      }

      id = R.id.mapMobileTraffic;
      MapView mapMobileTraffic = ViewBindings.findChildViewById(rootView, id);
      if (mapMobileTraffic == null) {
        break missingId;
      }

      id = R.id.progressbar_loading_map_screen;
      ProgressBar progressbarLoadingMapScreen = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLoadingMapScreen == null) {
        break missingId;
      }

      id = R.id.relative_announcements;
      RelativeLayout relativeAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (relativeAnnouncements == null) {
        break missingId;
      }

      id = R.id.relative_cameras;
      RelativeLayout relativeCameras = ViewBindings.findChildViewById(rootView, id);
      if (relativeCameras == null) {
        break missingId;
      }

      id = R.id.relative_comments;
      RelativeLayout relativeComments = ViewBindings.findChildViewById(rootView, id);
      if (relativeComments == null) {
        break missingId;
      }

      id = R.id.relative_mylocation;
      RelativeLayout relativeMylocation = ViewBindings.findChildViewById(rootView, id);
      if (relativeMylocation == null) {
        break missingId;
      }

      id = R.id.relative_traffic_percent;
      RelativeLayout relativeTrafficPercent = ViewBindings.findChildViewById(rootView, id);
      if (relativeTrafficPercent == null) {
        break missingId;
      }

      id = R.id.relative_traffic_percent_2;
      RelativeLayout relativeTrafficPercent2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeTrafficPercent2 == null) {
        break missingId;
      }

      id = R.id.relative_zoomin_zoomout;
      RelativeLayout relativeZoominZoomout = ViewBindings.findChildViewById(rootView, id);
      if (relativeZoominZoomout == null) {
        break missingId;
      }

      id = R.id.relative_zoomin_zoomout_2;
      RelativeLayout relativeZoominZoomout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeZoominZoomout2 == null) {
        break missingId;
      }

      id = R.id.sliding_layer_panel_map;
      // Looked up as plain View because it is only the root of an included layout; typed access
      // comes from the nested binding built next.
      View slidingLayerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayerPanelView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged, since only a
      // null lookup here is routed through missingId.
      SlidingPanelLayerBinding slidingLayerPanelMap = SlidingPanelLayerBinding.bind(slidingLayerPanelView);

      id = R.id.slidingup_panel_notification;
      View slidingupPanelNotification = ViewBindings.findChildViewById(rootView, id);
      if (slidingupPanelNotification == null) {
        break missingId;
      }
      // Same pattern as the layer panel; the binding gets its own local name because the found
      // View already uses slidingupPanelNotification and both must stay in scope for the
      // constructor call.
      SlidingupPanelNotificationBinding binding_slidingupPanelNotification = SlidingupPanelNotificationBinding.bind(slidingupPanelNotification);

      // The remaining lookups follow the same find-or-break pattern, and their order still decides
      // which id an error names.
      id = R.id.textview_traffic_percent;
      TextView textviewTrafficPercent = ViewBindings.findChildViewById(rootView, id);
      if (textviewTrafficPercent == null) {
        break missingId;
      }

      id = R.id.textview_traffic_percent_an;
      TextView textviewTrafficPercentAn = ViewBindings.findChildViewById(rootView, id);
      if (textviewTrafficPercentAn == null) {
        break missingId;
      }

      id = R.id.textview_traffic_percent_an_title;
      TextView textviewTrafficPercentAnTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTrafficPercentAnTitle == null) {
        break missingId;
      }

      id = R.id.textview_traffic_percent_av;
      TextView textviewTrafficPercentAv = ViewBindings.findChildViewById(rootView, id);
      if (textviewTrafficPercentAv == null) {
        break missingId;
      }

      id = R.id.textview_traffic_percent_av_title;
      TextView textviewTrafficPercentAvTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTrafficPercentAvTitle == null) {
        break missingId;
      }

      id = R.id.textview_weather_value;
      TextView textviewWeatherValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewWeatherValue == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all forty-one child lookups succeeded.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root itself is never looked up by id, only cast here, so a missing-id error can never
      // name the root.
      return new FragmentMapBinding((RelativeLayout) rootView, frameLayer, frameLayerTop,
          imageviewAnnouncements, imageviewArrowCompass, imageviewBridges, imageviewCamera,
          imageviewLayers, imageviewLine, imageviewMylocation, imageviewNotifications,
          imageviewSendNot, imageviewTrafficColor, imageviewTrafficColorAn, imageviewTrafficColorAv,
          imageviewTrafficPercent, imageviewTrafficPercentAn, imageviewTrafficPercentAv,
          imageviewZoomin, imageviewZoomout, linaearCenterIcon, linaearLeftIcon, linaearRightIcon,
          mapMobileTraffic, progressbarLoadingMapScreen, relativeAnnouncements, relativeCameras,
          relativeComments, relativeMylocation, relativeTrafficPercent, relativeTrafficPercent2,
          relativeZoominZoomout, relativeZoominZoomout2, slidingLayerPanelMap,
          binding_slidingupPanelNotification, textviewTrafficPercent, textviewTrafficPercentAn,
          textviewTrafficPercentAnTitle, textviewTrafficPercentAv, textviewTrafficPercentAvTitle,
          textviewWeatherValue, view3);
    }
    // Reached only through a break. getResourceName gives the full "package:type/entry" form, for
    // example "tr.gov.dorvonia.ibbceptrafik:id/frame_layer" when frame_layer is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers get no compile-time prompt to handle
    // it; the message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
