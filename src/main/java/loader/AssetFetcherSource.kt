/*
 * Builds the AssetFetcher for one asset path, for AssetLoader.
 */
package loader

import android.content.res.AssetManager

interface AssetFetcherSource {
    fun buildFetcher(assets: AssetManager, path: String): AssetFetcher
}
