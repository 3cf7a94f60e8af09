package tr.gov.dorvonia.dataapi.dto

/**
 * 1 when the member was deleted, 0 otherwise.
 */
class DeleteUserDTO(var result: Int = 0)
