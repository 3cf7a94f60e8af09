package tr.gov.dorvonia.ibbceptrafik.MapTab.AndroidConfiguration.model

import tr.gov.dorvonia.trafficapi.profile.response.AndroidConfigurationResponse

class AndroidConfigurationModel(androidConfigurationResponse: AndroidConfigurationResponse) {
    // -1 when the server gave no user id
    var userId: Int = androidConfigurationResponse.userId ?: -1
}
