/*
 * Binds the fragment_favorite layout, exposing a ViewPager, a Material TabLayout and a TextView as
 * public final fields under a LinearLayout root. The inflate overloads build the tree from
 * R.layout.fragment_favorite and pass its root to bind, which looks up all three children and
 * either builds the instance or throws NullPointerException naming the first id it could not find.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tr.gov.dorvonia.ibbceptrafik.R;

/**
 * Constructed only via bind, so all three child fields are non-null in any instance a caller gets.
 */
public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager frameViewpager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textviewFavoriteHeader;

  private FragmentFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager frameViewpager, @NonNull TabLayout tabLayout,
      @NonNull TextView textviewFavoriteHeader) {
    this.rootView = rootView;
    this.frameViewpager = frameViewpager;
    this.tabLayout = tabLayout;
    this.textviewFavoriteHeader = textviewFavoriteHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated root typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is what gets bound; parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup leaves this block with id naming the view that was absent; success leaves
    // only through the return.
    missingId: {
      id = R.id.frame_viewpager;
      ViewPager frameViewpager = ViewBindings.findChildViewById(rootView, id);
      if (frameViewpager == null) {
        break missingId;
      }

      // If frame_viewpager is present but tabLayout is not, id equals R.id.tabLayout at the break,
      // so the message names tabLayout.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textview_favorite_header;
      TextView textviewFavoriteHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewFavoriteHeader == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here
      // after all lookups succeeded.
      return new FragmentFavoriteBinding((LinearLayout) rootView, frameViewpager, tabLayout,
          textviewFavoriteHeader);
    }
    // The failing id is turned into its resource name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
