package androidx.lifecycle

typealias v_2 = LifecycleObserver
