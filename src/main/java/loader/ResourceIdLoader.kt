package loader

import android.content.res.Resources
import android.net.Uri
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ResourceLoader

/** Glide's loader of resource ids, which loads their `android.resource` URIs with [uriLoader]. */
@Suppress("UNCHECKED_CAST")
class ResourceIdLoader(resources: Resources, uriLoader: Loader) :
    ModelLoader<Int, Any> by ResourceLoader(resources, uriLoader as ModelLoader<Uri, Any>)
