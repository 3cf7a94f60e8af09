/*
 * Shares one mutable, nullable token string process-wide through a companion object.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.constant

class BlockchainConstant {
    companion object{
        var fcmToken:String?=null
    }


}
