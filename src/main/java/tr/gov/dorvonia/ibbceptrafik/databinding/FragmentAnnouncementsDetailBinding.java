/*
 * Binds the fragment_announcements_detail layout to typed fields for an image, a gray line image,
 * two RelativeLayouts and three text views. The root is kept as a plain View and exposed a second
 * time as announcementsDetailRoot. The inflate overloads inflate the layout and pass it to bind;
 * bind also accepts an existing tree. bind resolves the six children by id in a fixed order and
 * throws an exception naming the first one it cannot find. The root is never cast, so it may be
 * any View subclass.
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

public final class FragmentAnnouncementsDetailBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot() needs no cast and bind accepts any root type.
   */
  @NonNull
  private final View rootView;

  /**
   * Points at the same object as rootView; bind assigns the root here without a lookup.
   */
  @NonNull
  public final View announcementsDetailRoot;

  @NonNull
  public final ImageView imageviewAnnouncementsDetail;

  @NonNull
  public final ImageView lineGrayAnnouncementsDetail;

  @NonNull
  public final RelativeLayout relativeAnnouncementsTrafficImpact;

  @NonNull
  public final RelativeLayout relativeLineGrayAnnouncementsDetail;

  @NonNull
  public final TextView textviewAnnouncementsDetailDescription;

  @NonNull
  public final TextView textviewAnnouncementsDetailTimeDiff;

  @NonNull
  public final TextView textviewAnnouncementsDetailTraffictImpact;

  private FragmentAnnouncementsDetailBinding(@NonNull View rootView,
      @NonNull View announcementsDetailRoot, @NonNull ImageView imageviewAnnouncementsDetail,
      @NonNull ImageView lineGrayAnnouncementsDetail,
      @NonNull RelativeLayout relativeAnnouncementsTrafficImpact,
      @NonNull RelativeLayout relativeLineGrayAnnouncementsDetail,
      @NonNull TextView textviewAnnouncementsDetailDescription,
      @NonNull TextView textviewAnnouncementsDetailTimeDiff,
      @NonNull TextView textviewAnnouncementsDetailTraffictImpact) {
    this.rootView = rootView;
    this.announcementsDetailRoot = announcementsDetailRoot;
    this.imageviewAnnouncementsDetail = imageviewAnnouncementsDetail;
    this.lineGrayAnnouncementsDetail = lineGrayAnnouncementsDetail;
    this.relativeAnnouncementsTrafficImpact = relativeAnnouncementsTrafficImpact;
    this.relativeLineGrayAnnouncementsDetail = relativeLineGrayAnnouncementsDetail;
    this.textviewAnnouncementsDetailDescription = textviewAnnouncementsDetailDescription;
    this.textviewAnnouncementsDetailTimeDiff = textviewAnnouncementsDetailTimeDiff;
    this.textviewAnnouncementsDetailTraffictImpact = textviewAnnouncementsDetailTraffictImpact;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflation from attaching the view while still letting parent supply layout
    // parameters; attachToParent true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_announcements_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Plain assignment with no cast, so a root of any type is accepted and this step cannot
      // fail.
      View announcementsDetailRoot = rootView;

      // Lookups run in this order and the first missing one ends the block; if both
      // line_gray_announcements_detail and textview_announcements_detail_description are absent,
      // only the line image is named.
      id = R.id.imageview_announcements_detail;
      // The generic result is cast to ImageView, so a view with this id but a different type
      // throws ClassCastException rather than counting as missing.
      ImageView imageviewAnnouncementsDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAnnouncementsDetail == null) {
        break missingId;
      }

      id = R.id.line_gray_announcements_detail;
      ImageView lineGrayAnnouncementsDetail = ViewBindings.findChildViewById(rootView, id);
      if (lineGrayAnnouncementsDetail == null) {
        break missingId;
      }

      id = R.id.relative_announcements_traffic_impact;
      // A view found under this id must be a RelativeLayout, or the cast in the assignment throws
      // ClassCastException.
      RelativeLayout relativeAnnouncementsTrafficImpact = ViewBindings.findChildViewById(rootView, id);
      if (relativeAnnouncementsTrafficImpact == null) {
        break missingId;
      }

      id = R.id.relative_line_gray_announcements_detail;
      RelativeLayout relativeLineGrayAnnouncementsDetail = ViewBindings.findChildViewById(rootView, id);
      if (relativeLineGrayAnnouncementsDetail == null) {
        break missingId;
      }

      id = R.id.textview_announcements_detail_description;
      TextView textviewAnnouncementsDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewAnnouncementsDetailDescription == null) {
        break missingId;
      }

      id = R.id.textview_announcements_detail_time_diff;
      TextView textviewAnnouncementsDetailTimeDiff = ViewBindings.findChildViewById(rootView, id);
      if (textviewAnnouncementsDetailTimeDiff == null) {
        break missingId;
      }

      // This id is spelled traffict, matching the field name, and must match the layout resource
      // exactly for the lookup to succeed.
      id = R.id.textview_announcements_detail_traffict_impact;
      TextView textviewAnnouncementsDetailTraffictImpact = ViewBindings.findChildViewById(rootView, id);
      if (textviewAnnouncementsDetailTraffictImpact == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root returned by getRoot() and once as
      // announcementsDetailRoot, so both refer to one view.
      return new FragmentAnnouncementsDetailBinding(rootView, announcementsDetailRoot,
          imageviewAnnouncementsDetail, lineGrayAnnouncementsDetail,
          relativeAnnouncementsTrafficImpact, relativeLineGrayAnnouncementsDetail,
          textviewAnnouncementsDetailDescription, textviewAnnouncementsDetailTimeDiff,
          textviewAnnouncementsDetailTraffictImpact);
    }
    // id holds the id of the lookup that failed; getResourceName turns it into a name so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
