package loader

import android.content.ContentResolver
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher

/** Glide's fetcher for a local [uri]: kind 1 opens a ParcelFileDescriptor, other kinds a stream. */
@Suppress("UNCHECKED_CAST")
class LocalUriFetcher(resolver: ContentResolver, uri: Uri, kind: Int) : DataFetcher<Any> by (
    if (kind == 1) FileDescriptorLocalUriFetcher(resolver, uri) else StreamLocalUriFetcher(resolver, uri)
) as DataFetcher<Any>
