package loader

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

interface LocalUriFetcherSource {
    fun f(uri: Uri): DataFetcher<Any>
}
