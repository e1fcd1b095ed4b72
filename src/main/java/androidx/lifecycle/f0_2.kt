package androidx.lifecycle

typealias f0_2<T> = MutableLiveData<T>
