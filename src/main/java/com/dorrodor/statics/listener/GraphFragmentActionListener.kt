package com.dorrodor.statics.listener

import com.dorrodor.statics.model.XAxisItem
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.LineData

/**
 * What a graph's view model tells its view: that it is fetching, and the data to draw.
 */
interface GraphFragmentActionListener {
    fun onStartFetchingData()
    fun onEndFetchingData()
    fun onApproximatedWarningClick()
    fun onXAxisDataSetCreated(xAxisItems: List<XAxisItem>)
    fun onChartDataSetCreated(lineData: LineData)
    fun onBarChartDataSetCreated(barData: BarData)
}
