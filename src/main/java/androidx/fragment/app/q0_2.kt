package androidx.fragment.app

import viewcompat.MenuOptionsProvider

/** Prepares the options menus of the fragments that the controller `a` hosts. */
class q0_2(@JvmField val a: FragmentController) : MenuOptionsProvider
