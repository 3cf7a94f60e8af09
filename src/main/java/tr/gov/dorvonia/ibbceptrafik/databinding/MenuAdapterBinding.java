/*
 * Holds typed references to the two image views and the text view of the menu_adapter layout,
 * whose root must be a RelativeLayout. Inflating goes through bind, which looks up the three
 * children in field order. If one is absent, bind throws an exception naming the first missing ID.
 * Otherwise it returns a binding whose fields are all non-null and never reassigned.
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

public final class MenuAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewIcons;

  @NonNull
  public final ImageView imageviewMenuArrow;

  @NonNull
  public final TextView textviewMenuItemName;

  /**
   * Private so that instances come only from bind, after all three views have been found.
   */
  private MenuAdapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageviewIcons,
      @NonNull ImageView imageviewMenuArrow, @NonNull TextView textviewMenuItemName) {
    this.rootView = rootView;
    this.imageviewIcons = imageviewIcons;
    this.imageviewMenuArrow = imageviewMenuArrow;
    this.textviewMenuItemName = textviewMenuItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout's own root rather than parent; parent must be
    // non-null whenever attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.menu_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order imageview_icons, imageview_menu_arrow, textview_menu_item_name.
    // For example, if only the arrow is missing, the block breaks with id at
    // R.id.imageview_menu_arrow, and the text view is never looked up.
    missingId: {
      id = R.id.imageview_icons;
      ImageView imageviewIcons = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIcons == null) {
        break missingId;
      }

      id = R.id.imageview_menu_arrow;
      ImageView imageviewMenuArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMenuArrow == null) {
        break missingId;
      }

      id = R.id.textview_menu_item_name;
      TextView textviewMenuItemName = ViewBindings.findChildViewById(rootView, id);
      if (textviewMenuItemName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new MenuAdapterBinding((RelativeLayout) rootView, imageviewIcons, imageviewMenuArrow,
          textviewMenuItemName);
    }
    // GetResourceName turns the numeric ID kept in id into a name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
