package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.model

import tr.gov.dorvonia.trafficapi.pharmacy.dto.PharmacyFormatXMLDTO

// The markers read TrafficMapApi.pharmacyArrayList; this model only signals the arrival.
class PharmacyFormatXMLModel(var pharmacyFormatXMLDTO: PharmacyFormatXMLDTO)
