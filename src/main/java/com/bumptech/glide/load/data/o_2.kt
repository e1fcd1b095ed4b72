package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.net.Uri

/** Glide's fetcher for a local [uri]: kind 1 opens a ParcelFileDescriptor, other kinds a stream. */
@Suppress("UNCHECKED_CAST")
class o_2(resolver: ContentResolver, uri: Uri, kind: Int) : DataFetcher<Any> by (
    if (kind == 1) FileDescriptorLocalUriFetcher(resolver, uri) else StreamLocalUriFetcher(resolver, uri)
) as DataFetcher<Any>
