/*
 * Copies TokenConstant.token once, when the companion object first initializes.
 */
package tr.gov.dorvonia.ibbceptrafik

import tr.gov.dorvonia.trafficapi.constant.TokenConstant

class MainConstant {
    companion object{
        var token:String = TokenConstant.token
    }


}
