/*
 * Binds the activity_bridges layout into fourteen typed view references plus the root: two Buttons
 * and a LinearLayout, a back ImageView, a header RelativeLayout and TextView, and four
 * RecyclerView and TextView pairs sharing the suffixes avrasyatuneli, fatihsultanmehmet,
 * onbestemmuz and yavuzsultanselim. inflate produces the view tree and hands it to bind. bind
 * walks the ids one after another, keeping the current id in a local, so the first absent view
 * aborts the walk and is named in the exception. On success every field is non-null and final for
 * the binding's lifetime.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class ActivityBridgesBinding implements ViewBinding {
  /**
   * Root RelativeLayout returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAnadoluavrupa;

  @NonNull
  public final Button buttonAvrupaanadolu;

  @NonNull
  public final ImageView imageviewBridgesBack;

  @NonNull
  public final LinearLayout linearBridgesButtons;

  /**
   * The four RecyclerView fields share their suffixes with the four textviewBridgeName fields;
   * bind looks up all the RecyclerViews before any name TextView.
   */
  @NonNull
  public final RecyclerView recyclerviewBridgesAvrasyatuneli;

  @NonNull
  public final RecyclerView recyclerviewBridgesFatihsultanmehmet;

  @NonNull
  public final RecyclerView recyclerviewBridgesOnbestemmuz;

  @NonNull
  public final RecyclerView recyclerviewBridgesYavuzsultanselim;

  @NonNull
  public final RelativeLayout relativeBridgesHeader;

  @NonNull
  public final TextView textviewBridgeNameAvrasyatuneli;

  @NonNull
  public final TextView textviewBridgeNameFatihsultanmehmet;

  @NonNull
  public final TextView textviewBridgeNameOnbestemmuz;

  @NonNull
  public final TextView textviewBridgeNameYavuzsultanselim;

  @NonNull
  public final TextView textviewBridgesHeader;

  /**
   * Takes fourteen view parameters in the same order as the fields; the constructor is private, so
   * bind is its only caller and has already null-checked each argument.
   */
  private ActivityBridgesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAnadoluavrupa, @NonNull Button buttonAvrupaanadolu,
      @NonNull ImageView imageviewBridgesBack, @NonNull LinearLayout linearBridgesButtons,
      @NonNull RecyclerView recyclerviewBridgesAvrasyatuneli,
      @NonNull RecyclerView recyclerviewBridgesFatihsultanmehmet,
      @NonNull RecyclerView recyclerviewBridgesOnbestemmuz,
      @NonNull RecyclerView recyclerviewBridgesYavuzsultanselim,
      @NonNull RelativeLayout relativeBridgesHeader,
      @NonNull TextView textviewBridgeNameAvrasyatuneli,
      @NonNull TextView textviewBridgeNameFatihsultanmehmet,
      @NonNull TextView textviewBridgeNameOnbestemmuz,
      @NonNull TextView textviewBridgeNameYavuzsultanselim,
      @NonNull TextView textviewBridgesHeader) {
    this.rootView = rootView;
    this.buttonAnadoluavrupa = buttonAnadoluavrupa;
    this.buttonAvrupaanadolu = buttonAvrupaanadolu;
    this.imageviewBridgesBack = imageviewBridgesBack;
    this.linearBridgesButtons = linearBridgesButtons;
    this.recyclerviewBridgesAvrasyatuneli = recyclerviewBridgesAvrasyatuneli;
    this.recyclerviewBridgesFatihsultanmehmet = recyclerviewBridgesFatihsultanmehmet;
    this.recyclerviewBridgesOnbestemmuz = recyclerviewBridgesOnbestemmuz;
    this.recyclerviewBridgesYavuzsultanselim = recyclerviewBridgesYavuzsultanselim;
    this.relativeBridgesHeader = relativeBridgesHeader;
    this.textviewBridgeNameAvrasyatuneli = textviewBridgeNameAvrasyatuneli;
    this.textviewBridgeNameFatihsultanmehmet = textviewBridgeNameFatihsultanmehmet;
    this.textviewBridgeNameOnbestemmuz = textviewBridgeNameOnbestemmuz;
    this.textviewBridgeNameYavuzsultanselim = textviewBridgeNameYavuzsultanselim;
    this.textviewBridgesHeader = textviewBridgesHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed from View to RelativeLayout, matching the cast done in bind.
    return rootView;
  }

  @NonNull
  public static ActivityBridgesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is unattached, and the caller adds
    // getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBridgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; a non-null parent is still used for layout params,
    // and only the explicit addView below attaches, so the returned root is the layout root in
    // every case.
    View root = inflater.inflate(R.layout.activity_bridges, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBridgesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    missingId: {
      // Checks follow the order of the fields; a layout lacking both buttons reports
      // button_anadoluavrupa, because the first failing lookup breaks out before later ids are
      // assigned.
      id = R.id.button_anadoluavrupa;
      Button buttonAnadoluavrupa = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnadoluavrupa == null) {
        break missingId;
      }

      id = R.id.button_avrupaanadolu;
      Button buttonAvrupaanadolu = ViewBindings.findChildViewById(rootView, id);
      if (buttonAvrupaanadolu == null) {
        break missingId;
      }

      id = R.id.imageview_bridges_back;
      ImageView imageviewBridgesBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBridgesBack == null) {
        break missingId;
      }

      id = R.id.linear_bridges_buttons;
      // findChildViewById searches the descendants of the root, so a view nested inside another
      // bound view is still found.
      LinearLayout linearBridgesButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearBridgesButtons == null) {
        break missingId;
      }

      // RecyclerViews are fetched only as references here; this class attaches no adapter or
      // layout manager.
      id = R.id.recyclerview_bridges_avrasyatuneli;
      RecyclerView recyclerviewBridgesAvrasyatuneli = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBridgesAvrasyatuneli == null) {
        break missingId;
      }

      id = R.id.recyclerview_bridges_fatihsultanmehmet;
      RecyclerView recyclerviewBridgesFatihsultanmehmet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBridgesFatihsultanmehmet == null) {
        break missingId;
      }

      id = R.id.recyclerview_bridges_onbestemmuz;
      RecyclerView recyclerviewBridgesOnbestemmuz = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBridgesOnbestemmuz == null) {
        break missingId;
      }

      id = R.id.recyclerview_bridges_yavuzsultanselim;
      RecyclerView recyclerviewBridgesYavuzsultanselim = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBridgesYavuzsultanselim == null) {
        break missingId;
      }

      id = R.id.relative_bridges_header;
      RelativeLayout relativeBridgesHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeBridgesHeader == null) {
        break missingId;
      }

      id = R.id.textview_bridge_name_avrasyatuneli;
      TextView textviewBridgeNameAvrasyatuneli = ViewBindings.findChildViewById(rootView, id);
      if (textviewBridgeNameAvrasyatuneli == null) {
        break missingId;
      }

      id = R.id.textview_bridge_name_fatihsultanmehmet;
      TextView textviewBridgeNameFatihsultanmehmet = ViewBindings.findChildViewById(rootView, id);
      if (textviewBridgeNameFatihsultanmehmet == null) {
        break missingId;
      }

      id = R.id.textview_bridge_name_onbestemmuz;
      TextView textviewBridgeNameOnbestemmuz = ViewBindings.findChildViewById(rootView, id);
      if (textviewBridgeNameOnbestemmuz == null) {
        break missingId;
      }

      id = R.id.textview_bridge_name_yavuzsultanselim;
      TextView textviewBridgeNameYavuzsultanselim = ViewBindings.findChildViewById(rootView, id);
      if (textviewBridgeNameYavuzsultanselim == null) {
        break missingId;
      }

      // The header TextView is the last lookup; the return below is reached only when all fourteen
      // lookups returned non-null.
      id = R.id.textview_bridges_header;
      TextView textviewBridgesHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewBridgesHeader == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; swapping two of the same type,
      // such as the two Buttons, would still compile but bind the wrong views.
      return new ActivityBridgesBinding((RelativeLayout) rootView, buttonAnadoluavrupa,
          buttonAvrupaanadolu, imageviewBridgesBack, linearBridgesButtons,
          recyclerviewBridgesAvrasyatuneli, recyclerviewBridgesFatihsultanmehmet,
          recyclerviewBridgesOnbestemmuz, recyclerviewBridgesYavuzsultanselim,
          relativeBridgesHeader, textviewBridgeNameAvrasyatuneli,
          textviewBridgeNameFatihsultanmehmet, textviewBridgeNameOnbestemmuz,
          textviewBridgeNameYavuzsultanselim, textviewBridgesHeader);
    }
    // Reached only after a break, when id holds the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as
    // tr.gov.dorvonia.ibbceptrafik:id/textview_bridges_header, so the missing view is identifiable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
