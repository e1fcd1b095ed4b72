package com.bumptech.glide.load.data

import android.content.res.AssetManager

/** Glide's asset fetcher for [path]: kind 0 reads a stream, other kinds an AssetFileDescriptor. */
@Suppress("UNCHECKED_CAST")
class k_2(assets: AssetManager, path: String, kind: Int) : DataFetcher<Any> by (
    if (kind == 0) StreamAssetPathFetcher(assets, path) else FileDescriptorAssetPathFetcher(assets, path)
) as DataFetcher<Any>
