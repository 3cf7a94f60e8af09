/*
 * Shows the detail view for traffic cameras picked on the map, with a favourite toggle, a position
 * counter with next and back buttons, a full screen button, and either a live video or a cycling
 * set of pictures. onCreateView calls init, which fills cameraLayerModelArrayList from the
 * "cameraId" argument or from every graphic in MapConstant.cameraList, then wires all the handlers
 * once the fragment is resumed. Every handler indexes that list with cameraListPosition, and next
 * and back move it and re-run the favourite, playback and full screen setup. The fragment also
 * shares static state with MapViewTouchListener: it registers itself as mFragment, switches which
 * map graphic is selected, and clears both in closeCameraDetail.
 */
package tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.VideoView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.esri.arcgisruntime.geometry.Point
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nordatec.atutilapi.UtilAPI
import java.text.Collator
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.CameraUI.model.FavoriteCameraModel
import tr.gov.dorvonia.ibbceptrafik.FavoriteTab.CameraUI.viewmodel.FavoriteCameraViewModel
import tr.gov.dorvonia.ibbceptrafik.MainConstant
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.CameraLayerModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.LayersUI.model.CameraPicturesModel
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.constant.MapConstant
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.listener.MapViewTouchListener
import tr.gov.dorvonia.ibbceptrafik.MapTab.MapUI.viewmodel.CameraViewModel
import tr.gov.dorvonia.ibbceptrafik.R
import tr.gov.dorvonia.ibbceptrafik.RefreshCameraFragmentListener
import tr.gov.dorvonia.ibbceptrafik.databinding.FragmentCameraBinding
import tr.gov.dorvonia.trafficapi.camera.dto.FavoriteCameraLayerDTO

class CameraDetailFragment : Fragment() {

    /**
     * Both view models are scoped to this fragment through viewModels(), so they live only as long
     * as it does.
     */
    private val cameraViewModel : CameraViewModel by viewModels()
    private val favoriteCameraViewModel : FavoriteCameraViewModel by viewModels()

    /**
     * Set from the arguments in init; next and back overwrite it with the shown camera's id.
     */
    var cameraId : Int? = null

    /**
     * The host activity, checked in onAttach; it is told to refresh on every favourite tap.
     */
    private var mListener : RefreshCameraFragmentListener? = null

    private lateinit var startForResult : ActivityResultLauncher<Intent>

    var cameraLayerModel : CameraLayerModel? = null

    /**
     * The cameras the panel pages through, indexed by cameraListPosition; init replaces it with a
     * new list on each run.
     */
    var cameraLayerModelArrayList : ArrayList<CameraLayerModel>? = null
    var newCameraLayerModelArrayList : ArrayList<CameraLayerModel>? = null

    /**
     * The zero-based index into the list, paired with cameraListPositionText, the one-based number
     * in the counter; both move together, so the second of three cameras has position 1 and shows
     * "2/3".
     */
    var cameraListPosition = 0
    var cameraListPositionText = 1

    /**
     * Copied from the current camera's model on each next or back step.
     */
    var xCoordinate : Double? = null
    var yCoordinate : Double? = null

    /**
     * Holds the current camera's videoUrl; an empty value sends playback and full screen down the
     * picture path.
     */
    var myURL = ""

    /**
     * The non-empty image URLs from the last pictures response; it stays null until one arrives
     * and is passed to PictureAnimationActivity.
     */
    private var pictureList : ArrayList<String>? = null

    companion object{
        /**
         * Request codes matched in onActivityResult; PICTURE_REQUEST is the one
         * cameraPicturesFullScreen passes to startActivityForResult.
         */
        val CAMERA_REQUEST = 6000
        val PICTURE_REQUEST = 6001
    }

    lateinit var binding : FragmentCameraBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must implement RefreshCameraFragmentListener, otherwise attaching throws, so
        // mListener is always the host activity once attached.
        if (context !is RefreshCameraFragmentListener){
            throw java.lang.RuntimeException("$context must implement RefreshCameraFragmentListener")
        }
        mListener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentCameraBinding.inflate(inflater,container,false)

        // The launcher is registered while the view is created, before the fragment is started,
        // which the Activity Result API requires; on RESULT_OK it returns the activity to
        // portrait.
        startForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    intent?.getStringExtra("url")
                    intent?.getStringExtra("videoTitle")
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }

        // init runs after binding is inflated, because the handlers it wires write to binding
        // views.
        init()
        return binding.root
    }

    fun init(){

        // MapViewTouchListener reaches this fragment through mFragment; closeCameraDetail sets it
        // back to null.
        MapViewTouchListener.mFragment = this

        // Bundle.getInt yields 0 for a missing key, so any arguments bundle makes cameraId
        // non-null and selects the single-camera path.
        if(arguments != null){
            cameraId = requireArguments().getInt("cameraId")
        }

        if(cameraLayerModelArrayList != null)
        {
            cameraLayerModelArrayList!!.clear()
        }
        if(newCameraLayerModelArrayList != null)
        {
            newCameraLayerModelArrayList!!.clear()
        }

        // Each init starts from empty lists, so a rebuilt view does not keep the cameras of a
        // previous run.
        cameraLayerModelArrayList = arrayListOf()
        newCameraLayerModelArrayList = arrayListOf()

        // The body waits until the fragment is resumed, so the view model calls and the handler
        // wiring below happen with the view attached.
        lifecycleScope.launchWhenResumed {

            try {

                if(cameraId == null){

                    if(MapConstant.cameraList != null){
                        // Each map graphic's xCoordinate, yCoordinate and cameraId attributes are
                        // read as text and parsed; a missing or non-numeric attribute throws,
                        // which the catch below logs, leaving the list holding only the cameras
                        // added before it.
                        for (i in 0 until MapConstant.cameraList!!.count()){

                            newCameraLayerModelArrayList!!.addAll(
                                cameraViewModel.getCameraDetailGeometry(requireContext(),
                                    Point(MapConstant.cameraList!!.get(i).attributes["xCoordinate"].toString().toDouble(),MapConstant.cameraList!!.get(i).attributes["yCoordinate"].toString().toDouble()))
                            )

                            // Each graphic adds one detail model, so the list has one entry per
                            // graphic, in cameraList order before sorting.
                            cameraLayerModel = cameraViewModel.getCameraDetail(requireContext(),MapConstant.cameraList!!.get(i).attributes["cameraId"].toString().toInt())

                            cameraLayerModelArrayList!!.add(cameraLayerModel!!)
                        }
                        // CompareVideo orders the models by videoUrl, and the list is then
                        // reversed.
                        videoSort(cameraLayerModelArrayList!!,CompareVideo())

                        cameraLayerModelArrayList!!.reverse()
                        //* Video Sıralama *
                    }
                }

                else{

                    // With a single id the list holds one camera, which makes cameraDetailControl
                    // hide the counter.
                    cameraLayerModel = cameraViewModel.getCameraDetail(requireContext(),cameraId!!)

                    cameraLayerModelArrayList!!.add(cameraLayerModel!!)

                }
            } catch (e: Exception) {
                // The failure is only logged; the handlers below are still wired, and each of them
                // catches or guards its own list access.
                Log.d("Error ","CameraDetailFragment Error")
            }

            // The wiring runs after the list is filled so that every handler reads the loaded
            // cameras.
            lineGrayCameraDetailClick()

            cameraPlayFullScreen()

            cameraFavouriteControl()
            cameraFavouriteClick()

            cameraFavouritePlay()

            cameraDetailControl()
        }
    }

    /**
     * The sort runs in place inside its own coroutine, launched when the fragment is resumed.
     */
    private fun videoSort(cameraLayerModelArrayList: ArrayList<CameraLayerModel>,compareVideo: CompareVideo){
        lifecycleScope.launchWhenResumed {
            Collections.sort(cameraLayerModelArrayList,compareVideo)
        }
    }

    /**
     * Asks the favourites store about the shown camera, using cameraId when it is set and
     * otherwise the id at cameraListPosition. A positive answer sets the model's flag to 1 and
     * saves it. The heart then follows the model's flag, so a model already at 1 shows a filled
     * heart even when the lookup says no. Failures such as an empty list are logged and leave the
     * name and heart as they were.
     */
    internal fun cameraFavouriteControl(){
        lifecycleScope.launchWhenResumed {
            try {
                val favorite =
                    if (cameraId != null){
                        favoriteCameraViewModel.isCameraYourFavorite(requireContext(),cameraId!!)
                    }
                    else{
                        favoriteCameraViewModel.isCameraYourFavorite(requireContext(),cameraLayerModelArrayList!![cameraListPosition].cameraId)
                    }

                binding.textviewLocationNameCamera.text = cameraLayerModelArrayList!![cameraListPosition].cameraName

                if(favorite)
                {
                    cameraLayerModelArrayList!![cameraListPosition].cameraFavourite = 1

                    cameraViewModel.updateCameraFavourite(requireContext(),cameraLayerModelArrayList!![cameraListPosition])
                }

                if(cameraLayerModelArrayList!![cameraListPosition].cameraFavourite == 1){
                    binding.imageviewEmptyHeartCameraDetail.background = ResourcesCompat.getDrawable(resources,R.drawable.ic_fill_heart,null)
                }
                else{
                    binding.imageviewEmptyHeartCameraDetail.background = ResourcesCompat.getDrawable(resources,R.drawable.ic_empty_heart,null)
                }
            }
            catch (e : Exception){
                Log.d("Error","CameraFavouriteControlError")
            }
        }
    }

    /**
     * The listener is set once but reads cameraListPosition when tapped, so it toggles whichever
     * camera is shown. A flag of 0 becomes 1: the model and its DTO are updated and a favourite
     * row is inserted with the camera's id and name. Any other value becomes 0 and the row is
     * deleted by id.
     */
    private fun cameraFavouriteClick() {
        lifecycleScope.launchWhenResumed {
            binding.imageviewEmptyHeartCameraDetail.setOnClickListener {
                // The host is told to refresh before the toggle is applied.
                mListener?.onFragmentRefresh()

                if (cameraLayerModelArrayList!![cameraListPosition].cameraFavourite == 0){

                    binding.imageviewEmptyHeartCameraDetail.background = ResourcesCompat.getDrawable(resources,R.drawable.ic_fill_heart,null)

                    cameraLayerModelArrayList!![cameraListPosition].cameraLayerDTO.favourite = 1
                    cameraLayerModelArrayList!![cameraListPosition].cameraFavourite = 1

                    cameraViewModel.updateCameraFavourite(requireContext(),cameraLayerModelArrayList!![cameraListPosition])
                    cameraViewModel.insertCameraFavourite(requireContext(),
                        FavoriteCameraModel(FavoriteCameraLayerDTO(cameraLayerModelArrayList!![cameraListPosition].cameraId,cameraLayerModelArrayList!![cameraListPosition].cameraName))
                    )
                }

                else{
                    binding.imageviewEmptyHeartCameraDetail.background = ResourcesCompat.getDrawable(resources,R.drawable.ic_empty_heart,null)

                    cameraLayerModelArrayList!![cameraListPosition].cameraLayerDTO.favourite = 0
                    cameraLayerModelArrayList!![cameraListPosition].cameraFavourite = 0

                    cameraViewModel.updateCameraFavourite(requireContext(),cameraLayerModelArrayList!![cameraListPosition])
                    cameraViewModel.deleteCameraFavourite(requireContext(),cameraLayerModelArrayList!![cameraListPosition].cameraId)
                }
            }
        }
    }

    private suspend fun cameraDetailControl() {
        // The counter starts at "1/N" for N loaded cameras; with exactly one camera the whole
        // counter row is hidden.
        binding.textviewSizeCamera.text = "${cameraListPositionText}/${cameraLayerModelArrayList!!.size}"
        if (cameraLayerModelArrayList!!.size == 1){
            binding.relativeCameraCount.visibility = View.GONE
        }
        // Next only acts below the last index; with 3 cameras at position 2 the tap is ignored. If
        // a map graphic is selected, the one at the current index of
        // MapViewTouchListener.myCameraList is unselected and the next one selected, so that list
        // is indexed by the same position as the camera list.
        binding.imageviewNextCamera.setOnClickListener {
            lifecycleScope.launchWhenResumed {

                if (cameraListPosition < (cameraLayerModelArrayList!!.size - 1)){
                    if (MapViewTouchListener.boolGraphic){
                        MapViewTouchListener.selectedGraphic = MapViewTouchListener.myCameraList!![cameraListPosition]
                        MapViewTouchListener.selectedGraphic!!.isSelected = false
                        MapViewTouchListener.boolGraphic = false
                    }
                    MapViewTouchListener.selectedGraphic = MapViewTouchListener.myCameraList!![cameraListPosition + 1]
                    MapViewTouchListener.selectedGraphic!!.isSelected = true
                    MapViewTouchListener.boolGraphic = true
                    cameraListPosition++
                    cameraListPositionText++
                    binding.textviewSizeCamera.text = "${cameraListPositionText}/${cameraLayerModelArrayList!!.size}"
                    cameraId = cameraLayerModelArrayList!![cameraListPosition].cameraId
                    xCoordinate = cameraLayerModelArrayList!![cameraListPosition].xCoordinate!!.toDouble()
                    yCoordinate = cameraLayerModelArrayList!![cameraListPosition].yCoordinate!!.toDouble()
                    // Favourite state, playback and the full screen target are refreshed for the
                    // new camera, each in its own coroutine.
                    cameraFavouriteControl()
                    cameraFavouritePlay()
                    cameraPlayFullScreen()
                }
            }
        }

        // Back mirrors next and only acts above index 0, selecting the previous map graphic and
        // stepping both counters down.
        binding.imageviewBackCamera.setOnClickListener {
            lifecycleScope.launchWhenResumed {

                if (cameraListPosition > 0){
                    if (MapViewTouchListener.boolGraphic){
                        MapViewTouchListener.selectedGraphic = MapViewTouchListener.myCameraList!![cameraListPosition]
                        MapViewTouchListener.selectedGraphic!!.isSelected = false
                        MapViewTouchListener.boolGraphic = false
                    }
                    MapViewTouchListener.selectedGraphic = MapViewTouchListener.myCameraList!![cameraListPosition - 1]
                    MapViewTouchListener.selectedGraphic!!.isSelected = true
                    MapViewTouchListener.boolGraphic = true
                    cameraListPosition--
                    cameraListPositionText--
                    binding.textviewSizeCamera.text = "${cameraListPositionText}/${cameraLayerModelArrayList!!.size}"
                    cameraId = cameraLayerModelArrayList!![cameraListPosition].cameraId
                    xCoordinate = cameraLayerModelArrayList!![cameraListPosition].xCoordinate!!.toDouble()
                    yCoordinate = cameraLayerModelArrayList!![cameraListPosition].yCoordinate!!.toDouble()
                    cameraFavouriteControl()
                    cameraFavouritePlay()
                    cameraPlayFullScreen()
                }
            }
        }
    }

    /**
     * Rebinds the full screen button for the current camera, and any exception here is dropped
     * without logging.
     */
    internal fun cameraPlayFullScreen() {
        lifecycleScope.launchWhenResumed {
            try {
                myURL = cameraLayerModelArrayList!![cameraListPosition].videoUrl
                // The video listener reads the myURL field when clicked, so it opens the URL of
                // the camera shown at that moment. A picture camera's pictures run full screen in
                // PictureAnimationActivity, whose result (PICTURE_REQUEST) restarts them here.
                if (myURL != ""){
                    binding.imageviewFullscreenCamera.setOnClickListener {
                        val intent = Intent(requireContext(), CameraActivity::class.java)
                        intent.putExtra("videoUrl",myURL)

                        // The detail panel is closed, and the map selection cleared, before the
                        // video activity starts with the "videoUrl" extra.
                        closeCameraDetail()

                        requireContext().startActivity(intent)
                    }
                }
                else{
                    binding.imageviewFullscreenCamera.setOnClickListener {
                        // The pictures must have arrived: the activity reads the list it is given.
                        if (pictureList != null){
                            val intent = Intent(requireContext(), PictureAnimationActivity::class.java)
                            intent.putExtra("pictureList", pictureList)
                            intent.putExtra("cameraId", cameraLayerModelArrayList!![cameraListPosition].cameraId)
                            startActivityForResult(intent, PICTURE_REQUEST)
                        }
                    }
                }
            }
            catch (e : Exception){
            }
        }
    }

    /**
     * Any video still playing is stopped, its URI cleared and its view hidden first, so the
     * previous camera's stream does not keep running after paging.
     */
    internal fun cameraFavouritePlay() {
        lifecycleScope.launchWhenResumed {
            try {
                if (binding.videoviewCamera.isShown){
                    binding.videoviewCamera.stopPlayback()
                    binding.videoviewCamera.setVideoURI(null)
                    binding.videoviewCamera.visibility = View.GONE
                }

                myURL = cameraLayerModelArrayList!![cameraListPosition].videoUrl

                if (myURL != ""){
                    videoVisiblePictureGone(binding.videoviewCamera,binding.imageviewPictureCamera)

                    // For a video camera the VideoView is shown, the picture hidden, and UtilAPI
                    // plays myURL.
                    UtilAPI().videoPlay(binding.videoviewCamera,myURL)
                }
                else{
                    pictureVisibleVideoGone(binding.videoviewCamera,binding.imageviewPictureCamera)


                    // For a picture camera the pictures are requested with MainConstant.token, and
                    // the answer arrives through cameraPicturesLiveData; if that LiveData is null,
                    // no observer is added.
                    cameraViewModel.getCameraPictures(requireContext(), MainConstant.token,cameraLayerModelArrayList!![cameraListPosition].cameraId)

                    // The observer is tied to viewLifecycleOwner, so it stops receiving once the
                    // view is destroyed.
                    cameraViewModel.cameraPicturesLiveData?.observe(viewLifecycleOwner,Observer<CameraPicturesModel>{ cameraPicturesModel ->

                        if (cameraPicturesModel.images[0] == "" && cameraPicturesModel.images[1] == "" && cameraPicturesModel.images[2] == ""){
                            val options = RequestOptions().centerCrop()
                                .placeholder(R.drawable.no_photo)
                                .error(R.drawable.no_photo)

                            Glide.with(binding.imageviewPictureCamera.context)
                                .load(R.drawable.no_photo)
                                .apply(options)
                                .into(binding.imageviewPictureCamera)
                        }else{
                            // Only non-empty entries are kept, in order, so images ["a", "", "c"]
                            // give pictureList ["a", "c"].
                            pictureList = arrayListOf()

                            if (cameraPicturesModel.images[0] != ""){
                                pictureList!!.add(cameraPicturesModel.images[0])
                            }
                            if (cameraPicturesModel.images[1] != ""){
                                pictureList!!.add(cameraPicturesModel.images[1])
                            }
                            if (cameraPicturesModel.images[2] != ""){
                                pictureList!!.add(cameraPicturesModel.images[2])
                            }

                            // The animation runs on a new plain thread; its camera id comes from
                            // the list when MapConstant.cameraList is set and from cameraId
                            // otherwise.
                            Thread{
                                if (MapConstant.cameraList != null){
                                    UtilAPI().picturesAnimation(requireContext(),binding.imageviewPictureCamera,pictureList!!,cameraLayerModelArrayList!![cameraListPosition].cameraId)
                                }else{
                                    UtilAPI().picturesAnimation(requireContext(),binding.imageviewPictureCamera,pictureList!!,cameraId!!)
                                }
                            }.start()
                        }
                    })
                }
            }
            catch (e : Exception){
                // Failures of the playback setup are logged with string resources.
                Log.d(getString(R.string.error),getString(R.string.somethingWentWrong))
            }
        }
    }

    /**
     * Only one of the two views is visible at a time; pictureVisibleVideoGone is the reverse.
     */
    private fun videoVisiblePictureGone(videoviewCamera: VideoView, imageviewPictureCamera: ImageView) {
        videoviewCamera.visibility = View.VISIBLE
        imageviewPictureCamera.visibility = View.GONE
    }

    private fun pictureVisibleVideoGone(videoviewCamera: VideoView, imageviewPictureCamera: ImageView) {
        videoviewCamera.visibility = View.GONE
        imageviewPictureCamera.visibility = View.VISIBLE
    }

    private fun lineGrayCameraDetailClick() {
        // Tapping the gray line area closes the panel.
        binding.relativeLineGrayCameraDetail.setOnClickListener {
            lifecycleScope.launchWhenResumed {

                closeCameraDetail()

            }
        }
    }

    /**
     * resultCode is not checked: CAMERA_REQUEST replays myURL, and PICTURE_REQUEST restarts the
     * picture animation from the stored pictureList.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CAMERA_REQUEST){
            UtilAPI().videoPlay(binding.videoviewCamera,myURL)
        }
        else if (requestCode == PICTURE_REQUEST){
            try {

                // Any exception in this branch, including a null pictureList, is caught below and
                // logged.
                if (pictureList!![0] == "" && pictureList!![1] == "" && pictureList!![2] == ""){
                    val options = RequestOptions().centerCrop()
                        .placeholder(R.drawable.no_photo)
                        .error(R.drawable.no_photo)

                    Glide.with(binding.imageviewPictureCamera.context)
                        .load(R.drawable.no_photo)
                        .apply(options)
                        .into(binding.imageviewPictureCamera)
                }else{
                    Thread{
                        try {
                            // The animation restarts only when cameraId is set; a null cameraId
                            // leaves the picture still.
                            if (cameraId != null){
                                UtilAPI().picturesAnimation(requireContext(),binding.imageviewPictureCamera,pictureList!!,cameraId!!)
                            }
                        }catch (e : Exception){
                            Log.d("Error","Error")
                        }

                    }.start()
                }
            }catch (e : Exception){
                Log.d(getString(R.string.error),getString(R.string.error))
            }
        }
    }

    /**
     * The detach and attach rebuild the view, so onCreateView runs init again. That init reassigns
     * cameraId from the arguments when any exist; otherwise the cleared cameraId makes it load
     * from MapConstant.cameraList.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {

        // Detach and re-attach so the fragment's view is rebuilt for the new configuration
        val transactionManager = requireActivity().supportFragmentManager
        transactionManager.beginTransaction().detach(this@CameraDetailFragment).commitAllowingStateLoss()

        super.onConfigurationChanged(newConfig)

        transactionManager.beginTransaction().attach(this@CameraDetailFragment).commitAllowingStateLoss()

        val fragmentTransaction = parentFragmentManager.beginTransaction()
        fragmentTransaction.detach(this)
        fragmentTransaction.attach(this)
        cameraId = null
        fragmentTransaction.commit()
    }

    /**
     * Unselects the map graphic only when boolGraphic marks one as selected, removes this
     * fragment, shows the activity's bottom navigation again, and unregisters itself from
     * MapViewTouchListener.
     */
    internal fun closeCameraDetail(){
        if (MapViewTouchListener.boolGraphic){
            MapViewTouchListener.selectedGraphic!!.isSelected = false
            MapViewTouchListener.boolGraphic = false
        }
        parentFragmentManager.beginTransaction().remove(this@CameraDetailFragment).commit()
        requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility = View.VISIBLE
        MapViewTouchListener.mFragment = null
    }

    /**
     * Compares videoUrl strings under a Turkish collator created on every call; an empty URL
     * collates below any non-empty one, so picture cameras come before video cameras in the
     * ascending order, and null models throw.
     */
    class CompareVideo : Comparator<CameraLayerModel> {
        override fun compare(p0: CameraLayerModel?, p1: CameraLayerModel?): Int {
            return Collator.getInstance(Locale("tr", "TR")).compare(p0!!.videoUrl,p1!!.videoUrl)
        }
    }
}
