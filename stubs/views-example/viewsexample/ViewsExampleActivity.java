// Example screen of the custom views (com.quaberix.views), opened by the start runner; not part of the app.
package viewsexample;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.quaberix.views.CButton;
import com.quaberix.views.CEditText;
import com.quaberix.views.CLabel;
import com.quaberix.views.CLinearLayout;
import com.quaberix.views.CListeButton;
import com.quaberix.views.CView;
import com.zalnotec.util.FontLoader;

import org.robolectric.Robolectric;

import tr.gov.dorvonia.ibbceptrafik.R;

/**
 * A few of the custom views on one screen. Sizes are design pixels (a screen 640 pixels wide);
 * each view scales itself to the screen on its first layout and takes its font from FontStyle.
 */
public class ViewsExampleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // as the pages of com.zalnotec do: before any view reads FontLoader.typefaceCache
        new FontLoader();

        CLinearLayout root = new CLinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(24, 24, 24, 24);

        CLabel title = new CLabel(this, fontStyle("DejaVuSerif.ttf", "44"));
        title.setText("Cep Trafik views");
        title.setTextColor(Color.BLACK);
        root.addView(title, params(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

        CView bar = new CView(this);
        bar.setBackgroundColor(Color.rgb(0, 90, 170));
        root.addView(bar, params(LinearLayout.LayoutParams.MATCH_PARENT, 6, 12));

        CEditText search = new CEditText(this, fontStyle("DejaVuSerif.ttf", "30"));
        search.setHint("CEditText");
        root.addView(search, params(LinearLayout.LayoutParams.MATCH_PARENT, 88, 24));

        for (String name : new String[] {"Cameras", "Announcements"}) {
            CListeButton item = new CListeButton(this, fontStyle("DejaVuSerif.ttf", "30"));
            item.setText(name);
            item.setTextColor(Color.BLACK);
            item.setPadding(16, 0, 16, 0);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[] {android.R.attr.state_selected}, new ColorDrawable(Color.rgb(190, 220, 250)));
            background.addState(new int[0], new ColorDrawable(Color.rgb(238, 238, 238)));
            item.setBackground(background);
            root.addView(item, params(LinearLayout.LayoutParams.MATCH_PARENT, 80, 12));
        }

        CButton ok = new CButton(this, fontStyle("DejaVuSerif.ttf", "34"));
        ok.setText("CButton");
        ok.setTextColor(Color.WHITE);
        ok.setGravity(android.view.Gravity.CENTER);
        ok.setBackgroundColor(Color.rgb(0, 90, 170));
        root.addView(ok, params(300, 88, 24));

        CLabel plain = new CLabel(this);
        plain.setText("CLabel without FontStyle");
        root.addView(plain, params(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 24));

        setContentView(root);
    }

    /** The attributes a layout would give: app:fontName and app:fontSize. */
    private static AttributeSet fontStyle(String fontName, String fontSize) {
        return Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fontName, fontName)
                .addAttribute(R.attr.fontSize, fontSize)
                .build();
    }

    private static LinearLayout.LayoutParams params(int width, int height, int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.topMargin = topMargin;
        return params;
    }
}
