/*
 * Reads and updates map-layer records from a SQLite file that must already be in the app's
 * databases folder, turning each row into a DTO for cameras, parking sites, bike stations, shuttle
 * stops, signalised junctions or charging stations. All methods share the single handle in
 * mDatabase. Each public method calls openDatabase first and closeDatabase last, so the handle is
 * open only for the length of one call. Rows are read by column position from SELECT *, and null
 * text columns are swapped for fixed fallback strings. List readers close the cursor and handle on
 * any exception and then rethrow it.
 */
package tr.gov.dorvonia.trafficapi.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.esri.arcgisruntime.geometry.Point

import tr.gov.dorvonia.trafficapi.camera.dto.CameraLayerDTO
import tr.gov.dorvonia.trafficapi.chargingstation.dto.ChargingStationDTO
import tr.gov.dorvonia.trafficapi.havaist.dto.HavaIstLayerDTO
import tr.gov.dorvonia.trafficapi.isbike.dto.IsbikeLayerDTO
import tr.gov.dorvonia.trafficapi.ispark.dto.IsparkLayerDTO
import tr.gov.dorvonia.trafficapi.signalizedjunction.dto.SignalizedJunctionDTO

/**
 * The helper is built with DBNAME and schema version 1, but every query goes through mDatabase,
 * which openDatabase opens directly from the file and not through the helper's getters.
 */
class Database(private val mContext: Context) : SQLiteOpenHelper(
    mContext,
    DBNAME,
    null,
    1
) {

    /**
     * Shared by every method and never set back to null; closeDatabase only closes it, so
     * openDatabase uses the isOpen check to decide whether to reopen.
     */
    private var mDatabase: SQLiteDatabase? = null

    // Opens the database file read-write unless it is already open.
    fun openDatabase() {
        // The path is resolved under the app's databases directory. OPEN_READWRITE is passed
        // without the create flag, so the file must already exist there; otherwise the open
        // throws.
        val myPath = mContext.getDatabasePath(DBNAME).path
        if (mDatabase != null && mDatabase!!.isOpen) {
            return
        }
        mDatabase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE)
    }

    /**
     * Leaves mDatabase pointing at the closed handle. The next openDatabase sees isOpen false and
     * opens a new one.
     */
    fun closeDatabase() {
        if (mDatabase != null)
            mDatabase!!.close()
    }

    /**
     * This hook runs only when the helper's own getReadableDatabase or getWritableDatabase opens
     * the file. Handles opened by openDatabase do not pass through it.
     */
    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        db.disableWriteAheadLogging()
    }

    /**
     * Empty because the schema and data come with the existing file; the helper never creates
     * tables.
     */
    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Returns the Camera row whose ID equals id. The context argument is not read, and the method
     * expects exactly one match.
     */
    fun getCameraDetailSQLITE(context: Context, id: Int): CameraLayerDTO {
        openDatabase()

        // The integer is appended straight into the SQL, so id 7 gives "SELECT * FROM Camera WHERE
        // ID = 7".
        val cursor = mDatabase!!.rawQuery(
            "SELECT * FROM " + TABLE_NAME_CAMERA + " WHERE ID" + " = " + id,
            null
        )
        // If no row matches, moveToFirst returns false and the positional reads below throw before
        // the cursor is closed.
        cursor.moveToFirst()
        // Columns are read by position in table order. Null text in columns 1, 4 and 5 becomes
        // "-", and null in columns 2 and 3 becomes the fixed strings shown. Columns 0 and 6 are
        // read as Int.
        val cameraLayerDTO = CameraLayerDTO(
            cursor.getInt(0),
            if (cursor.getString(1) != null) cursor.getString(1) else "-",
            if (cursor.getString(2) != null)
                cursor.getString(2)
            else
                "29.002821",
            if (cursor.getString(3) != null)
                cursor.getString(3)
            else
                "41.041421",
            if (cursor.getString(4) != null) cursor.getString(4) else "-",
            if (cursor.getString(5) != null) cursor.getString(5) else "-",
            cursor.getInt(6)
        )
        cursor.close()

        closeDatabase()

        return cameraLayerDTO
    }

    /**
     * Finds every camera whose stored XCoord and YCoord equal the point's x and y exactly, so
     * several cameras at one spot come back together.
     */
    fun getCameraDetailGeometrySQLITE(context: Context, point: Point): ArrayList<CameraLayerDTO> {

        val cameraLayerDTOArrayList = ArrayList<CameraLayerDTO>()

        openDatabase()

        // The doubles are written into the SQL by Kotlin string conversion, so a point with x 29.5
        // and y 41.0 adds "XCoord = 29.5 AND YCoord = 41.0". Sorting on VideoURL DESC puts rows
        // with larger URL text first.
        val cursor =
            mDatabase!!.rawQuery(
                "SELECT * FROM "
                        + TABLE_NAME_CAMERA
                        + " WHERE XCoord"
                        + " = "
                        + point.x
                        + " AND YCoord = "
                        + point.y
                        + " ORDER BY VideoURL DESC",
                null
            )
        cursor.moveToFirst()
        var cameraLayerDTO: CameraLayerDTO

        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        while (!cursor.isAfterLast) {
            cameraLayerDTO = CameraLayerDTO(
                cursor.getInt(0),
                if (cursor.getString(1) != null) cursor.getString(1) else "-",
                if (cursor.getString(2) != null)
                    cursor.getString(2)
                else
                    "29.002821",
                if (cursor.getString(3) != null)
                    cursor.getString(3)
                else
                    "41.041421",
                if (cursor.getString(4) != null) cursor.getString(4) else "-",
                if (cursor.getString(5) != null) cursor.getString(5) else "-",
                cursor.getInt(6)
            )
            cameraLayerDTOArrayList.add(cameraLayerDTO)
            cursor.moveToNext()
        }
        cursor.close()

        closeDatabase()

        return cameraLayerDTOArrayList
    }

    /**
     * Writes every camera column from the DTO back to the row with the same ID, so other fields
     * are overwritten along with Favourite.
     */
    fun updateCameraFavourite(cameraLayerDTO: CameraLayerDTO): Long {
        val values = ContentValues()
        values.put("ID", cameraLayerDTO.ID)
        values.put("Name", cameraLayerDTO.name)
        values.put("XCoord", cameraLayerDTO.XCoord)
        values.put("YCoord", cameraLayerDTO.YCoord)
        values.put("VideoURL", cameraLayerDTO.VideoURL)
        values.put("GroupId", cameraLayerDTO.groupId)
        values.put("Favourite", cameraLayerDTO.favourite)

        openDatabase()

        // update returns the number of rows changed: 0 when no row has this ID, and 1 for a unique
        // ID.
        val id = mDatabase!!.update(
            TABLE_NAME_CAMERA,
            values,
            "ID" + "=" + cameraLayerDTO.ID,
            null
        )

        closeDatabase()

        return id.toLong()
    }

    /**
     * Loads the whole Camera table in row order.
     */
    fun getAllCameraSQLITE(): ArrayList<CameraLayerDTO> {
        val cameraLayerDTOArrayList = ArrayList<CameraLayerDTO>()

        // Any exception ends the read, closes the cursor and database, and is passed on to the
        // caller.
        var cursor: Cursor? = null
        try {
            openDatabase()

            cursor = mDatabase!!.rawQuery("SELECT * FROM $TABLE_NAME_CAMERA", null)
            cursor.moveToFirst()
            var cameraLayerDTO: CameraLayerDTO
            while (!cursor.isAfterLast) {
                // The null fallbacks here differ from the detail methods: "Test" for column 1 and
                // an empty string for columns 4 and 5, where the detail methods use "-".
                cameraLayerDTO = CameraLayerDTO(
                    cursor.getInt(0),
                    if (cursor.getString(1) != null) cursor.getString(1) else "Test",
                    if (cursor.getString(2) != null)
                        cursor.getString(2)
                    else
                        "29.002821",
                    if (cursor.getString(3) != null)
                        cursor.getString(3)
                    else
                        "41.041421",
                    if (cursor.getString(4) != null) cursor.getString(4) else "",
                    if (cursor.getString(5) != null) cursor.getString(5) else "",
                    cursor.getInt(6)
                )
                cameraLayerDTOArrayList.add(cameraLayerDTO)
                cursor.moveToNext()
            }
            cursor.close()

            closeDatabase()
        } catch (ex: Exception) {
            cursor?.close()
            closeDatabase()
            throw ex
        }


        return cameraLayerDTOArrayList
    }

    /**
     * Looks up one Ispark row by ParkID and maps it. The context argument is not read, and the
     * method expects a matching row.
     */
    fun getIsparkDetail(context: Context, id: Int): IsparkLayerDTO {
        openDatabase()

        val cursor = mDatabase!!.rawQuery(
            "SELECT * FROM " + TABLE_NAME_ISPARK + " WHERE " + "ParkID" + " = " + id,
            null
        )
        cursor.moveToFirst()
        // The fixed fallback strings for columns 2 and 3 come in the opposite order from the
        // camera mapping. Columns 4, 5, 8, 10 and 11 are read as Int with no fallback.
        val isparkLayerDTO = IsparkLayerDTO(
            cursor.getInt(0),
            if (cursor.getString(1) != null) cursor.getString(1) else "",
            if (cursor.getString(2) != null) cursor.getString(2) else "41.041421",
            if (cursor.getString(3) != null) cursor.getString(3) else "29.002821",
            cursor.getInt(4),
            cursor.getInt(5),
            if (cursor.getString(6) != null) cursor.getString(6) else "",
            if (cursor.getString(7) != null) cursor.getString(7) else "",
            cursor.getInt(8),
            if (cursor.getString(9) != null) cursor.getString(9) else "",
            cursor.getInt(10),
            cursor.getInt(11)
        )
        cursor.close()

        closeDatabase()

        return isparkLayerDTO
    }

    /**
     * Looks up one Isbike row by guid, with the integer appended into the SQL, and expects a
     * matching row.
     */
    fun getIsbikeDetail(context: Context, id: Int): IsbikeLayerDTO {
        openDatabase()

        val cursor = mDatabase!!.rawQuery(
            "SELECT * FROM " + TABLE_NAME_ISBIKE_STATION + " WHERE " + "guid" + " = " + id,
            null
        )
        cursor.moveToFirst()
        // Columns 0, 1, 3, 4, 5 and 10 are read as Int, and column 9 as Double. Only text columns
        // 2, 6, 7 and 8 get an empty-string fallback.
        val isbikeLayerDTO = IsbikeLayerDTO(
            cursor.getInt(0),
            cursor.getInt(1),
            if (cursor.getString(2) != null) cursor.getString(2) else "",
            cursor.getInt(3),
            cursor.getInt(4),
            cursor.getInt(5),
            if (cursor.getString(6) != null) cursor.getString(6) else "",
            if (cursor.getString(7) != null) cursor.getString(7) else "",
            if (cursor.getString(8) != null) cursor.getString(8) else "",
            cursor.getDouble(9),
            cursor.getInt(10)
        )
        cursor.close()

        closeDatabase()

        return isbikeLayerDTO
    }


    /**
     * Runs the same query and mapping as getIsparkDetail, so both return equal results for the
     * same id.
     */
    fun getIsparkDetailSQLITE(context: Context, id: Int): IsparkLayerDTO {
        openDatabase()

        val cursor = mDatabase!!.rawQuery(
            "SELECT * FROM " + TABLE_NAME_ISPARK + " WHERE " + "ParkID" + " = " + id,
            null
        )
        cursor.moveToFirst()
        val isparkLayerDTO = IsparkLayerDTO(
            cursor.getInt(0),
            if (cursor.getString(1) != null) cursor.getString(1) else "",
            if (cursor.getString(2) != null) cursor.getString(2) else "41.041421",
            if (cursor.getString(3) != null) cursor.getString(3) else "29.002821",
            cursor.getInt(4),
            cursor.getInt(5),
            if (cursor.getString(6) != null) cursor.getString(6) else "",
            if (cursor.getString(7) != null) cursor.getString(7) else "",
            cursor.getInt(8),
            if (cursor.getString(9) != null) cursor.getString(9) else "",
            cursor.getInt(10),
            cursor.getInt(11)
        )
        cursor.close()

        closeDatabase()

        return isparkLayerDTO
    }

    /**
     * Runs the same query and mapping as getIsbikeDetail; only the parameter name differs.
     */
    fun getIsbikeDetailSQLITE(context: Context, guid: Int): IsbikeLayerDTO {
        openDatabase()

        val cursor = mDatabase!!.rawQuery(
            "SELECT * FROM " + TABLE_NAME_ISBIKE_STATION + " WHERE " + "guid" + " = " + guid,
            null
        )
        cursor.moveToFirst()
        val isbikeLayerDTO = IsbikeLayerDTO(
            cursor.getInt(0),
            cursor.getInt(1),
            if (cursor.getString(2) != null) cursor.getString(2) else "",
            cursor.getInt(3),
            cursor.getInt(4),
            cursor.getInt(5),
            if (cursor.getString(6) != null) cursor.getString(6) else "",
            if (cursor.getString(7) != null) cursor.getString(7) else "",
            if (cursor.getString(8) != null) cursor.getString(8) else "",
            cursor.getDouble(9),
            cursor.getInt(10)
        )
        cursor.close()

        closeDatabase()

        return isbikeLayerDTO
    }

    /**
     * Loads the whole Ispark table with the same column mapping as the detail lookups. On failure
     * it closes the cursor and handle, then rethrows.
     */
    fun getIsparkSQLITE(): ArrayList<IsparkLayerDTO> {

        val isparkLayerDTOArrayList = ArrayList<IsparkLayerDTO>()

        var cursor: Cursor? = null
        try {
            openDatabase()

            cursor = mDatabase!!.rawQuery("SELECT * FROM $TABLE_NAME_ISPARK", null)
            cursor.moveToFirst()
            var isparkLayerDTO: IsparkLayerDTO
            while (!cursor.isAfterLast) {
                // Must stay in step with the mapping in getIsparkDetail so that list items and
                // detail results agree field for field.
                isparkLayerDTO = IsparkLayerDTO(
                    cursor.getInt(0),
                    if (cursor.getString(1) != null) cursor.getString(1) else "",
                    if (cursor.getString(2) != null) cursor.getString(2) else "41.041421",
                    if (cursor.getString(3) != null) cursor.getString(3) else "29.002821",
                    cursor.getInt(4),
                    cursor.getInt(5),
                    if (cursor.getString(6) != null) cursor.getString(6) else "",
                    if (cursor.getString(7) != null) cursor.getString(7) else "",
                    cursor.getInt(8),
                    if (cursor.getString(9) != null) cursor.getString(9) else "",
                    cursor.getInt(10),
                    cursor.getInt(11)
                )

                isparkLayerDTOArrayList.add(isparkLayerDTO)
                cursor.moveToNext()
            }
            cursor.close()

            closeDatabase()
        } catch (ex: Exception) {
            cursor?.close()
            closeDatabase()
            throw ex
        }

        return isparkLayerDTOArrayList
    }

    /**
     * Rewrites all twelve Ispark columns for the row whose ParkID matches. It returns the count of
     * changed rows, which is 0 when the ParkID is absent.
     */
    fun updateIsparkFavourite(isparkLayerDTO: IsparkLayerDTO): Long {
        val values = ContentValues()
        values.put("ParkID", isparkLayerDTO.parkID)
        values.put("ParkName", isparkLayerDTO.parkName)
        values.put("lat", isparkLayerDTO.lat)
        values.put("lng", isparkLayerDTO.lng)
        values.put("capacity", isparkLayerDTO.capacity)
        values.put("emptyCapacity", isparkLayerDTO.emptyCapacity)
        values.put("workHours", isparkLayerDTO.workHours)
        values.put("parkType", isparkLayerDTO.parkType)
        values.put("freeTime", isparkLayerDTO.freeTime)
        values.put("district", isparkLayerDTO.district)
        values.put("isOpen", isparkLayerDTO.isOpen)
        values.put("Favourite", isparkLayerDTO.favourite)

        openDatabase()

        val id = mDatabase!!.update(
            TABLE_NAME_ISPARK,
            values,
            "ParkID" + "=" + isparkLayerDTO.parkID,
            null
        )

        closeDatabase()

        return id.toLong()
    }

    /**
     * Rewrites all eleven Isbike columns, Favourite included, for the row matching guid. It
     * returns how many rows changed.
     */
    fun updateIsbikeFavourite(isbikeLayerDTO: IsbikeLayerDTO): Long {
        val values = ContentValues()
        values.put("guid", isbikeLayerDTO.guid)
        values.put("istasyon_no", isbikeLayerDTO.istasyon_no)
        values.put("adi", isbikeLayerDTO.adi)
        values.put("aktif", isbikeLayerDTO.aktif)
        values.put("bos", isbikeLayerDTO.bos)
        values.put("dolu", isbikeLayerDTO.dolu)
        values.put("lat", isbikeLayerDTO.lat)
        values.put("lon", isbikeLayerDTO.lon)
        values.put("sonBaglanti", isbikeLayerDTO.sonBaglanti)
        values.put("mesafe", isbikeLayerDTO.mesafe)
        values.put("Favourite", isbikeLayerDTO.favourite)

        openDatabase()

        val id = mDatabase!!.update(
            TABLE_NAME_ISBIKE_STATION,
            values,
            "guid" + "=" + isbikeLayerDTO.guid,
            null
        )

        closeDatabase()

        return id.toLong()
    }

    /**
     * Loads every shuttle stop row into a four-field DTO. Null text in columns 2 and 3 becomes the
     * fixed fallback strings.
     */
    fun getAllHavaIstStationSQLITE(): ArrayList<HavaIstLayerDTO> {

        val havaIstLayerDTOArrayList = ArrayList<HavaIstLayerDTO>()

        var cursor: Cursor? = null
        try {
            openDatabase()

            cursor = mDatabase!!.rawQuery("SELECT * FROM $TABLE_NAME_HAVA_IST_STATION", null)
            cursor.moveToFirst()
            var havaIstLayerDTO: HavaIstLayerDTO
            while (!cursor.isAfterLast) {
                havaIstLayerDTO = HavaIstLayerDTO(
                    cursor.getInt(0),
                    if (cursor.getString(1) != null) cursor.getString(1) else "",
                    if (cursor.getString(2) != null) cursor.getString(2) else "29.002821",
                    if (cursor.getString(3) != null) cursor.getString(3) else "41.041421"
                )

                havaIstLayerDTOArrayList.add(havaIstLayerDTO)
                cursor.moveToNext()
            }
            cursor.close()

            closeDatabase()
        } catch (ex: Exception) {
            cursor?.close()
            closeDatabase()
            throw ex
        }

        return havaIstLayerDTOArrayList
    }

    /**
     * Loads every signalised junction row. On failure it closes the cursor and handle, then
     * rethrows.
     */
    fun getAllSignalizedJunctionSQLITE(): ArrayList<SignalizedJunctionDTO> {

        val signalizedJunctionDTOs = ArrayList<SignalizedJunctionDTO>()

        var cursor: Cursor? = null
        try {
            openDatabase()

            cursor = mDatabase!!.rawQuery("SELECT * FROM $TABLE_NAME_SIGNALIZED_JUNCTION", null)
            cursor.moveToFirst()
            var signalizedJunctionDTO: SignalizedJunctionDTO
            while (!cursor.isAfterLast) {
                // Columns 0, 2 and 6 are read as Int. Null text in column 5 becomes "0", and
                // columns 3 and 4 get the fixed fallback strings.
                signalizedJunctionDTO = SignalizedJunctionDTO(
                    cursor.getInt(0),
                    if (cursor.getString(1) != null) cursor.getString(1) else "",
                    cursor.getInt(2),
                    if (cursor.getString(3) != null) cursor.getString(3) else "29.002821",
                    if (cursor.getString(4) != null) cursor.getString(4) else "41.041421",
                    if (cursor.getString(5) != null) cursor.getString(5) else "0",
                    cursor.getInt(6)

                )

                signalizedJunctionDTOs.add(signalizedJunctionDTO)
                cursor.moveToNext()
            }
            cursor.close()

            closeDatabase()
        } catch (ex: Exception) {
            cursor?.close()
            closeDatabase()
            throw ex
        }

        return signalizedJunctionDTOs
    }

    /**
     * Loads every charging station row, with all columns after column 0 read as text.
     */
    fun getAllChargingStationSQLITE(): ArrayList<ChargingStationDTO> {

        val chargingStationDTOs = ArrayList<ChargingStationDTO>()

        var cursor: Cursor? = null
        try {
            openDatabase()

            cursor = mDatabase!!.rawQuery("SELECT * FROM $TABLE_NAME_CHARGING_STATION", null)
            cursor.moveToFirst()
            var chargingStationDTO: ChargingStationDTO
            while (!cursor.isAfterLast) {
                // Column 6 falls back to "0" and columns 2 and 3 to the fixed strings. The other
                // text columns fall back to an empty string.
                chargingStationDTO = ChargingStationDTO(
                    cursor.getInt(0),
                    if (cursor.getString(1) != null) cursor.getString(1) else "",
                    if (cursor.getString(2) != null) cursor.getString(2) else "29.002821",
                    if (cursor.getString(3) != null) cursor.getString(3) else "41.041421",
                    if (cursor.getString(4) != null) cursor.getString(4) else "",
                    if (cursor.getString(5) != null) cursor.getString(5) else "",
                    if (cursor.getString(6) != null) cursor.getString(6) else "0",
                    if (cursor.getString(7) != null) cursor.getString(7) else "",
                    if (cursor.getString(8) != null) cursor.getString(8) else ""
                )

                chargingStationDTOs.add(chargingStationDTO)
                cursor.moveToNext()
            }
            cursor.close()

            closeDatabase()
        } catch (ex: Exception) {
            cursor?.close()
            closeDatabase()
            throw ex
        }

        return chargingStationDTOs
    }

    /**
     * Loads the whole Isbike table with the same mapping as the single-station lookups.
     */
    fun getAllIsbikeStationSQLITE(): ArrayList<IsbikeLayerDTO> {

        val isbikeLayerDTOs = ArrayList<IsbikeLayerDTO>()

        var cursor: Cursor? = null
        try {
            openDatabase()

            cursor = mDatabase!!.rawQuery("SELECT * FROM $TABLE_NAME_ISBIKE_STATION", null)
            cursor.moveToFirst()
            var isbikeLayerDTO: IsbikeLayerDTO
            while (!cursor.isAfterLast) {
                isbikeLayerDTO = IsbikeLayerDTO(
                    cursor.getInt(0),
                    cursor.getInt(1),
                    if (cursor.getString(2) != null) cursor.getString(2) else "",
                    cursor.getInt(3),
                    cursor.getInt(4),
                    cursor.getInt(5),
                    if (cursor.getString(6) != null) cursor.getString(6) else "",
                    if (cursor.getString(7) != null) cursor.getString(7) else "",
                    if (cursor.getString(8) != null) cursor.getString(8) else "",
                    cursor.getDouble(9),
                    cursor.getInt(10)
                )

                isbikeLayerDTOs.add(isbikeLayerDTO)
                cursor.moveToNext()
            }
            cursor.close()

            closeDatabase()
        } catch (ex: Exception) {
            cursor?.close()
            closeDatabase()
            throw ex
        }

        return isbikeLayerDTOs
    }

    /**
     * Table names are appended into the SQL, so each must match the table name in the file
     * exactly.
     */
    companion object {

        val TABLE_NAME_CAMERA = "Camera"
        val TABLE_NAME_ISPARK = "Ispark"
        val TABLE_NAME_HAVA_IST_STATION = "HavaIstStation"
        val TABLE_NAME_SIGNALIZED_JUNCTION = "SignalizedJunction"
        val TABLE_NAME_CHARGING_STATION = "ChargingStation"
        val TABLE_NAME_ISBIKE_STATION = "Isbike"

        /**
         * Used both as the helper's database name and as the file name in openDatabase, so both
         * resolve to the same file.
         */
        val DBNAME = "CepTrafik512.sqlite"
        var DBLOCATION = "/data/user/0/tr.gov.dorvonia.ibbceptrafik/databases/"
    }
}
