/*
 * Gives the Glide fetcher for one local URI. UriSchemeLoader calls it.
 */
package loader

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

interface LocalUriFetcherSource {
    fun build(uri: Uri): DataFetcher<Any>
}
