package tr.gov.dorvonia.dataapi.dto

/**
 * 1 when the location was saved, 0 otherwise.
 */
class SaveLocationDTO(var result: Int = 0)
