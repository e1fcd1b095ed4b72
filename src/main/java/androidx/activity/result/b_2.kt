package androidx.activity.result

/** An activity-result callback under the name `a`. */
interface b_2 : ActivityResultCallback<Any?> {
    fun a(result: Any?)

    override fun onActivityResult(result: Any?) = a(result)
}
