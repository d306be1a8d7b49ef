// Stand-in for kizitonwose calendarview 1.x: holds the view of a day cell or a month header.
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(val view: View)
