/*
 * Local name for AndroidX WindowInsetsCompat, used by the insets code.
 */
package viewcompat

import androidx.core.view.WindowInsetsCompat

typealias WindowInsetsData = WindowInsetsCompat
