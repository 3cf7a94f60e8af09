/*
 * Gathers popup, string, image, video, app, device and shared-preferences helpers behind one
 * object, so callers hold a single UtilAPI instead of seven separate repositories. Each method
 * forwards its arguments unchanged to one repository field and returns that repository's result,
 * adding no checks, caching or threading of its own. The repositories are built when a UtilAPI is
 * constructed, so two UtilAPI objects each get their own set of repository instances.
 */
package com.nordatec.atutilapi

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.VideoView

import java.io.IOException

class UtilAPI {
    /**
     * The repository fields are public vars, so a caller or test can swap any of them for another
     * instance, and every later forwarded call on this UtilAPI reads the field again and goes to
     * the replacement.
     */
    var popUpRepository = PopUpRepository()
    var stringRepository = StringRepository()
    var imageRepository = ImageRepository()
    var videoRepository = VideoRepository()
    var appRepository = AppRepository()
    /**
     * deviceRepository serves bytesToHex, getUTF8Bytes, file loading, MAC and IP lookups, network
     * class, RAM, battery and country lookups, while isNetworkAvailable and openApp go through
     * appRepository instead.
     */
    var deviceRepository = DeviceRepository()
    var sharedPreferencesRepository = SharedPreferencesRepository()


    /**
     * Takes an Activity rather than the plain Context that informationPopUp accepts, and passes
     * title and message through as given.
     */
    fun exitApp(activity: Activity, title: String, message: String) {
        popUpRepository.exitApp(activity, title, message)
    }

    fun informationPopUp(context: Context, text: String) {
        popUpRepository.informationPopUp(context, text)
    }

    fun dateString(date: String): String {
        return stringRepository.dateString(date)
    }

    fun splitComma(string: String): List<String> {
        return stringRepository.splitComma(string)
    }

    /**
     * Renaming these parameters would break Kotlin callers that pass them by name; the path list
     * and camera id reach imageRepository untouched.
     */
    fun picturesAnimation(
        context: Context,
        imageview_picture_camera: ImageView,
        myimageview: ArrayList<String>,
        cameraId: Int
    ) {
        imageRepository.picturesAnimation(context, imageview_picture_camera, myimageview, cameraId)
    }


    fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        return imageRepository.getBitmapFromVectorDrawable(context, drawableId)
    }


    fun bitmapToDrawable(context: Context, bitmap: Bitmap): BitmapDrawable {
        return imageRepository.bitmapToDrawable(context, bitmap)
    }

    /**
     * Returns at once, because VideoRepository starts a background coroutine: playback begins
     * later, and any network or parsing failure is only printed there, never thrown back to this
     * caller.
     */
    fun videoPlay(videoView: VideoView, videoUrl: String) {
        videoRepository.videoPlay(videoView, videoUrl)
    }

    fun openApp(context: Context, appName: String, packageName: String, store: String) {
        appRepository.openApp(context, appName, packageName, store)
    }


    /**
     * Answered by appRepository, not deviceRepository, even though the other connectivity queries
     * such as getNetworkClass and getIPAddress are forwarded to deviceRepository.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        return appRepository.isNetworkAvailable(context)
    }

    /**
     * Every sharedPreferences method passes context, prefsKey and editorKey in this same order;
     * since both keys are plain Strings, swapping them at a call site still compiles, so the order
     * has to be kept by hand.
     */
    fun sharedPreferencesAddId(context: Context, prefsKey: String, editorKey: String, id: Int) {
        sharedPreferencesRepository.sharedPreferencesAddId(context, prefsKey, editorKey, id)
    }

    fun sharedPreferencesGetId(context: Context, prefsKey: String, editorKey: String): Int {
        return sharedPreferencesRepository.sharedPreferencesGetId(context, prefsKey, editorKey)
    }

    fun sharedPreferencesAddConnectionId(
        context: Context,
        prefsKey: String,
        editorKey: String,
        connectionId: String
    ) {
        sharedPreferencesRepository.sharedPreferencesAddConnectionId(
            context,
            prefsKey,
            editorKey,
            connectionId
        )
    }


    /**
     * A null String from the repository is returned as is, so callers of this and the other
     * String? getters must handle null themselves.
     */
    fun sharedPreferencesGetConnectionId(
        context: Context,
        prefsKey: String,
        editorKey: String
    ): String? {
        return sharedPreferencesRepository.sharedPreferencesGetConnectionId(
            context,
            prefsKey,
            editorKey
        )
    }

    /**
     * Takes only prefsKey, with no editorKey, like sharedPreferencesDelete, so the caller names no
     * single entry here.
     */
    fun sharedPreferencesRemoveConnectionId(context: Context, prefsKey: String) {
        sharedPreferencesRepository.sharedPreferencesRemoveConnectionId(context, prefsKey)
    }

    fun sharedPreferencesAddSaveBoolean(
        context: Context,
        prefsKey: String,
        editorKey: String,
        saveBoolean: Boolean
    ) {
        sharedPreferencesRepository.sharedPreferencesAddSaveBoolean(
            context,
            prefsKey,
            editorKey,
            saveBoolean
        )
    }

    fun sharedPreferencesGetSaveBoolean(
        context: Context,
        prefsKey: String,
        editorKey: String
    ): Boolean {
        return sharedPreferencesRepository.sharedPreferencesGetSaveBoolean(
            context,
            prefsKey,
            editorKey
        )
    }


    fun sharedPreferencesDelete(context: Context, prefsKey: String) {
        sharedPreferencesRepository.sharedPreferencesDelete(context, prefsKey)
    }

    fun sharedPreferencesAddUserNameAndSurname(
        context: Context,
        prefsKey: String,
        editorKey: String,
        nameSurname: String
    ) {
        sharedPreferencesRepository.sharedPreferencesAddUserNameAndSurname(
            context,
            prefsKey,
            editorKey,
            nameSurname
        )
    }

    fun sharedPreferencesGetNameAndSurname(
        context: Context,
        prefsKey: String,
        editorKey: String
    ): String? {
        return sharedPreferencesRepository.sharedPreferencesGetNameAndSurname(
            context,
            prefsKey,
            editorKey
        )
    }

    fun isMemberActive(context: Context, prefsKey: String, editorKey: String): Boolean {
        return sharedPreferencesRepository.isMemberActive(context, prefsKey, editorKey)
    }

    /**
     * The first-run checks receive only a Context, so no key is passed and the caller cannot
     * choose which stored value they consult.
     */
    fun isFirstRunTrue(context: Context): Boolean {
        return sharedPreferencesRepository.isFirstRunTrue(context)
    }

    /**
     * The True and False variants are separate repository calls; this wrapper does not derive one
     * from the other.
     */
    fun isFirstRunFalse(context: Context): Boolean {
        return sharedPreferencesRepository.isFirstRunFalse(context)
    }

    fun sharedPreferencesAddLanguage(
        context: Context,
        prefsKey: String,
        editorKey: String,
        language: String
    ) {
        sharedPreferencesRepository.sharedPreferencesAddLanguage(
            context,
            prefsKey,
            editorKey,
            language
        )
    }

    fun sharedPreferencesGetLanguage(context: Context, prefsKey: String, editorKey: String): String? {
        return sharedPreferencesRepository.sharedPreferencesGetLanguage(context, prefsKey, editorKey)
    }

    fun sharedPreferencesAddTheme(context: Context, prefsKey: String, editorKey: String, theme: Int) {
        sharedPreferencesRepository.sharedPreferencesAddTheme(context, prefsKey, editorKey, theme)
    }

    fun sharedPreferencesGetTheme(context: Context, prefsKey: String, editorKey: String): Int {
        return sharedPreferencesRepository.sharedPreferencesGetTheme(context, prefsKey, editorKey)
    }

    fun isFirstRunDataSharedTrue(context: Context): Boolean {
        return sharedPreferencesRepository.isFirstRunDataSharedTrue(context)
    }

    fun isFirstRunDataSharedFalse(context: Context): Boolean {
        return sharedPreferencesRepository.isFirstRunDataSharedFalse(context)
    }

    fun isFirstAddDeviceInfoTrue(context: Context): Boolean {
        return sharedPreferencesRepository.isFirstAddDeviceInfoTrue(context)
    }

    fun isFirstAddDeviceInfoFalse(context: Context): Boolean {
        return sharedPreferencesRepository.isFirstAddDeviceInfoFalse(context)
    }

    /**
     * The Boolean passed as boolPermission is forwarded as is, and it is read back through
     * sharedPreferencesGetPermissionAllow rather than a getter named after this adder.
     */
    fun sharedPreferencesAddAllow(
        context: Context,
        prefsKey: String,
        editorKey: String,
        boolPermission: Boolean
    ) {
        sharedPreferencesRepository.sharedPreferencesAddAllow(
            context,
            prefsKey,
            editorKey,
            boolPermission
        )
    }

    fun sharedPreferencesGetPermissionAllow(
        context: Context,
        prefsKey: String,
        editorKey: String
    ): Boolean {
        return sharedPreferencesRepository.sharedPreferencesGetPermissionAllow(
            context,
            prefsKey,
            editorKey
        )
    }

    fun sharedPreferencesAddSplashURL(
        context: Context,
        prefsKey: String,
        editorKey: String,
        url: String
    ) {
        sharedPreferencesRepository.sharedPreferencesAddSplashURL(context, prefsKey, editorKey, url)
    }

    fun sharedPreferencesGetSplashURL(context: Context, prefsKey: String, editorKey: String): String? {
        return sharedPreferencesRepository.sharedPreferencesGetSplashURL(context, prefsKey, editorKey)
    }

    fun sharedPreferencesAddSplashPath(
        context: Context,
        prefsKey: String,
        editorKey: String,
        path: String
    ) {
        sharedPreferencesRepository.sharedPreferencesAddSplashPath(context, prefsKey, editorKey, path)
    }

    fun sharedPreferencesGetSplashPath(
        context: Context,
        prefsKey: String,
        editorKey: String
    ): String? {
        return sharedPreferencesRepository.sharedPreferencesGetSplashPath(context, prefsKey, editorKey)
    }

    /**
     * The byte and string conversions are routed through deviceRepository as well, though they
     * take no Context or device input.
     */
    fun bytesToHex(bytes: ByteArray): String {
        return deviceRepository.bytesToHex(bytes)
    }

    fun getUTF8Bytes(str: String): ByteArray {
        return deviceRepository.getUTF8Bytes(str)
    }

    @Throws(IOException::class)
    fun loadFileAsString(filename: String): String {
        return deviceRepository.loadFileAsString(filename)
    }

    /**
     * interfaceName is forwarded as given; this wrapper does no matching or normalising of it.
     */
    fun getMACAddress(interfaceName: String): String {
        return deviceRepository.getMACAddress(interfaceName)
    }

    /**
     * The useIPv4 flag is passed straight through, so this method itself makes no choice between
     * address families.
     */
    fun getIPAddress(useIPv4: Boolean): String {
        return deviceRepository.getIPAddress(useIPv4)
    }

    fun getNetworkClass(context: Context): String {
        return deviceRepository.getNetworkClass(context)
    }

    fun getTotalRAM(): String {
        return deviceRepository.getTotalRAM()
    }

    /**
     * The Int result is returned exactly as deviceRepository computes it, with no range check
     * here.
     */
    fun getBatteryPercentage(context: Context): Int {
        return deviceRepository.getBatteryPercentage(context)
    }

    /**
     * Named getCountryCode but forwards to getCountryName, passing along the code it receives as
     * the only argument.
     */
    fun getCountryCode(countryCode: String): String {
        return deviceRepository.getCountryName(countryCode)
    }
}
