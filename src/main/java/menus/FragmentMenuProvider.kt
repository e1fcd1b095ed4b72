package menus

import androidx.fragment.app.FragmentController
import viewcompat.MenuOptionsProvider

/** Prepares the options menus of the fragments that the [controller] hosts. */
class FragmentMenuProvider(@JvmField val controller: FragmentController) : MenuOptionsProvider
