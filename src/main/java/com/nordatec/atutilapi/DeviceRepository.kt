/*
 * Holds helpers that read device facts: hex and UTF-8 byte conversion, a file's text, MAC and IP
 * addresses, network class, total RAM, battery level and country names. Every method is
 * independent and stateless. The network and address lookups catch their own exceptions and return
 * "", "-" or "?" instead. loadFileAsString lets read errors reach the caller.
 */
package com.nordatec.atutilapi

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.telephony.TelephonyManager
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Locale

class DeviceRepository {

    fun bytesToHex(bytes: ByteArray): String {
        // %02X pads each byte to two upper-case digits, and a negative byte prints as its unsigned
        // value, so bytes 0x0A and 0xFF give "0AFF".
        return bytes.joinToString("") { String.format("%02X", it) }
    }

    fun getUTF8Bytes(str: String): ByteArray {
        return str.toByteArray(Charsets.UTF_8)
    }

    fun loadFileAsString(filename: String): String {
        // Reads the whole file into memory; a missing or unreadable file throws to the caller.
        return File(filename).readText(Charsets.UTF_8)
    }

    /** "AA:BB:…" of the named interface ("wlan0", "eth0"); "" when it is missing. */
    fun getMACAddress(interfaceName: String): String {
        return try {
            // The return inside the try leaves the whole function with "" when no interface has
            // that name or it reports no hardware address.
            val mac = NetworkInterface.getByName(interfaceName)?.hardwareAddress ?: return ""
            mac.joinToString(":") { String.format("%02X", it) }
        } catch (e: Exception) {
            ""
        }
    }

    /** The first address that is not a loopback one, IPv4 or IPv6 as asked; "" when none. */
    fun getIPAddress(useIPv4: Boolean): String {
        try {
            // Interfaces and addresses are scanned in the order the system lists them, and the
            // first match of the requested family wins.
            for (networkInterface in NetworkInterface.getNetworkInterfaces()) {
                for (address in networkInterface.inetAddresses) {
                    if (address.isLoopbackAddress) continue
                    val isIPv4 = address is Inet4Address
                    if (useIPv4 && isIPv4) return address.hostAddress ?: ""
                    // IPv6 text can carry a scope suffix, so "fe80::1%wlan0" is returned as
                    // "FE80::1".
                    if (!useIPv4 && !isIPv4) return address.hostAddress?.substringBefore('%')?.uppercase() ?: ""
                }
            }
        } catch (e: Exception) {
        }
        // Reached when nothing matched or any exception stopped the scan.
        return ""
    }

    /** "WIFI", "2G", "3G", "4G", "5G", "-" (none) or "?" (mobile of an unknown kind). */
    fun getNetworkClass(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "-"
        // Wi-Fi is checked before cellular, so a network that has both transports reports "WIFI".
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "WIFI"
        // A network with neither transport, such as Ethernet, also yields "?".
        if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "?"
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // dataNetworkType throws SecurityException without phone-state permission; that case
        // reports "?" as well.
        return try {
            when (telephony.dataNetworkType) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_IDEN -> "2G"
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
                TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                TelephonyManager.NETWORK_TYPE_NR -> "5G"
                else -> "?"
            }
        } catch (e: SecurityException) {
            "?"
        }
    }

    /** Total memory, e.g. "3.7 GB". */
    fun getTotalRAM(): String {
        val kb = try {
            // Keeps only the digits of the MemTotal line, so "MemTotal: 3882340 kB" becomes
            // 3882340.0. A missing line makes first() throw, and the catch returns "".
            File("/proc/meminfo").useLines { lines ->
                lines.first { it.startsWith("MemTotal:") }.filter { it.isDigit() }.toDouble()
            }
        } catch (e: Exception) {
            return ""
        }
        return when {
            // 3882340 kB / 1024 / 1024 ≈ 3.70, which gives "3.7 GB". Locale.ROOT keeps the decimal
            // point a dot whatever the device language.
            kb >= 1024.0 * 1024.0 -> String.format(Locale.ROOT, "%.1f GB", kb / 1024.0 / 1024.0)
            kb >= 1024.0 -> String.format(Locale.ROOT, "%.1f MB", kb / 1024.0)
            else -> String.format(Locale.ROOT, "%.0f KB", kb)
        }
    }

    fun getBatteryPercentage(context: Context): Int {
        val manager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    /** "TR" -> the country's name in the device language; the code itself when unknown. */
    fun getCountryName(countryCode: String): String {
        // The name comes out in the device's default locale. An empty code gives an empty name, so
        // the code itself is returned.
        val name = Locale("", countryCode).displayCountry
        return if (name.isNullOrEmpty()) countryCode else name
    }
}
