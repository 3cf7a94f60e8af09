/*
 * Flattens one announcement DTO into plain properties, copied once at construction. The object is
 * also serialised as JSON, so renaming a property changes the JSON it produces and reads.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.AnnouncementsUI.model

import tr.gov.dorvonia.trafficapi.announcements.dto.AnnouncementsDTO

/**
 * Also travels as Gson JSON between AnnouncementsActivity and MapFragment.
 */
class AnnouncementsModel(announcementsDTO: AnnouncementsDTO) {
    var priority: Int = announcementsDTO.oncelik
    var type: Int = announcementsDTO.tipi
    var description: String = announcementsDTO.metin
    var descriptionEnglish: String = announcementsDTO.metinIng
    var timeDiff: Int = announcementsDTO.timeDiff
    // "lat,lon"
    var coordinate: String = announcementsDTO.koordinat
}
