package tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model

import tr.gov.dorvonia.trafficapi.camera.dto.CameraPicturesDTO

class CameraPicturesModel(cameraPicturesDTO: CameraPicturesDTO) {
    // Picture URLs; an empty string marks a missing picture
    var images: List<String> = listOf(cameraPicturesDTO.Image1, cameraPicturesDTO.Image2, cameraPicturesDTO.Image3)
}
