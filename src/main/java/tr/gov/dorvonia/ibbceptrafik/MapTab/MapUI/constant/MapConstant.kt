/*
 * Shares three mutable lists process-wide through a companion object, one of map graphics, one of
 * weather models and one of pharmacy models; each stays null until some caller assigns it.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.constant

import com.esri.arcgisruntime.mapping.view.Graphic
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.model.PharmacyLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.WeatherUI.model.WeatherModel

class MapConstant {
    companion object{
        var cameraList:ArrayList<Graphic>?=null
        var weatherList:ArrayList<WeatherModel>?=null
        var pharmacyList:ArrayList<PharmacyLayerModel>?=null
    }


}
