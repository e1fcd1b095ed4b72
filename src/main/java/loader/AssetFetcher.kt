package loader

import android.content.res.AssetManager
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher

/** Glide's asset fetcher for [path]: kind 0 reads a stream, other kinds an AssetFileDescriptor. */
@Suppress("UNCHECKED_CAST")
class AssetFetcher(assets: AssetManager, path: String, kind: Int) : DataFetcher<Any> by (
    if (kind == 0) StreamAssetPathFetcher(assets, path) else FileDescriptorAssetPathFetcher(assets, path)
) as DataFetcher<Any>
