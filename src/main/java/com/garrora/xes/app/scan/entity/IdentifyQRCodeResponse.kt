package com.garrora.xes.app.scan.entity

/**
 * What the server makes of a scanned code: its type (1 a points card, 2 a web page, 3 an app route) and the text
 * to act on (the card's link, the page's address or the route).
 */
data class IdentifyQRCodeResponse(var type: Int? = null, var text: String? = null)
