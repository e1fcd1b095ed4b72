package loader

import android.net.Uri
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.UriLoader

/** Glide's loader of file, content and android.resource URIs, with fetchers from [source]. */
class UriSchemeLoader(source: LocalUriFetcherSource) :
    ModelLoader<Uri, Any> by UriLoader({ uri -> source.build(uri) })
