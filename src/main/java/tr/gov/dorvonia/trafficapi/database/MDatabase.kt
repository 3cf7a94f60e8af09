/*
 * Builds helpers for two SQLite files shipped as app assets, the static-data database and the
 * favourites database. When a file is missing, each getter has its helper create the file and then
 * overwrites it with a byte copy of the asset.
 */
package tr.gov.dorvonia.trafficapi.database

import android.content.Context
import android.util.Log
import java.io.FileOutputStream

class MDatabase {


    //CopyDataBase for static data
    private fun copyDataBase(context: Context): Boolean {
        return try {
            // Streams the asset in 1 KB chunks until read returns -1; use closes both streams even
            // if a write throws.
            context.assets.open(Database.DBNAME).use { my_input ->
                FileOutputStream(context.getDatabasePath(Database.DBNAME)).use { my_output ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    while (my_input.read(buffer).also { length = it } > 0) {
                        my_output.write(buffer, 0, length)
                    }
                    my_output.flush()
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getDatabase(context: Context): Database {

        val myDbHelper = Database(context)

        if (!context.getDatabasePath(Database.DBNAME).exists()) {
            // readableDatabase makes the helper create the file and the databases directory before
            // FileOutputStream writes to that path.
            myDbHelper.readableDatabase
            copyDataBase(context)
        } else {

            Log.d("database.exists", "true")
        }
        return myDbHelper
    }

    //CopyDataBase for favorite data
    private fun copyDataBaseFavorite(context: Context): Boolean {
        return try {
            context.assets.open(DatabaseFavorite.DBNAME_FAVORITE).use { my_input ->
                FileOutputStream(context.getDatabasePath(DatabaseFavorite.DBNAME_FAVORITE)).use { my_output ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    while (my_input.read(buffer).also { length = it } > 0) {
                        my_output.write(buffer, 0, length)
                    }
                    my_output.flush()
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getDatabaseFavorite(context: Context): DatabaseFavorite {

        val myDbHelperFavorite = DatabaseFavorite(context)

        // An existing file is kept as it is, so favourites saved in it survive later runs.
        if (!context.getDatabasePath(DatabaseFavorite.DBNAME_FAVORITE).exists()) {
            myDbHelperFavorite.readableDatabase
            copyDataBaseFavorite(context)
        } else {

            Log.d("databaseFavorite.exists", "true")
        }
        return myDbHelperFavorite
    }
}
