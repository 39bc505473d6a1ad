/*
 * Process-wide mutable settings shared by the app: configuration flags, the bluebox URLs and the
 * current play-log details. initOptions fills most of these from app resources and package info,
 * then calls toggleFallbackUrl, which builds the full and pause URLs from the protocol plus either
 * the primary or the fallback host. Any later toggleFallbackUrl call needs blueboxProtocol,
 * blueboxURL and blueboxFallbackURL already loaded, so it only gives correct URLs after
 * initOptions has run.
 */
package com.welroria.blueboxife.util

import android.content.Context
import android.content.pm.PackageManager
import com.welroria.blueboxife.R

@Suppress("KDocMissingDocumentation")
object BBOptions {
    var isInit = false
    var isStandalone = false

    var deviceProvisioned: BBProvisionManager.Companion.ProvisioningState = BBProvisionManager.Companion.ProvisioningState.AWAITING_PROVISION
    var displayProvisionContentError = false
    var deviceAddress: String? = null

    var isUat = false
    var supportsOSP = false

    var headphoneCheck = false

    var isVideoBackSoftbutton = false

    var launchedExternally = false

    var isArabicForceWesternNumerals = true

    var appVersion = ""
    var sdkVersion = ""

    // exit confirmation dialog should appear (true), or exit immediately without dialog (false)
    var isExitConfirmation = true

    /**
     * Loads sdk_version from resources only while sdkVersion is still empty, so it works before
     * initOptions and reuses the cached value afterwards.
     */
    fun getVersion(context: Context): String {
        if (sdkVersion == "") {
            sdkVersion = context.getString(R.string.sdk_version)
        }
        return sdkVersion
    }

    /**
     * Values for the current flight and play log, all starting empty; nothing in this object sets
     * them.
     */
    object PlaylogDetails {
        var flightToken = ""
        var currentFilename = ""
        var currentNavpath = ""
        var flightNumber = ""
        var flightID = ""
    }

    var blueboxProtocol = ""
    var shouldAttemptFallbackUrl = false
    var blueboxFallbackURL = ""
    var blueboxURL = ""
    var blueboxFullURL = ""
    var blueboxOSPURL = ""
    var blueboxOSPPauseURL = ""
    var blueboxPauseURL = ""
    var isUsingFallback = false

    // Play-log settings from the info API (BBWebActivity)
    var showIncompletedPlaylogRecords = ""
    var showErrorPlaylogRecords = ""
    var latePlaylogRecordFilter = 0
    var isDemoPlaylog = false
    var demoPlaylogCount = 0
    var blueboxUsername = ""
    var blueboxPassword = ""

    /**
     * Marks the options as initialised first, then reads protocol and both hosts before the URL
     * rebuild at the toggle call, because that rebuild reads them.
     */
    fun initOptions(context: Context) {
        isInit = true
        shouldAttemptFallbackUrl = context.resources.getBoolean(R.bool.bb_fallback_attempt_enabled)
        blueboxProtocol = context.resources.getString(R.string.bluebox_protocol)
        blueboxURL = context.resources.getString(R.string.bluebox_url)
        blueboxFallbackURL = context.resources.getString(R.string.bluebox_fallback_url)
        toggleFallbackUrl(context, shouldAttemptFallbackUrl && isUsingFallback)
        // If the rebuilt pause URL equals this fixed literal, the full URL is used as the pause
        // URL instead.
        if (blueboxPauseURL == "https://www.cabin-portal.example") {
            blueboxPauseURL = blueboxFullURL
        }
        blueboxOSPURL = context.resources.getString(R.string.bluebox_osp_url)
        blueboxOSPPauseURL = context.resources.getString(R.string.bluebox_osp_pause_url)
        blueboxUsername = context.resources.getString(R.string.bb_webview_user)
        blueboxPassword = context.resources.getString(R.string.bb_webview_password)
        isUat = context.resources.getBoolean(R.bool.bb_is_uat)
        supportsOSP = context.resources.getBoolean(R.bool.bb_supports_osp)
        headphoneCheck = context.resources.getBoolean(R.bool.bb_headphone_check)
        isExitConfirmation = context.resources.getBoolean(R.bool.bb_exit_confirmation)
        isVideoBackSoftbutton = context.resources.getBoolean(R.bool.bb_video_back_softbutton)
        isArabicForceWesternNumerals = context.resources.getBoolean(R.bool.bb_arabic_force_western_numerals)

        // A null versionName becomes an empty string; if the package lookup throws, the trace is
        // printed and appVersion keeps its earlier value.
        try {
            appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Always reloads sdkVersion, replacing any value cached by getVersion.
        sdkVersion = context.getString(R.string.sdk_version)
    }

    /**
     * Sets the flag first because both URL strings below branch on it; the pause host is read from
     * resources on each call, which is why a Context is required.
     */
    fun toggleFallbackUrl(context: Context, fallback: Boolean){
        isUsingFallback = fallback
        blueboxFullURL = "$blueboxProtocol${if (isUsingFallback) blueboxFallbackURL else blueboxURL}"
        blueboxPauseURL = "$blueboxProtocol${if (isUsingFallback) context.resources.getString(R.string.bluebox_pause_fallback_url) else context.resources.getString(R.string.bluebox_pause_url)}"

    }
}
