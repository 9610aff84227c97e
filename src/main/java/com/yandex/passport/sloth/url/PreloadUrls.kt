/*
 * Holds a fixed table that pairs the full https addresses of one script and three fonts with
 * shorter keys. The table lives in the companion object, so it is shared by every instance and
 * does not depend on the params each instance is given.
 */
package com.yandex.passport.sloth.url

import com.yandex.passport.sloth.data.SlothParams

internal class PreloadUrls(
    val params: SlothParams
) {

    companion object {
        // Static resources to preload, mapped to the keys they are cached under
        val urls = mapOf(
            "https://static.example/react/17.0.2/react-with-dom-and-polyfills.min.js" to
                    "static.example/react/17.0.2/react-with-dom-and-polyfills.min.js",
            "https://static.example/s3/passport-static/pwl/_/fonts/yango-headline-multi.woff" to
                    "static.example/s3/passport-static/pwl/fonts/yango-headline-multi.woff",
            "https://static.example/s3/home/fonts/ys/1/text-regular.woff2" to
                    "static.example/s3/home/fonts/ys/1/text-regular.woff2",
            "https://static.example/s3/home/fonts/ys/1/text-medium.woff2" to
                    "static.example/s3/home/fonts/ys/1/text-medium.woff2"
        )
    }
}
