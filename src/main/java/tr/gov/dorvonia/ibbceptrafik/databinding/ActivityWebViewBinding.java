/*
 * Wraps the activity_web_view layout in an object with typed references to a back image, a header
 * container, its text and a WebView. bind looks them up in that order and constructs the object
 * only if all four exist. The inflate overloads only produce the root and then call bind.
 */
package tr.gov.dorvonia.ibbceptrafik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.dorvonia.ibbceptrafik.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewWebviewBack;

  @NonNull
  public final RelativeLayout relativeWebviewHeader;

  @NonNull
  public final TextView textviewWebviewHeader;

  /**
   * The embedded WebView found under the root; bind guarantees it is non-null.
   */
  @NonNull
  public final WebView webview;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewWebviewBack, @NonNull RelativeLayout relativeWebviewHeader,
      @NonNull TextView textviewWebviewHeader, @NonNull WebView webview) {
    this.rootView = rootView;
    this.imageviewWebviewBack = imageviewWebviewBack;
    this.relativeWebviewHeader = relativeWebviewHeader;
    this.textviewWebviewHeader = textviewWebviewHeader;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the explicit addView below does that when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so the code after the block knows which one failed.
      id = R.id.imageview_webview_back;
      ImageView imageviewWebviewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewWebviewBack == null) {
        break missingId;
      }

      id = R.id.relative_webview_header;
      RelativeLayout relativeWebviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeWebviewHeader == null) {
        break missingId;
      }

      id = R.id.textview_webview_header;
      TextView textviewWebviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewWebviewHeader == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the three header views above are all present.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityWebViewBinding((RelativeLayout) rootView, imageviewWebviewBack,
          relativeWebviewHeader, textviewWebviewHeader, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of inflate or bind can rely on every field
    // being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
