package tr.gov.dorvonia.dataapi.dto

/**
 * 1 when the user was saved, 0 otherwise.
 */
class SaveUserDTO(var result: Int = 0)
