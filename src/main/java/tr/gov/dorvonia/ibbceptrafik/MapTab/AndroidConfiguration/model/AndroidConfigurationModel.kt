package tr.gov.dorvonia.ibbceptrafik.MapTab.AndroidConfiguration.model

import tr.gov.dorvonia.trafficapi.profile.response.AndroidConfigurationResponse

class AndroidConfigurationModel(androidConfigurationResponse: AndroidConfigurationResponse) {
    // The id the server gave the device; -1 is read as a failure by the map
    var userId: Int = androidConfigurationResponse.userId
}
