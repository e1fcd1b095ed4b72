package loader

import android.content.res.AssetManager
import android.net.Uri
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader

/** Glide's loader of `file:///android_asset/...` URIs, with fetchers from [source]. */
class AssetLoader(assets: AssetManager, source: AssetFetcherSource) :
    ModelLoader<Uri, Any> by AssetUriLoader(assets, { manager, path -> source.buildFetcher(manager, path) })
