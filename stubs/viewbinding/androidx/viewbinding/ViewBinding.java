/* Stand-in for androidx.viewbinding:viewbinding, which no registry serves: the two types the generated binding classes use. */
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

/** Stand-in for androidx.viewbinding:viewbinding (not served by the registry). */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
