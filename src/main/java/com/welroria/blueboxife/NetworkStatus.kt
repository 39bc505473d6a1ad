package com.welroria.blueboxife

/**
 * Connection state that BlueboxLauncher reports to its OnBlueboxNetworkStateChangedListener.
 */
enum class NetworkStatus {
    CONNECTED,
    CONNECTING,
    DISCONNECTED
}
