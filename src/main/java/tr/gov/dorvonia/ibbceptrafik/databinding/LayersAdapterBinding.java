/*
 * Holds typed references to the image and text views of the layers_adapter layout, whose root must
 * be a RelativeLayout. The inflate overloads build the layout and pass its root to bind, which
 * looks up both children by ID. If either is absent, bind throws an exception naming the first one
 * missing; otherwise both fields are non-null and fixed.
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

public final class LayersAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewLayersItem;

  @NonNull
  public final TextView textviewLayersItem;

  private LayersAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewLayersItem, @NonNull TextView textviewLayersItem) {
    this.rootView = rootView;
    this.imageviewLayersItem = imageviewLayersItem;
    this.textviewLayersItem = textviewLayersItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayersAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayersAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, with parent only lending layout
    // params; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layers_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayersAdapterBinding bind(@NonNull View rootView) {
    int id;
    // If the image view is missing, the block breaks with id still R.id.imageview_layers_item, so
    // the message names it and the text view is never checked.
    missingId: {
      id = R.id.imageview_layers_item;
      ImageView imageviewLayersItem = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLayersItem == null) {
        break missingId;
      }

      id = R.id.textview_layers_item;
      TextView textviewLayersItem = ViewBindings.findChildViewById(rootView, id);
      if (textviewLayersItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new LayersAdapterBinding((RelativeLayout) rootView, imageviewLayersItem,
          textviewLayersItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
