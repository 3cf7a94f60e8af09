package tr.gov.dorvonia.dataapi.dto

/**
 * The launcher icon the server marks active (1 = the default icon).
 */
class ChangeIconListDTO(var iconId: Int = 0)
