/*
 * Wraps the view_help_4 layout, exposing its header and description text views as public final
 * fields. inflate builds the view tree and calls bind. bind looks up each child in a fixed order
 * and either returns the binding or throws, naming the missing ID.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class ViewHelp4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewHelp4Description;

  @NonNull
  public final TextView textviewHelp4Header;

  private ViewHelp4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewHelp4Description, @NonNull TextView textviewHelp4Header) {
    this.rootView = rootView;
    this.textviewHelp4Description = textviewHelp4Description;
    this.textviewHelp4Header = textviewHelp4Header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHelp4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHelp4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters here. Attaching is deferred to the check below
    // so that inflate still hands back the layout root.
    View root = inflater.inflate(R.layout.view_help_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHelp4Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If both text views are absent, the description check fails first, so its ID is the one
    // reported.
    missingId: {
      id = R.id.textview_help4_description;
      TextView textviewHelp4Description = ViewBindings.findChildViewById(rootView, id);
      if (textviewHelp4Description == null) {
        break missingId;
      }

      id = R.id.textview_help4_header;
      TextView textviewHelp4Header = ViewBindings.findChildViewById(rootView, id);
      if (textviewHelp4Header == null) {
        break missingId;
      }

      // Only a LinearLayout root is accepted; another view type throws ClassCastException on this
      // cast.
      return new ViewHelp4Binding((LinearLayout) rootView, textviewHelp4Description,
          textviewHelp4Header);
    }
    // The resource name has the form package:id/entry, e.g. package:id/textview_help4_description
    // when the description is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
