package loader

import android.content.res.AssetManager

interface AssetFetcherSource {
    fun s(assets: AssetManager, path: String): AssetFetcher
}
