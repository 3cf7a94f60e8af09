/*
 * Holds typed references to the menu screen's views, built the same way as the map binding:
 * inflate creates the fragment_menu tree and hands it to bind, which looks up each required child
 * by id and throws on the first one missing.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Always the same ScrollView object as rootView, since bind assigns both from the view it was
   * given.
   */
  @NonNull
  public final ScrollView frMenu;

  @NonNull
  public final ImageView imageviewLogoMenu;

  @NonNull
  public final RecyclerView recyclerviewMenu;

  @NonNull
  public final TextView textviewMenuHeader;

  @NonNull
  public final TextView textviewVersionMenu;

  private FragmentMenuBinding(@NonNull ScrollView rootView, @NonNull ScrollView frMenu,
      @NonNull ImageView imageviewLogoMenu, @NonNull RecyclerView recyclerviewMenu,
      @NonNull TextView textviewMenuHeader, @NonNull TextView textviewVersionMenu) {
    this.rootView = rootView;
    this.frMenu = frMenu;
    this.imageviewLogoMenu = imageviewLogoMenu;
    this.recyclerviewMenu = recyclerviewMenu;
    this.textviewMenuHeader = textviewMenuHeader;
    this.textviewVersionMenu = textviewVersionMenu;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for the same reason as in the map binding: parent only supplies layout
    // params and attaching is done by hand, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the throw below can name the first child not found;
    // with this order, a missing recyclerview_menu is reported even if both text views are missing
    // too.
    int id;
    missingId: {
      // Taken by casting rather than by id lookup, so a root that is not a ScrollView throws
      // ClassCastException before any child is searched.
      ScrollView frMenu = (ScrollView) rootView;

      id = R.id.imageview_logo_menu;
      ImageView imageviewLogoMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLogoMenu == null) {
        break missingId;
      }

      id = R.id.recyclerview_menu;
      RecyclerView recyclerviewMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMenu == null) {
        break missingId;
      }

      id = R.id.textview_menu_header;
      TextView textviewMenuHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewMenuHeader == null) {
        break missingId;
      }

      id = R.id.textview_version_menu;
      TextView textviewVersionMenu = ViewBindings.findChildViewById(rootView, id);
      if (textviewVersionMenu == null) {
        break missingId;
      }

      return new FragmentMenuBinding((ScrollView) rootView, frMenu, imageviewLogoMenu,
          recyclerviewMenu, textviewMenuHeader, textviewVersionMenu);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
