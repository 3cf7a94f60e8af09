/*
 * Gives typed access to the views of the fragment_charging_station layout through public final
 * fields set once at construction. The inflate overloads build the tree from
 * R.layout.fragment_charging_station, optionally add it to a parent, and then call bind; bind can
 * also be called directly on an existing tree. bind fetches each required child in turn and
 * returns a complete instance, or throws NullPointerException naming the first id that was absent.
 * The root must be a LinearLayout, since bind casts it and getRoot returns it with that type.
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

/**
 * Only bind can create an instance, because the constructor is private, so a caller never sees a
 * binding with a null field.
 */
public final class FragmentChargingStationBinding implements ViewBinding {
  /**
   * Inflated root, handed out by getRoot and shared with linearChargingStationRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewSocket;

  @NonNull
  public final ImageView imageviewStationModel;

  @NonNull
  public final ImageView lineGrayChargingStationDetail;

  /**
   * Filled by casting the root instead of by an id lookup, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout linearChargingStationRoot;

  @NonNull
  public final RelativeLayout relativeLineGrayChargingStationDetail;

  @NonNull
  public final RelativeLayout relativeSocket;

  @NonNull
  public final RelativeLayout relativeSocket1;

  @NonNull
  public final RelativeLayout relativeStationModel;

  @NonNull
  public final RelativeLayout relativeStationModel1;

  @NonNull
  public final TextView textviewChargingStation;

  @NonNull
  public final TextView textviewSocket;

  @NonNull
  public final TextView textviewSocketValue;

  @NonNull
  public final TextView textviewStationModel;

  @NonNull
  public final TextView textviewStationModelValue;

  /**
   * Plain field assignment; null checks happen earlier in bind, and nothing else validates these
   * arguments.
   */
  private FragmentChargingStationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewSocket, @NonNull ImageView imageviewStationModel,
      @NonNull ImageView lineGrayChargingStationDetail,
      @NonNull LinearLayout linearChargingStationRoot,
      @NonNull RelativeLayout relativeLineGrayChargingStationDetail,
      @NonNull RelativeLayout relativeSocket, @NonNull RelativeLayout relativeSocket1,
      @NonNull RelativeLayout relativeStationModel, @NonNull RelativeLayout relativeStationModel1,
      @NonNull TextView textviewChargingStation, @NonNull TextView textviewSocket,
      @NonNull TextView textviewSocketValue, @NonNull TextView textviewStationModel,
      @NonNull TextView textviewStationModelValue) {
    this.rootView = rootView;
    this.imageviewSocket = imageviewSocket;
    this.imageviewStationModel = imageviewStationModel;
    this.lineGrayChargingStationDetail = lineGrayChargingStationDetail;
    this.linearChargingStationRoot = linearChargingStationRoot;
    this.relativeLineGrayChargingStationDetail = relativeLineGrayChargingStationDetail;
    this.relativeSocket = relativeSocket;
    this.relativeSocket1 = relativeSocket1;
    this.relativeStationModel = relativeStationModel;
    this.relativeStationModel1 = relativeStationModel1;
    this.textviewChargingStation = textviewChargingStation;
    this.textviewSocket = textviewSocket;
    this.textviewSocketValue = textviewSocketValue;
    this.textviewStationModel = textviewStationModel;
    this.textviewStationModelValue = textviewStationModelValue;
  }

  /**
   * Covariant override: callers get a LinearLayout back instead of a plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root is detached and gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static FragmentChargingStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is only a source of layout parameters for the inflater; whether the root is actually
   * attached depends on attachToParent alone.
   */
  @NonNull
  public static FragmentChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_charging_station, parent, false);
    // A true attachToParent with a null parent fails in addView before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after attaching, so a missing child raises the exception while the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Resolves the children in a fixed sequence; the sequence decides which id is reported when more
   * than one is missing, since the first miss ends the search.
   */
  @NonNull
  public static FragmentChargingStationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this label skips the return and reaches the error path with id set to the
    // lookup that just failed.
    missingId: {
      // id is assigned before each search so that, on failure, it names this view and not an
      // earlier one.
      id = R.id.imageview_socket;
      ImageView imageviewSocket = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSocket == null) {
        break missingId;
      }

      id = R.id.imageview_station_model;
      ImageView imageviewStationModel = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStationModel == null) {
        break missingId;
      }

      id = R.id.line_gray_charging_station_detail;
      ImageView lineGrayChargingStationDetail = ViewBindings.findChildViewById(rootView, id);
      if (lineGrayChargingStationDetail == null) {
        break missingId;
      }

      // The root itself is never a result of findChildViewById, which looks only below it, so it
      // is cast; a non-LinearLayout root fails here with ClassCastException.
      LinearLayout linearChargingStationRoot = (LinearLayout) rootView;

      // id is assigned again after the cast, so a failure from here on reports this layout's own
      // id, not the earlier one.
      id = R.id.relative_line_gray_charging_station_detail;
      RelativeLayout relativeLineGrayChargingStationDetail =
          ViewBindings.findChildViewById(rootView, id);
      if (relativeLineGrayChargingStationDetail == null) {
        break missingId;
      }

      id = R.id.relative_socket;
      RelativeLayout relativeSocket = ViewBindings.findChildViewById(rootView, id);
      if (relativeSocket == null) {
        break missingId;
      }

      // Worked case: if relative_socket is found but relative_socket_1 is not, the break runs with
      // id equal to R.id.relative_socket_1 and the message names relative_socket_1.
      id = R.id.relative_socket_1;
      RelativeLayout relativeSocket1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeSocket1 == null) {
        break missingId;
      }

      id = R.id.relative_station_model;
      RelativeLayout relativeStationModel = ViewBindings.findChildViewById(rootView, id);
      if (relativeStationModel == null) {
        break missingId;
      }

      id = R.id.relative_station_model_1;
      RelativeLayout relativeStationModel1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeStationModel1 == null) {
        break missingId;
      }

      id = R.id.textview_charging_station;
      TextView textviewChargingStation = ViewBindings.findChildViewById(rootView, id);
      if (textviewChargingStation == null) {
        break missingId;
      }

      id = R.id.textview_socket;
      TextView textviewSocket = ViewBindings.findChildViewById(rootView, id);
      if (textviewSocket == null) {
        break missingId;
      }

      id = R.id.textview_socket_value;
      TextView textviewSocketValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewSocketValue == null) {
        break missingId;
      }

      id = R.id.textview_station_model;
      TextView textviewStationModel = ViewBindings.findChildViewById(rootView, id);
      if (textviewStationModel == null) {
        break missingId;
      }

      // Final required lookup; passing it means all constructor arguments are non-null.
      id = R.id.textview_station_model_value;
      TextView textviewStationModelValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewStationModelValue == null) {
        break missingId;
      }

      // The root is cast again for rootView, so this and linearChargingStationRoot are one
      // instance.
      return new FragmentChargingStationBinding((LinearLayout) rootView, imageviewSocket,
          imageviewStationModel, lineGrayChargingStationDetail, linearChargingStationRoot,
          relativeLineGrayChargingStationDetail, relativeSocket, relativeSocket1,
          relativeStationModel, relativeStationModel1, textviewChargingStation, textviewSocket,
          textviewSocketValue, textviewStationModel, textviewStationModelValue);
    }
    // Converts the failing id into its package:type/entry name so the message identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of returning anything; a binding with a missing view is never built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
