/*
 * Short name for a Glide ModelLoader of any model and data types.
 */
package loader

import com.bumptech.glide.load.model.ModelLoader

typealias Loader = ModelLoader<*, *>
