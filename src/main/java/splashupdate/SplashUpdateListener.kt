package splashupdate

import android.app.Activity

/** Holds the splash for the update flow, which closes it when the update is refused. */
class SplashUpdateListener(val activity: Activity)
