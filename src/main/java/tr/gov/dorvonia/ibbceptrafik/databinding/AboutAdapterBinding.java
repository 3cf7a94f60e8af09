/*
 * Gives typed access to the about_adapter layout, whose root is a RelativeLayout holding one
 * TextView. Both inflate overloads funnel into bind, which looks the TextView up by id and either
 * builds the binding or throws with the resource name of the absent view.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class AboutAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textviewAboutItemName;

  private AboutAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textviewAboutItemName) {
    this.rootView = rootView;
    this.textviewAboutItemName = textviewAboutItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the view is added by hand below, so the returned root is always the
    // inflated layout itself; with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.about_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    missingId: {
      id = R.id.textview_about_item_name;
      TextView textviewAboutItemName = ViewBindings.findChildViewById(rootView, id);
      if (textviewAboutItemName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type fails with
      // ClassCastException.
      return new AboutAdapterBinding((RelativeLayout) rootView, textviewAboutItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
