/*
 * Renders each ChangeLanguageModel as a row that shows its language name and a check image, which
 * is visible only when the model is selected. getView reuses recycled rows through a ViewHolder
 * kept in the view's tag. Count, item and id are all read from the list passed in at construction.
 */
package tr.gov.dorvonia.ibbceptrafik.MenuTab.ChangeLanguageUI.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import java.util.ArrayList
import tr.gov.dorvonia.ibbceptrafik.MenuTab.ChangeLanguageUI.model.ChangeLanguageModel
import tr.gov.dorvonia.ibbceptrafik.R

class ChangeLanguageAdapter(
    context: Activity,
    private val languageArrayList: ArrayList<ChangeLanguageModel>
) : BaseAdapter() {

    private val context: Context = context

    private var changeLanguageArrayList = ArrayList<ChangeLanguageModel>()

    init {
        // Keeps the caller's list by reference, not as a copy, so later changes the caller makes
        // to that list show up on the next getView.
        this.changeLanguageArrayList = languageArrayList
    }

    /**
     * Caches the two child views so that a recycled row skips the findViewById lookups.
     */
    private class ViewHolder {
        lateinit var textview_change_language_name: TextView
        lateinit var imageview_change_language_check: ImageView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {

        val model = changeLanguageArrayList[position]
        var view = convertView

        // Only a new row is inflated and given a ViewHolder; a recycled convertView already
        // carries one in its tag, which the cast below relies on.
        if (convertView == null) {
            val vi = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = vi.inflate(R.layout.change_language_adapter, null)

            val viewHolder = ViewHolder()
            viewHolder.textview_change_language_name =
                view.findViewById<View>(R.id.textview_change_language_name) as TextView
            viewHolder.imageview_change_language_check =
                view.findViewById<View>(R.id.imageview_change_language_check) as ImageView
            view.tag = viewHolder
        }

        val viewHolder = view!!.tag as ViewHolder
        viewHolder.textview_change_language_name.text = model.languageName

        if (model.languageSelected) {
            viewHolder.imageview_change_language_check.visibility = View.VISIBLE
        } else {
            // GONE, rather than INVISIBLE, takes the check image out of the layout for unselected
            // rows.
            viewHolder.imageview_change_language_check.visibility = View.GONE
        }

        return view
    }

    override fun getCount(): Int {
        return changeLanguageArrayList.size
    }

    override fun getItem(i: Int): ChangeLanguageModel {
        return changeLanguageArrayList[i]
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the model's hashCode, so it depends on how ChangeLanguageModel defines
        // hashCode rather than on the row position.
        return changeLanguageArrayList[position].hashCode().toLong()
    }

}
