/*
 * Binds R.layout.view_help_1, whose root must be a LinearLayout containing two TextViews found by
 * ID. Either inflate overload passes the inflated root to bind. bind finds the description view,
 * then the header view, and returns a binding holding the cast root and both views, or throws an
 * exception naming the first ID that is absent.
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

public final class ViewHelp1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewHelp1Description;

  @NonNull
  public final TextView textviewHelp1Header;

  private ViewHelp1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewHelp1Description, @NonNull TextView textviewHelp1Header) {
    this.rootView = rootView;
    this.textviewHelp1Description = textviewHelp1Description;
    this.textviewHelp1Header = textviewHelp1Header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHelp1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHelp1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate hands back the layout root that bind expects. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_help_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The description is searched first, so if neither view exists, the exception message names
   * textview_help1_description. Each failed lookup leaves the labeled block with id set to the
   * missing ID.
   */
  @NonNull
  public static ViewHelp1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.textview_help1_description;
      TextView textviewHelp1Description = ViewBindings.findChildViewById(rootView, id);
      if (textviewHelp1Description == null) {
        break missingId;
      }

      id = R.id.textview_help1_header;
      TextView textviewHelp1Header = ViewBindings.findChildViewById(rootView, id);
      if (textviewHelp1Header == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once both views are found. A root of another type
      // therefore fails with ClassCastException rather than with the missing-view message.
      return new ViewHelp1Binding((LinearLayout) rootView, textviewHelp1Description,
          textviewHelp1Header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
