/*
 * Wraps one inflated notification-panel layout and exposes 32 of its descendant views as typed
 * final fields, so callers do not repeat the lookups. Both inflate overloads inflate
 * R.layout.slidingup_panel_notification and pass the resulting root to bind. bind looks up every
 * required view by ID in a fixed order and calls the private constructor only when all of them are
 * found. A layout missing any one of them makes bind throw, so a partly filled binding is never
 * returned. The class keeps no state beyond these references.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class SlidingupPanelNotificationBinding implements ViewBinding {
  /**
   * Holds whatever view bind received, kept as a plain View without a cast. getRoot returns this
   * exact object, and it is the view searched for every other field.
   */
  @NonNull
  private final View rootView;

  /**
   * bind fills each public field below from the view whose ID matches the field's name, for
   * example buttonAddNotification from R.id.button_add_notification. None of these fields is ever
   * null on a constructed binding, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final Button buttonAddNotification;

  @NonNull
  public final Button buttonCloseNotification;

  @NonNull
  public final EditText edittextOpinionSuggestion;

  @NonNull
  public final FrameLayout flLeftLane;

  @NonNull
  public final FrameLayout flMiddleLane;

  @NonNull
  public final FrameLayout flRightLane;

  @NonNull
  public final ImageButton imagebuttonBreakdown;

  @NonNull
  public final ImageButton imagebuttonComment;

  @NonNull
  public final ImageButton imagebuttonRoadwork;

  @NonNull
  public final ImageButton imagebuttonTrafficaccident;

  @NonNull
  public final ImageButton imagebuttonTrafficjam;

  @NonNull
  public final ImageView imageviewLeftGreenline;

  @NonNull
  public final ImageView imageviewMiddleGreenline;

  @NonNull
  public final ImageView imageviewRightGreenline;

  @NonNull
  public final LinearLayout llAccident;

  @NonNull
  public final LinearLayout llBreakdown;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommentEt;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llJam;

  @NonNull
  public final LinearLayout llLanes;

  @NonNull
  public final LinearLayout llRoadwork;

  @NonNull
  public final LinearLayout llSymbols;

  /**
   * Named just text because its ID is R.id.text. bind looks it up under the root in the same way
   * as the other fields.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textviewAccident;

  @NonNull
  public final TextView textviewBreakdown;

  @NonNull
  public final TextView textviewComment;

  @NonNull
  public final TextView textviewJam;

  @NonNull
  public final TextView textviewLeftLane;

  @NonNull
  public final TextView textviewMiddleLane;

  @NonNull
  public final TextView textviewRightLane;

  @NonNull
  public final TextView textviewRoadwork;

  /**
   * Private, so bind is the only way to create a binding. It only stores the references and does
   * no checking of its own; it relies on bind having already rejected every null.
   */
  private SlidingupPanelNotificationBinding(@NonNull View rootView,
      @NonNull Button buttonAddNotification, @NonNull Button buttonCloseNotification,
      @NonNull EditText edittextOpinionSuggestion, @NonNull FrameLayout flLeftLane,
      @NonNull FrameLayout flMiddleLane, @NonNull FrameLayout flRightLane,
      @NonNull ImageButton imagebuttonBreakdown, @NonNull ImageButton imagebuttonComment,
      @NonNull ImageButton imagebuttonRoadwork, @NonNull ImageButton imagebuttonTrafficaccident,
      @NonNull ImageButton imagebuttonTrafficjam, @NonNull ImageView imageviewLeftGreenline,
      @NonNull ImageView imageviewMiddleGreenline, @NonNull ImageView imageviewRightGreenline,
      @NonNull LinearLayout llAccident, @NonNull LinearLayout llBreakdown,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llCommentEt,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llJam, @NonNull LinearLayout llLanes,
      @NonNull LinearLayout llRoadwork, @NonNull LinearLayout llSymbols, @NonNull TextView text,
      @NonNull TextView textviewAccident, @NonNull TextView textviewBreakdown,
      @NonNull TextView textviewComment, @NonNull TextView textviewJam,
      @NonNull TextView textviewLeftLane, @NonNull TextView textviewMiddleLane,
      @NonNull TextView textviewRightLane, @NonNull TextView textviewRoadwork) {
    this.rootView = rootView;
    this.buttonAddNotification = buttonAddNotification;
    this.buttonCloseNotification = buttonCloseNotification;
    this.edittextOpinionSuggestion = edittextOpinionSuggestion;
    this.flLeftLane = flLeftLane;
    this.flMiddleLane = flMiddleLane;
    this.flRightLane = flRightLane;
    this.imagebuttonBreakdown = imagebuttonBreakdown;
    this.imagebuttonComment = imagebuttonComment;
    this.imagebuttonRoadwork = imagebuttonRoadwork;
    this.imagebuttonTrafficaccident = imagebuttonTrafficaccident;
    this.imagebuttonTrafficjam = imagebuttonTrafficjam;
    this.imageviewLeftGreenline = imageviewLeftGreenline;
    this.imageviewMiddleGreenline = imageviewMiddleGreenline;
    this.imageviewRightGreenline = imageviewRightGreenline;
    this.llAccident = llAccident;
    this.llBreakdown = llBreakdown;
    this.llComment = llComment;
    this.llCommentEt = llCommentEt;
    this.llHeader = llHeader;
    this.llJam = llJam;
    this.llLanes = llLanes;
    this.llRoadwork = llRoadwork;
    this.llSymbols = llSymbols;
    this.text = text;
    this.textviewAccident = textviewAccident;
    this.textviewBreakdown = textviewBreakdown;
    this.textviewComment = textviewComment;
    this.textviewJam = textviewJam;
    this.textviewLeftLane = textviewLeftLane;
    this.textviewMiddleLane = textviewMiddleLane;
    this.textviewRightLane = textviewRightLane;
    this.textviewRoadwork = textviewRoadwork;
  }

  /**
   * Typed as View because bind accepts any View as the root and never casts it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and never attaches the result.
   */
  @NonNull
  public static SlidingupPanelNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. A parent can be passed without attaching it, so the
   * inflater can still build layout parameters for the root from it. When attachToParent is true,
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static SlidingupPanelNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. If parent were returned, bind would search parent instead of the layout.
    View root = inflater.inflate(R.layout.slidingup_panel_notification, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind then throws for a missing view, the root
      // has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over a view that is already inflated. The 32 required IDs are looked up in
   * declaration order, and the first missing one ends the search. If several views are missing,
   * only the earliest in this order is named in the exception.
   */
  @NonNull
  public static SlidingupPanelNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup a single exit: each break leaves id holding the
    // ID that was not found. The success path returns inside the block, so code after it runs only
    // after a break.
    missingId: {
      id = R.id.button_add_notification;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself. The
      // found view is assigned to the declared type, so a view of a different class with this ID
      // fails with ClassCastException rather than returning null.
      Button buttonAddNotification = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNotification == null) {
        break missingId;
      }

      // Example: if the layout has button_add_notification but not button_close_notification, the
      // first check passes and this lookup returns null. id still holds
      // R.id.button_close_notification, and the break carries that value to the message below.
      id = R.id.button_close_notification;
      Button buttonCloseNotification = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseNotification == null) {
        break missingId;
      }

      id = R.id.edittext_opinion_suggestion;
      EditText edittextOpinionSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (edittextOpinionSuggestion == null) {
        break missingId;
      }

      id = R.id.fl_left_lane;
      FrameLayout flLeftLane = ViewBindings.findChildViewById(rootView, id);
      if (flLeftLane == null) {
        break missingId;
      }

      id = R.id.fl_middle_lane;
      FrameLayout flMiddleLane = ViewBindings.findChildViewById(rootView, id);
      if (flMiddleLane == null) {
        break missingId;
      }

      id = R.id.fl_right_lane;
      FrameLayout flRightLane = ViewBindings.findChildViewById(rootView, id);
      if (flRightLane == null) {
        break missingId;
      }

      id = R.id.imagebutton_breakdown;
      ImageButton imagebuttonBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonBreakdown == null) {
        break missingId;
      }

      id = R.id.imagebutton_comment;
      ImageButton imagebuttonComment = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonComment == null) {
        break missingId;
      }

      id = R.id.imagebutton_roadwork;
      ImageButton imagebuttonRoadwork = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonRoadwork == null) {
        break missingId;
      }

      id = R.id.imagebutton_trafficaccident;
      ImageButton imagebuttonTrafficaccident = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonTrafficaccident == null) {
        break missingId;
      }

      id = R.id.imagebutton_trafficjam;
      ImageButton imagebuttonTrafficjam = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonTrafficjam == null) {
        break missingId;
      }

      id = R.id.imageview_left_greenline;
      ImageView imageviewLeftGreenline = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLeftGreenline == null) {
        break missingId;
      }

      id = R.id.imageview_middle_greenline;
      ImageView imageviewMiddleGreenline = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMiddleGreenline == null) {
        break missingId;
      }

      id = R.id.imageview_right_greenline;
      ImageView imageviewRightGreenline = ViewBindings.findChildViewById(rootView, id);
      if (imageviewRightGreenline == null) {
        break missingId;
      }

      id = R.id.ll_accident;
      LinearLayout llAccident = ViewBindings.findChildViewById(rootView, id);
      if (llAccident == null) {
        break missingId;
      }

      id = R.id.ll_breakdown;
      LinearLayout llBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (llBreakdown == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_comment_et;
      LinearLayout llCommentEt = ViewBindings.findChildViewById(rootView, id);
      if (llCommentEt == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_jam;
      LinearLayout llJam = ViewBindings.findChildViewById(rootView, id);
      if (llJam == null) {
        break missingId;
      }

      id = R.id.ll_lanes;
      LinearLayout llLanes = ViewBindings.findChildViewById(rootView, id);
      if (llLanes == null) {
        break missingId;
      }

      id = R.id.ll_roadwork;
      LinearLayout llRoadwork = ViewBindings.findChildViewById(rootView, id);
      if (llRoadwork == null) {
        break missingId;
      }

      id = R.id.ll_symbols;
      LinearLayout llSymbols = ViewBindings.findChildViewById(rootView, id);
      if (llSymbols == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textview_accident;
      TextView textviewAccident = ViewBindings.findChildViewById(rootView, id);
      if (textviewAccident == null) {
        break missingId;
      }

      id = R.id.textview_breakdown;
      TextView textviewBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (textviewBreakdown == null) {
        break missingId;
      }

      id = R.id.textview_comment;
      TextView textviewComment = ViewBindings.findChildViewById(rootView, id);
      if (textviewComment == null) {
        break missingId;
      }

      id = R.id.textview_jam;
      TextView textviewJam = ViewBindings.findChildViewById(rootView, id);
      if (textviewJam == null) {
        break missingId;
      }

      id = R.id.textview_left_lane;
      TextView textviewLeftLane = ViewBindings.findChildViewById(rootView, id);
      if (textviewLeftLane == null) {
        break missingId;
      }

      id = R.id.textview_middle_lane;
      TextView textviewMiddleLane = ViewBindings.findChildViewById(rootView, id);
      if (textviewMiddleLane == null) {
        break missingId;
      }

      id = R.id.textview_right_lane;
      TextView textviewRightLane = ViewBindings.findChildViewById(rootView, id);
      if (textviewRightLane == null) {
        break missingId;
      }

      id = R.id.textview_roadwork;
      TextView textviewRoadwork = ViewBindings.findChildViewById(rootView, id);
      if (textviewRoadwork == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null. The arguments are positional and
      // several share a type, so a swapped pair would still compile but put the wrong view in a
      // field. This list must stay in step with the constructor's parameters.
      return new SlidingupPanelNotificationBinding(rootView, buttonAddNotification,
          buttonCloseNotification, edittextOpinionSuggestion, flLeftLane, flMiddleLane, flRightLane,
          imagebuttonBreakdown, imagebuttonComment, imagebuttonRoadwork, imagebuttonTrafficaccident,
          imagebuttonTrafficjam, imageviewLeftGreenline, imageviewMiddleGreenline,
          imageviewRightGreenline, llAccident, llBreakdown, llComment, llCommentEt, llHeader, llJam,
          llLanes, llRoadwork, llSymbols, text, textviewAccident, textviewBreakdown,
          textviewComment, textviewJam, textviewLeftLane, textviewMiddleLane, textviewRightLane,
          textviewRoadwork);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, ending for example in
    // id/button_close_notification. This way the message names the view instead of giving a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though nothing was dereferenced. It
    // surfaces here in bind rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
