package androidx.lifecycle

typealias f1_2 = ViewModelStoreOwner
