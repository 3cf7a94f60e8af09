/*
 * Adapts SignalizedFailureType items for a spinner-style view. ArrayAdapter inflates and recycles
 * the row from textViewResourceId. Each row's text is then replaced with the item's title, so
 * toString is never shown. The root of that layout must be a TextView, or the casts fail.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.SignalizedFailureType

class SignalizedJunctioFailureTypeAdapter(
        context: Context,
        textViewResourceId: Int,
        signalizedFailureTypeArrayList: ArrayList<SignalizedFailureType>)
    : ArrayAdapter<SignalizedFailureType>(context, textViewResourceId, signalizedFailureTypeArrayList) {

    var mContext: Context? = context
    /**
     * This is the same list object given to the superclass, so a position indexes this list and
     * getItem in the same way.
     */
    var mSignalizedFailureTypeArrayList: ArrayList<SignalizedFailureType>? = signalizedFailureTypeArrayList

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val label: TextView = super.getView(position, convertView, parent) as TextView
        label.text = mSignalizedFailureTypeArrayList!![position].title
        return label
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The drop-down rows use the same title as the closed view.
        val label: TextView = super.getDropDownView(position, convertView, parent) as TextView
        label.text = mSignalizedFailureTypeArrayList!![position].title
        return label
    }

    /**
     * These overrides only forward to ArrayAdapter.
     */
    override fun getCount(): Int {
        return super.getCount()
    }

    override fun getItem(position: Int): SignalizedFailureType? {
        return super.getItem(position)
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }
}
