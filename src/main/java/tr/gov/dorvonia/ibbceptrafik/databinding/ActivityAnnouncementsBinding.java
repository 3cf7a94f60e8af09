/*
 * Wraps the activity_announcements layout: a back ImageView, a RecyclerView, a header
 * RelativeLayout with its title TextView, and a second TextView, textviewNoAnnouncements. inflate
 * builds the view tree and passes it to bind. bind resolves all five children by id and returns a
 * holder of final fields, or throws NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class ActivityAnnouncementsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewAnnouncementsBack;

  @NonNull
  public final RecyclerView recyclerviewAnnouncements;

  @NonNull
  public final RelativeLayout relativeAnnouncementsHeader;

  @NonNull
  public final TextView textviewAnnouncementsHeader;

  @NonNull
  public final TextView textviewNoAnnouncements;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * present.
   */
  private ActivityAnnouncementsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewAnnouncementsBack,
      @NonNull RecyclerView recyclerviewAnnouncements,
      @NonNull RelativeLayout relativeAnnouncementsHeader,
      @NonNull TextView textviewAnnouncementsHeader, @NonNull TextView textviewNoAnnouncements) {
    this.rootView = rootView;
    this.imageviewAnnouncementsBack = imageviewAnnouncementsBack;
    this.recyclerviewAnnouncements = recyclerviewAnnouncements;
    this.relativeAnnouncementsHeader = relativeAnnouncementsHeader;
    this.textviewAnnouncementsHeader = textviewAnnouncementsHeader;
    this.textviewNoAnnouncements = textviewNoAnnouncements;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); with no parent, the layout's root is inflated
    // without parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_announcements, parent, false);
    // attachToParent true requires a non-null parent; addView appends the root as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    missingId: {
      // Before each lookup, id is set to the id being searched for, so after break missingId the
      // failure handler reports exactly that view.
      id = R.id.imageview_announcements_back;
      ImageView imageviewAnnouncementsBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAnnouncementsBack == null) {
        break missingId;
      }

      id = R.id.recyclerview_announcements;
      RecyclerView recyclerviewAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAnnouncements == null) {
        break missingId;
      }

      id = R.id.relative_announcements_header;
      RelativeLayout relativeAnnouncementsHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeAnnouncementsHeader == null) {
        break missingId;
      }

      id = R.id.textview_announcements_header;
      TextView textviewAnnouncementsHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewAnnouncementsHeader == null) {
        break missingId;
      }

      id = R.id.textview_no_announcements;
      TextView textviewNoAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (textviewNoAnnouncements == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityAnnouncementsBinding((RelativeLayout) rootView, imageviewAnnouncementsBack,
          recyclerviewAnnouncements, relativeAnnouncementsHeader, textviewAnnouncementsHeader,
          textviewNoAnnouncements);
    }
    // getResourceName turns the numeric id into its package:type/name form, ending in
    // id/textview_no_announcements when that view is the absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
