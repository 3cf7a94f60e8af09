/*
 * Keeps the user's favourite cameras, parking sites and bike stations in a prebuilt SQLite file,
 * with parallel insert, delete, load-all and lookup methods for each of its three tables. Each
 * method opens the shared mDatabaseFavorite handle through openDatabaseFavorite, runs one
 * statement or query, and closes the handle before returning, so no connection stays open between
 * calls. The load-all methods publish their rows into lists on TrafficMapApi instead of returning
 * them, and the is...YourFavorite checks go through the matching getClick... lookup. Because
 * onCreate and onUpgrade are empty, the tables must already exist in the file that MDatabase
 * copies from the app's assets.
 */
package tr.gov.dorvonia.trafficapi.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import tr.gov.dorvonia.trafficapi.camera.dto.FavoriteCameraLayerDTO
import tr.gov.dorvonia.trafficapi.constant.TrafficMapApi
import tr.gov.dorvonia.trafficapi.isbike.dto.FavoriteIsbikeLayerDTO
import tr.gov.dorvonia.trafficapi.ispark.dto.FavoriteIsparkLayerDTO

/**
 * Passes version 1 to SQLiteOpenHelper, but the queries below do not use the helper's own
 * connection; they use a second handle opened directly on the same file path.
 */
class DatabaseFavorite(private val mContext: Context) :
        SQLiteOpenHelper(mContext, DBNAME_FAVORITE, null, 1) {

    /**
     * Set by openDatabaseFavorite and closed by closeDatabaseFavorite but never reset to null, so
     * the isOpen check, not a null check, decides whether to reopen it.
     */
    private var mDatabaseFavorite: SQLiteDatabase? = null

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        // Keeps the helper's connections in rollback-journal mode, so committed changes are
        // written to the single .sqlite file rather than to a separate -wal file.
        db.disableWriteAheadLogging()
    }

    fun openDatabaseFavorite() {
        val dbPath = mContext.getDatabasePath(DBNAME_FAVORITE).path
        // Returns early while the handle is open, so a nested call, such as isCameraYourFavorite
        // followed by getClickCameraPoint, reuses one connection instead of opening a second.
        if (mDatabaseFavorite != null && mDatabaseFavorite!!.isOpen) {
            return
        }
        // Opens read-write without a create flag, so this throws if the file is missing;
        // MDatabase.getDatabaseFavorite must have copied the file first.
        mDatabaseFavorite = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE)
    }

    fun closeDatabaseFavorite() {
        if (mDatabaseFavorite != null) {
            mDatabaseFavorite!!.close()
        }
    }

    //Camera Favorite

    fun insertCameraFavourite(favoriteCameraLayerDTO: FavoriteCameraLayerDTO): Long {

        // These column names must match the FavoriCamera table in the copied asset, because
        // onCreate defines no schema.
        val contentValues = ContentValues()
        contentValues.put("Favori_ID", favoriteCameraLayerDTO.favori_ID)
        contentValues.put("Favori_Name", favoriteCameraLayerDTO.favori_Name)

        openDatabaseFavorite()
        // SQLiteDatabase.insert returns the new row ID, or -1 on error, and that value goes
        // straight back to the caller.
        val getResponse = mDatabaseFavorite!!.insert(TABLE_NAME_CAMERA_FAVORI, null, contentValues)
        closeDatabaseFavorite()
        return getResponse
    }

    fun deleteCameraFavourite(deleteFavoriteId: Int): Long {
        openDatabaseFavorite()
        // The id is appended to the where clause, so deleting 42 runs with Favori_ID=42; the
        // result is the number of rows removed, 0 when none matched.
        val getResponse = mDatabaseFavorite!!.delete(TABLE_NAME_CAMERA_FAVORI, "Favori_ID=" + deleteFavoriteId, null).toLong()
        closeDatabaseFavorite()
        return getResponse
    }

    fun getAllCameraFavorite(context: Context) {

        val favoriteCameraLayerList = ArrayList<FavoriteCameraLayerDTO>()

        openDatabaseFavorite()

        // SELECT * relies on column order: below, column 0 is read as the id and column 1 as the
        // name.
        val cursor: Cursor = (mDatabaseFavorite!!.rawQuery("SELECT * FROM $TABLE_NAME_CAMERA_FAVORI", null))

        // On an empty table, isAfterLast is already true after moveToFirst, so the loop never runs
        // and an empty list is published.
        cursor.moveToFirst()
        while (cursor.isAfterLast == false) {

            val id: Int = cursor.getInt(0)
            // A NULL name becomes an empty string, so the DTO always receives a non-null String.
            val name: String = if (cursor.getString(1) == null) "" else cursor.getString(1)
            favoriteCameraLayerList.add(FavoriteCameraLayerDTO(id, name))
            cursor.moveToNext()
        }
        cursor.close()
        closeDatabaseFavorite()

        // Replaces the shared list on TrafficMapApi rather than returning it; callers read the
        // list from there after this call.
        TrafficMapApi.favoriteCameraArrayList = (favoriteCameraLayerList)
    }

    fun isCameraYourFavorite(context: Context, id: Int): Boolean {

        // Opens the handle first; getClickCameraPoint then finds it already open, runs its query
        // and closes the handle before this method returns.
        openDatabaseFavorite()
        val clickPointDetail: FavoriteCameraLayerDTO? = getClickCameraPoint(context, id)
        return if (clickPointDetail != null) {
            // True only when a row was found and its column-0 id equals the requested id; a
            // missing row gives false.
            clickPointDetail.favori_ID == id
        } else false
    }

    // Ispark Favorite
    fun isIsparkYourFavorite(context: Context, id: Int): Boolean {

        openDatabaseFavorite()
        val clickPointDetail: FavoriteIsparkLayerDTO? = getClickIsparkPoint(context, id)
        return if (clickPointDetail != null) {
            clickPointDetail.favori_ParkID == id
        } else false
    }

    // Isbike Favorite
    fun isIsbikeYourFavorite(context: Context, id: Int): Boolean {

        openDatabaseFavorite()
        val clickPointDetail: FavoriteIsbikeLayerDTO? = getClickIsbikePoint(context, id)
        return if (clickPointDetail != null) {
            clickPointDetail.favori_guid == id
        } else false
    }

    fun insertIsparkFavourite(favoriteIsparkLayerDTO: FavoriteIsparkLayerDTO): Long {

        val contentValues = ContentValues()
        contentValues.put("Favori_ParkID", favoriteIsparkLayerDTO.favori_ParkID)
        contentValues.put("Favori_ParkAdi", favoriteIsparkLayerDTO.favori_ParkAdi)

        openDatabaseFavorite()
        val getResponse = mDatabaseFavorite!!.insert(TABLE_NAME_ISPARK_FAVORI, null, contentValues)
        closeDatabaseFavorite()
        return getResponse

    }

    fun deleteIsparkFavourite(deleteFavoriteId: Int): Long {
        openDatabaseFavorite()
        // Works like deleteCameraFavourite, but matches on Favori_ParkID in the FavoriIspark
        // table.
        val getResponse = mDatabaseFavorite!!.delete(TABLE_NAME_ISPARK_FAVORI, "Favori_ParkID=" + deleteFavoriteId, null).toLong()
        closeDatabaseFavorite()
        return getResponse
    }

    fun getAllIsparkFavorite(context: Context) {

        val favoriteIsparkLayerList = ArrayList<FavoriteIsparkLayerDTO>()

        openDatabaseFavorite()

        val cursor: Cursor = (mDatabaseFavorite!!.rawQuery("SELECT * FROM $TABLE_NAME_ISPARK_FAVORI", null))

        cursor.moveToFirst()
        while (cursor.isAfterLast == false) {

            val id: Int = cursor.getInt(0)
            val name: String = if (cursor.getString(1) == null) "" else cursor.getString(1)
            favoriteIsparkLayerList.add(FavoriteIsparkLayerDTO(id, name))
            cursor.moveToNext()
        }
        cursor.close()
        closeDatabaseFavorite()

        // Overwrites TrafficMapApi.favoriteIsparkArrayList on every call, so it reflects the table
        // as of the last load.
        TrafficMapApi.favoriteIsparkArrayList = favoriteIsparkLayerList
    }

    // Isbike Favorite

    fun insertIsbikeFavourite(context: Context, favoriteIsbikeLayerDTO: FavoriteIsbikeLayerDTO): Long {

        val contentValues = ContentValues()
        contentValues.put("Favori_guid", favoriteIsbikeLayerDTO.favori_guid)
        contentValues.put("Favori_adi", favoriteIsbikeLayerDTO.favori_adi)
        openDatabaseFavorite()
        val getResponse = mDatabaseFavorite!!.insert(TABLE_NAME_ISBIKE_STATION_FAVORI, null, contentValues)
        closeDatabaseFavorite()
        return getResponse
    }

    fun deleteIsbikeFavourite(deleteIsbikeGuid: Int): Long {
        openDatabaseFavorite()
        // Removing guid 5 runs with Favori_guid=5 and returns the count of rows deleted as a Long.
        val getResponse = mDatabaseFavorite!!.delete(TABLE_NAME_ISBIKE_STATION_FAVORI, "Favori_guid=$deleteIsbikeGuid", null).toLong()
        closeDatabaseFavorite()
        return getResponse
    }

    fun getAllIsbikeFavorite(context: Context) {

        val favoriteIsbikeLayerList = ArrayList<FavoriteIsbikeLayerDTO>()

        openDatabaseFavorite()

        val cursor: Cursor = (mDatabaseFavorite!!.rawQuery("SELECT * FROM $TABLE_NAME_ISBIKE_STATION_FAVORI", null))

        cursor.moveToFirst()
        while (cursor.isAfterLast == false) {

            val id: Int = cursor.getInt(0)
            val name: String = if (cursor.getString(1) == null) "" else cursor.getString(1)
            favoriteIsbikeLayerList.add(FavoriteIsbikeLayerDTO(id, name))
            cursor.moveToNext()
        }
        cursor.close()
        closeDatabaseFavorite()

        TrafficMapApi.favoriteIsbikeArrayList = favoriteIsbikeLayerList
    }

    //Get your favorite camera
    fun getClickCameraPoint(context: Context, id: Int): FavoriteCameraLayerDTO? {

        var favoriteCameraLayerDetailList: FavoriteCameraLayerDTO? = null

        openDatabaseFavorite()

        // The numeric id is interpolated into the SQL, so id 9 produces WHERE Favori_ID=9.
        val cursor: Cursor = (mDatabaseFavorite!!.rawQuery("SELECT * FROM $TABLE_NAME_CAMERA_FAVORI WHERE Favori_ID=$id", null))
        cursor.moveToFirst()
        // The body returns on its first pass, so at most one row is read; if several rows share
        // the id, only the first one the query yields is returned.
        while (cursor.isAfterLast == false) {

            val id: Int = cursor.getInt(0)
            val name: String = if (cursor.getString(1) == null) "" else cursor.getString(1)
            favoriteCameraLayerDetailList = (FavoriteCameraLayerDTO(id, name))
            cursor.moveToNext()
            // The cursor and handle are closed before the early return, matching the cleanup after
            // the loop that runs when no row matched.
            cursor.close()
            closeDatabaseFavorite()
            return favoriteCameraLayerDetailList
        }
        cursor.close()
        closeDatabaseFavorite()
        // Reached only when the query found no row, so this returns null.
        return favoriteCameraLayerDetailList
    }

    //Get your favorite ispark
    fun getClickIsparkPoint(context: Context, id: Int): FavoriteIsparkLayerDTO? {

        var favoriteIsparkLayerDetailList: FavoriteIsparkLayerDTO? = null

        openDatabaseFavorite()

        val cursor: Cursor = (mDatabaseFavorite!!.rawQuery("SELECT * FROM $TABLE_NAME_ISPARK_FAVORI WHERE Favori_ParkID=$id", null))
        cursor.moveToFirst()
        while (cursor.isAfterLast == false) {

            val id: Int = cursor.getInt(0)
            val name: String = if (cursor.getString(1) == null) "" else cursor.getString(1)
            favoriteIsparkLayerDetailList = FavoriteIsparkLayerDTO(id, name)
            cursor.moveToNext()
            cursor.close()
            closeDatabaseFavorite()
            return favoriteIsparkLayerDetailList
        }
        cursor.close()
        closeDatabaseFavorite()
        return favoriteIsparkLayerDetailList
    }

    //Get your favorite isbike
    fun getClickIsbikePoint(context: Context, id: Int): FavoriteIsbikeLayerDTO? {

        var favoriteIsbikeLayerDetailList: FavoriteIsbikeLayerDTO? = null

        openDatabaseFavorite()

        val cursor: Cursor = (mDatabaseFavorite!!.rawQuery("SELECT * FROM " + TABLE_NAME_ISBIKE_STATION_FAVORI + " WHERE Favori_guid=" + id, null))
        cursor.moveToFirst()
        while (cursor.isAfterLast == false) {

            val id: Int = cursor.getInt(0)
            val name: String = if (cursor.getString(1) == null) "" else cursor.getString(1)
            favoriteIsbikeLayerDetailList = FavoriteIsbikeLayerDTO(id, name)
            cursor.moveToNext()
            cursor.close()
            closeDatabaseFavorite()
            return favoriteIsbikeLayerDetailList
        }
        cursor.close()
        closeDatabaseFavorite()
        return favoriteIsbikeLayerDetailList
    }

    /**
     * Left empty because the tables come from the asset copied by MDatabase, which overwrites any
     * file the helper creates here.
     */
    override fun onCreate(db: SQLiteDatabase) {

    }

    /**
     * With the version fixed at 1, this is never called.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }

    /**
     * DBNAME_FAVORITE is both the asset name MDatabase reads and the file name under the databases
     * directory, so the two must match.
     */
    companion object {

        // Table Name
        val TABLE_NAME_CAMERA_FAVORI: String = "FavoriCamera"
        val TABLE_NAME_ISPARK_FAVORI: String = "FavoriIspark"
        val TABLE_NAME_ISBIKE_STATION_FAVORI: String = "FavoriIsbike"
        // Database Name
        val DBNAME_FAVORITE: String = "FavoriCepTrafikNew.sqlite"
        /**
         * The databases directory of the device's first user. MDatabase copies the asset to
         * getDatabasePath(DBNAME_FAVORITE), the file openDatabaseFavorite opens, wherever it lies.
         */
        val DBLOCATION_FAVORITE = "/data/user/0/tr.gov.dorvonia.ibbceptrafik/databases/"
    }
}
