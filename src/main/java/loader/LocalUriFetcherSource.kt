package loader

import android.net.Uri
import com.bumptech.glide.load.data.e_2

interface LocalUriFetcherSource {
    fun f(uri: Uri): e_2
}
