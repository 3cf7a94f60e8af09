package tr.gov.dorvonia.ibbceptrafik

/**
 * Implemented by the activity that hosts CameraDetailFragment; called after a camera favourite
 * changes.
 */
interface RefreshCameraFragmentListener {
    fun onFragmentRefresh()
}
