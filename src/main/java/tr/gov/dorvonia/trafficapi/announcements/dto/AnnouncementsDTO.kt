package tr.gov.dorvonia.trafficapi.announcements.dto

/**
 * One current announcement. koordinat is "lat,lon"; timeDiff is its age in minutes.
 */
open class AnnouncementsDTO(
    var id: Long = 0,
    var koordinat: String = "",
    var tipi: Int = 0,
    var metin: String = "",
    var metinIng: String = "",
    var oncelik: Int = 0,
    var timeDiff: Int = 0,
    var link: String = ""
)
