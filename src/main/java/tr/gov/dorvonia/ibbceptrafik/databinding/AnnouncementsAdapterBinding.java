/*
 * Wraps the announcements_adapter layout, rooted in a LinearLayout, in an object with typed
 * references to an icon, several text views, a plain line view and their containers. inflate reads
 * the layout, attaches it to a parent if asked, and hands the root to bind. bind checks eight ids
 * in order and reuses the root as linearMainAnnouncements. It throws, naming the first missing id,
 * if any of the eight is absent.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class AnnouncementsAdapterBinding implements ViewBinding {
  /**
   * Same object as linearMainAnnouncements; this private field backs getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewAnnouncementsIcon;

  @NonNull
  public final LinearLayout linearAnnouncements;

  /**
   * Typed as RelativeLayout; if the view with this id is another type, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearAnnouncementsDefinition;

  @NonNull
  public final LinearLayout linearMainAnnouncements;

  @NonNull
  public final RelativeLayout relativeAnnouncementsLine;

  @NonNull
  public final TextView textviewAnnouncementsDate;

  @NonNull
  public final TextView textviewAnnouncementsDefinition;

  @NonNull
  public final TextView textviewTrafficImpact;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewAnnouncementsLineColor;

  private AnnouncementsAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewAnnouncementsIcon, @NonNull LinearLayout linearAnnouncements,
      @NonNull RelativeLayout linearAnnouncementsDefinition,
      @NonNull LinearLayout linearMainAnnouncements,
      @NonNull RelativeLayout relativeAnnouncementsLine,
      @NonNull TextView textviewAnnouncementsDate,
      @NonNull TextView textviewAnnouncementsDefinition, @NonNull TextView textviewTrafficImpact,
      @NonNull View viewAnnouncementsLineColor) {
    this.rootView = rootView;
    this.imageviewAnnouncementsIcon = imageviewAnnouncementsIcon;
    this.linearAnnouncements = linearAnnouncements;
    this.linearAnnouncementsDefinition = linearAnnouncementsDefinition;
    this.linearMainAnnouncements = linearMainAnnouncements;
    this.relativeAnnouncementsLine = relativeAnnouncementsLine;
    this.textviewAnnouncementsDate = textviewAnnouncementsDate;
    this.textviewAnnouncementsDefinition = textviewAnnouncementsDefinition;
    this.textviewTrafficImpact = textviewTrafficImpact;
    this.viewAnnouncementsLineColor = viewAnnouncementsLineColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens through addView, so a true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.announcements_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementsAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each check sets id first, so if the icon and the date text are both missing, the exception
      // names imageview_announcements_icon.
      id = R.id.imageview_announcements_icon;
      ImageView imageviewAnnouncementsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAnnouncementsIcon == null) {
        break missingId;
      }

      id = R.id.linear_announcements;
      LinearLayout linearAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (linearAnnouncements == null) {
        break missingId;
      }

      id = R.id.linear_announcements_definition;
      RelativeLayout linearAnnouncementsDefinition = ViewBindings.findChildViewById(rootView, id);
      if (linearAnnouncementsDefinition == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up. A root other than a LinearLayout throws
      // ClassCastException, and id keeps linear_announcements_definition.
      LinearLayout linearMainAnnouncements = (LinearLayout) rootView;

      id = R.id.relative_announcements_line;
      RelativeLayout relativeAnnouncementsLine = ViewBindings.findChildViewById(rootView, id);
      if (relativeAnnouncementsLine == null) {
        break missingId;
      }

      id = R.id.textview_announcements_date;
      TextView textviewAnnouncementsDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewAnnouncementsDate == null) {
        break missingId;
      }

      id = R.id.textview_announcements_definition;
      TextView textviewAnnouncementsDefinition = ViewBindings.findChildViewById(rootView, id);
      if (textviewAnnouncementsDefinition == null) {
        break missingId;
      }

      id = R.id.textview_traffic_impact;
      TextView textviewTrafficImpact = ViewBindings.findChildViewById(rootView, id);
      if (textviewTrafficImpact == null) {
        break missingId;
      }

      // Last check; a failure here means the seven views before it were all found.
      id = R.id.view_announcements_line_color;
      View viewAnnouncementsLineColor = ViewBindings.findChildViewById(rootView, id);
      if (viewAnnouncementsLineColor == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as linearMainAnnouncements, so both
      // refer to one LinearLayout.
      return new AnnouncementsAdapterBinding((LinearLayout) rootView, imageviewAnnouncementsIcon,
          linearAnnouncements, linearAnnouncementsDefinition, linearMainAnnouncements,
          relativeAnnouncementsLine, textviewAnnouncementsDate, textviewAnnouncementsDefinition,
          textviewTrafficImpact, viewAnnouncementsLineColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The caller never gets a partial binding: either every @NonNull field is filled or this
    // exception is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
