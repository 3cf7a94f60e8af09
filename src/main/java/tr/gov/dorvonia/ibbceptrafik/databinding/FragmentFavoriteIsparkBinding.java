/*
 * Binds the fragment_favorite_ispark layout, exposing a RecyclerView and a TextView under a
 * FrameLayout root. Callers either inflate, which builds the tree from
 * R.layout.fragment_favorite_ispark and forwards the root to bind, or call bind directly; bind
 * finds both children and returns the binding, or throws NullPointerException naming the first id
 * that was not found.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

/**
 * Instances come only from bind after both children are found, so the public fields are always
 * non-null.
 */
public final class FragmentFavoriteIsparkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewFavoriteIspark;

  @NonNull
  public final TextView textviewFavoriteNoIspark;

  private FragmentFavoriteIsparkBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerviewFavoriteIspark,
      @NonNull TextView textviewFavoriteNoIspark) {
    this.rootView = rootView;
    this.recyclerviewFavoriteIspark = recyclerviewFavoriteIspark;
    this.textviewFavoriteNoIspark = textviewFavoriteNoIspark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Hands back the root typed as FrameLayout, consistent with the cast in bind.
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteIsparkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteIsparkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return this layout's root; parent only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.fragment_favorite_ispark, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteIsparkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Either failed lookup exits here, leaving id set to the view that was absent.
    missingId: {
      id = R.id.recyclerview_favorite_ispark;
      RecyclerView recyclerviewFavoriteIspark = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFavoriteIspark == null) {
        break missingId;
      }

      // If recyclerview_favorite_ispark exists but this view does not, id equals
      // R.id.textview_favorite_no_ispark at the break.
      id = R.id.textview_favorite_no_ispark;
      TextView textviewFavoriteNoIspark = ViewBindings.findChildViewById(rootView, id);
      if (textviewFavoriteNoIspark == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; a different root type throws ClassCastException here.
      return new FragmentFavoriteIsparkBinding((FrameLayout) rootView, recyclerviewFavoriteIspark,
          textviewFavoriteNoIspark);
    }
    // Looks up the resource name of the failing id so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
