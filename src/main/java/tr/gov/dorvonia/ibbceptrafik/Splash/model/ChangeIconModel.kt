package tr.gov.dorvonia.ibbceptrafik.Splash.model

import tr.gov.dorvonia.dataapi.dto.ChangeIconListDTO

/**
 * changeIconId is the launcher icon id the server marks as active (1 = MainActivityAppAlias).
 */
class ChangeIconModel(changeIconListDTO: ChangeIconListDTO) {
    var changeIconId: Int = changeIconListDTO.iconId
}
