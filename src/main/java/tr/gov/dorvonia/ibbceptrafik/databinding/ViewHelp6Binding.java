/*
 * Provides the view_help_6 layout's root and two text views as one binding object. Inflation goes
 * through inflate, which inflates without attaching and then calls bind. bind resolves the
 * description and then the header, and throws a NullPointerException carrying the resource name of
 * the first missing view.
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

public final class ViewHelp6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewHelp6Description;

  @NonNull
  public final TextView textviewHelp6Header;

  private ViewHelp6Binding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewHelp6Description, @NonNull TextView textviewHelp6Header) {
    this.rootView = rootView;
    this.textviewHelp6Description = textviewHelp6Description;
    this.textviewHelp6Header = textviewHelp6Header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHelp6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHelp6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the return value the inflated root rather than the
    // parent, which bind depends on.
    View root = inflater.inflate(R.layout.view_help_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHelp6Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order here matters only for reporting: with both views missing, the description ID
    // appears in the error.
    missingId: {
      id = R.id.textview_help6_description;
      TextView textviewHelp6Description = ViewBindings.findChildViewById(rootView, id);
      if (textviewHelp6Description == null) {
        break missingId;
      }

      id = R.id.textview_help6_header;
      TextView textviewHelp6Header = ViewBindings.findChildViewById(rootView, id);
      if (textviewHelp6Header == null) {
        break missingId;
      }

      // A non-LinearLayout root causes a ClassCastException at this cast.
      return new ViewHelp6Binding((LinearLayout) rootView, textviewHelp6Description,
          textviewHelp6Header);
    }
    // getResourceName returns package:type/entry, e.g. package:id/textview_help6_header if only
    // the header is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
