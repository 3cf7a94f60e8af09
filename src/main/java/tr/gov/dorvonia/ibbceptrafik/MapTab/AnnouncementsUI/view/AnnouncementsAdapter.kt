/*
 * Displays announcement models in a RecyclerView and hands the tapped one back to the calling
 * activity. onCreateViewHolder inflates one row binding per holder, and onBindViewHolder passes
 * the model at a position to ModelViewHolder.bindItems. bindItems sets the colour scheme from the
 * priority, the icon from the type, the description from the stored language preference and the
 * date text via TrafficAPI. getItemCount reads the public annoucmentList directly, so whoever
 * changes that list must notify the adapter. A tap serialises the model with Gson and finishes the
 * host activity with result code 1000.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.AnnouncementsUI.view

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.nordatec.atutilapi.UtilAPI
import tr.gov.dorvonia.ibbceptrafik.MapTab.AnnouncementsUI.model.AnnouncementsModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.databinding.AnnouncementsAdapterBinding
import tr.gov.dorvonia.trafficapi.services.TrafficAPI

/**
 * Positions index straight into annoucmentList, which is used as passed in, so after its contents
 * change the adapter must be notified before rows are rebound or clicked.
 */
class AnnouncementsAdapter( var annoucmentList : ArrayList<AnnouncementsModel>) :RecyclerView.Adapter<AnnouncementsAdapter.ModelViewHolder>() {


    /**
     * Every path through bindItems sets the label, colours, backgrounds, icon, description and
     * date, so a recycled row keeps nothing from the item it showed before.
     */
    class ModelViewHolder(private val binding: AnnouncementsAdapterBinding): RecyclerView.ViewHolder(binding.root){
        fun bindItems(item : AnnouncementsModel){
           binding.apply {

               // Priority picks one of four colour sets: 1 is red with the high label, 2 is yellow
               // with middle and 3 is green with low. Any other value, such as 0 or 5, falls to
               // blue with uncertain. Each label is the trafficImpact format string filled with
               // the chosen level word.
               if (item.priority == 1){
                   textviewTrafficImpact.text = itemView.context.getString(R.string.trafficImpact,itemView.context.getString(R.string.high))
                   textviewTrafficImpact.setTextColor(ContextCompat.getColor(textviewTrafficImpact.context, R.color.announcments_red_text_color))
                   linearMainAnnouncements.setBackgroundResource(R.drawable.ic_announcements_style_button_red)
                   viewAnnouncementsLineColor.setBackgroundResource(R.drawable.style_announcements_red_line)

               }else if(item.priority == 2){
                   textviewTrafficImpact.text = itemView.context.getString(R.string.trafficImpact,itemView.context.getString(R.string.middle))
                   textviewTrafficImpact.setTextColor(ContextCompat.getColor(textviewTrafficImpact.context, R.color.announcments_yellow_text_color))
                   linearMainAnnouncements.setBackgroundResource(R.drawable.ic_announcements_style_button_yellow)
                   viewAnnouncementsLineColor.setBackgroundResource(R.drawable.style_announcements_yellow_line)

               }
               else if (item.priority == 3){
                   textviewTrafficImpact.text = itemView.context.getString(R.string.trafficImpact,itemView.context.getString(R.string.low))
                   textviewTrafficImpact.setTextColor(ContextCompat.getColor(textviewTrafficImpact.context, R.color.announcments_green_text_color))
                   linearMainAnnouncements.setBackgroundResource(R.drawable.ic_announcements_style_button_green)
                   viewAnnouncementsLineColor.setBackgroundResource(R.drawable.style_announcements_green_line)

               }else{
                   textviewTrafficImpact.text = itemView.context.getString(R.string.trafficImpact,itemView.context.getString(R.string.uncertain))
                   textviewTrafficImpact.setTextColor(ContextCompat.getColor(textviewTrafficImpact.context, R.color.announcments_blue_text_color))
                   linearMainAnnouncements.setBackgroundResource(R.drawable.ic_announcements_style_button_blue)
                   viewAnnouncementsLineColor.setBackgroundResource(R.drawable.style_announcements_blue_line)

               }

               // Each listed type value has its own icon. Any unlisted value, such as 19 or 25,
               // reuses the icon for 16, so the image view is always set.
               when(item.type){
                    16-> imageviewAnnouncementsIcon.setBackgroundResource(R.drawable.ic_announcement16)
                    17-> imageviewAnnouncementsIcon.setBackgroundResource(R.drawable.ic_announcement17)
                    18-> imageviewAnnouncementsIcon.setBackgroundResource(R.drawable.ic_announcement18)
                    20-> imageviewAnnouncementsIcon.setBackgroundResource(R.drawable.ic_announcement20)
                    21-> imageviewAnnouncementsIcon.setBackgroundResource(R.drawable.ic_announcement21)
                    23-> imageviewAnnouncementsIcon.setBackgroundResource(R.drawable.ic_announcement23)
                    24-> imageviewAnnouncementsIcon.setBackgroundResource(R.drawable.ic_announcement24)
                    26-> imageviewAnnouncementsIcon.setBackgroundResource(R.drawable.ic_announcement26)
                    30-> imageviewAnnouncementsIcon.setBackgroundResource(R.drawable.ic_announcement30)
                    31-> imageviewAnnouncementsIcon.setBackgroundResource(R.drawable.ic_announcement31)
                    32-> imageviewAnnouncementsIcon.setBackgroundResource(R.drawable.ic_announcement32)
                    33-> imageviewAnnouncementsIcon.setBackgroundResource(R.drawable.ic_announcement33)
                    34-> imageviewAnnouncementsIcon.setBackgroundResource(R.drawable.ic_announcement34)
                    35-> imageviewAnnouncementsIcon.setBackgroundResource(R.drawable.ic_announcement35)
                    36-> imageviewAnnouncementsIcon.setBackgroundResource(R.drawable.ic_announcement36)
                    37-> imageviewAnnouncementsIcon.setBackgroundResource(R.drawable.ic_announcement37)
                    38-> imageviewAnnouncementsIcon.setBackgroundResource(R.drawable.ic_announcement38)
                    39-> imageviewAnnouncementsIcon.setBackgroundResource(R.drawable.ic_announcement39)
                    40-> imageviewAnnouncementsIcon.setBackgroundResource(R.drawable.ic_announcement40)

                   else -> imageviewAnnouncementsIcon.setBackgroundResource(R.drawable.ic_announcement16)

                }
               // The language preference is read up to twice per bind. The values "en" and "ar"
               // both show descriptionEnglish, and any other value shows description.
               if(UtilAPI().sharedPreferencesGetLanguage(itemView.context,"lang","language")=="en"){
                   textviewAnnouncementsDefinition.text = item.descriptionEnglish

               }else if(UtilAPI().sharedPreferencesGetLanguage(itemView.context,"lang","language")=="ar"){
                   textviewAnnouncementsDefinition.text = item.descriptionEnglish

               }
               else{
                   textviewAnnouncementsDefinition.text = item.description
               }


               // The date label is whatever TrafficAPI builds from the raw timeDiff and this row's
               // context.
               textviewAnnouncementsDate.text = TrafficAPI().announcementsTimeDiffCalculate(itemView.context,item.timeDiff)




           }

        }



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {

        // attachToParent is false because RecyclerView attaches the row itself. parent is still
        // passed so the row layout's layout params are resolved against it.
        val binding = AnnouncementsAdapterBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ModelViewHolder(binding)

    }

    override fun getItemCount(): Int {
        return annoucmentList.size

    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        val currentItem = annoucmentList[position]
        holder.bindItems(currentItem)
        // Each bind replaces the previous listener. On a click, the model is read again from the
        // list at the bound position and put under the key myAnnoucmentsModel as Gson JSON with
        // result code 1000, and then the activity finishes. The row's context must be an Activity,
        // or the cast throws ClassCastException.
        holder.itemView.setOnClickListener {
            val intent = Intent()
            var myAnnoucmentsModel: AnnouncementsModel = annoucmentList[position]
            intent.putExtra("myAnnoucmentsModel", Gson().toJson(myAnnoucmentsModel))
            (it.context as Activity).setResult(1000, intent)
            (it.context as Activity).finish()

        }
    }


}
