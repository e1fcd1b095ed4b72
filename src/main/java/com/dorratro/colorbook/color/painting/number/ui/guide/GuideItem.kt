package com.dorratro.colorbook.color.painting.number.ui.guide

/** One guide entry: its text and picture. */
class GuideItem(val text: String, val image: Int)
