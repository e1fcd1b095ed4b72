package loader

import android.content.res.AssetManager
import com.bumptech.glide.load.data.k_2

interface AssetFetcherSource {
    fun s(assets: AssetManager, path: String): k_2
}
