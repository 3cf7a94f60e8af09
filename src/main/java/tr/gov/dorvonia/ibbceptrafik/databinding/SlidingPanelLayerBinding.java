/*
 * Holds typed references to the two grid views and two text views of the sliding_panel_layer
 * layout, whose root must be a LinearLayout. Either inflate overload builds the layout and hands
 * its root to bind. Bind looks up all four children in field order and throws an exception naming
 * the first one that is missing. On success the returned binding has four non-null fields that
 * never change.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class SlidingPanelLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridviewLayers;

  @NonNull
  public final GridView gridviewMapType;

  @NonNull
  public final TextView textviewLayers;

  @NonNull
  public final TextView textviewMapType;

  /**
   * Private so that instances come only from bind, once all four views have been found.
   */
  private SlidingPanelLayerBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gridviewLayers, @NonNull GridView gridviewMapType,
      @NonNull TextView textviewLayers, @NonNull TextView textviewMapType) {
    this.rootView = rootView;
    this.gridviewLayers = gridviewLayers;
    this.gridviewMapType = gridviewMapType;
    this.textviewLayers = textviewLayers;
    this.textviewMapType = textviewMapType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingPanelLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingPanelLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout's own root instead of parent, which still supplies
    // layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sliding_panel_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingPanelLayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out on null, leaving id at the failed ID. Example: if both grids exist
    // but textview_layers does not, id stays R.id.textview_layers, the message names it, and
    // textview_map_type is never checked.
    missingId: {
      id = R.id.gridview_layers;
      GridView gridviewLayers = ViewBindings.findChildViewById(rootView, id);
      if (gridviewLayers == null) {
        break missingId;
      }

      id = R.id.gridview_map_type;
      GridView gridviewMapType = ViewBindings.findChildViewById(rootView, id);
      if (gridviewMapType == null) {
        break missingId;
      }

      id = R.id.textview_layers;
      TextView textviewLayers = ViewBindings.findChildViewById(rootView, id);
      if (textviewLayers == null) {
        break missingId;
      }

      id = R.id.textview_map_type;
      TextView textviewMapType = ViewBindings.findChildViewById(rootView, id);
      if (textviewMapType == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new SlidingPanelLayerBinding((LinearLayout) rootView, gridviewLayers, gridviewMapType,
          textviewLayers, textviewMapType);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a name of the form
    // package:id/entry, and the NullPointerException ensures no partly filled binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
