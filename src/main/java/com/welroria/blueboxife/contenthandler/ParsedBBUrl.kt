package com.welroria.blueboxife.contenthandler

/**
 * The query values of a bb:// link (bb://play?id=..&culture=..&platform=..&referrer=..) that the
 * playlist request sends on.
 */
class ParsedBBUrl {
    var id: String? = null
    var culture: String? = null
    var platform: String? = null
    var referrer: String? = null
}
