/*
 * Binds R.layout.view_help_12, a layout with a LinearLayout root and two TextViews found by ID.
 * Both inflate overloads funnel into bind. bind looks up the description view and then the header
 * view, then either constructs the binding from the cast root and both views or throws an
 * exception naming the first ID it could not find.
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

public final class ViewHelp12Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewHelp12Description;

  @NonNull
  public final TextView textviewHelp12Header;

  private ViewHelp12Binding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewHelp12Description, @NonNull TextView textviewHelp12Header) {
    this.rootView = rootView;
    this.textviewHelp12Description = textviewHelp12Description;
    this.textviewHelp12Header = textviewHelp12Header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHelp12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHelp12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout's own root rather than
    // parent. When attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.view_help_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in order, description then header. If both are missing, the exception
   * names only textview_help12_description. A failed lookup breaks out of the labeled block with
   * id still holding the missing ID.
   */
  @NonNull
  public static ViewHelp12Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.textview_help12_description;
      TextView textviewHelp12Description = ViewBindings.findChildViewById(rootView, id);
      if (textviewHelp12Description == null) {
        break missingId;
      }

      id = R.id.textview_help12_header;
      TextView textviewHelp12Header = ViewBindings.findChildViewById(rootView, id);
      if (textviewHelp12Header == null) {
        break missingId;
      }

      // The cast runs after both views are found. A root that is not a LinearLayout therefore
      // fails here with ClassCastException instead of the missing-view message.
      return new ViewHelp12Binding((LinearLayout) rootView, textviewHelp12Description,
          textviewHelp12Header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
