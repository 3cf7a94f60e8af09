package tr.gov.dorvonia.dataapi.dto

/**
 * 1 when the app list was saved, 0 otherwise.
 */
class SaveAppListDTO(var result: Int = 0)
