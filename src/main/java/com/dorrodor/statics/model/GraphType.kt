package com.dorrodor.statics.model

/** How a graph draws its values; the order is the one of the graphView typeOfGraph attribute. */
enum class GraphType {
    LINEARCHART,
    BARCHART,
}
