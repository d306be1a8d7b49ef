package com.dorrodor.installer.commands

/**
 * Definición de una línea de gráfica.
 * @property code código de la línea.
 * @property title título de la línea.
 */
data class MonitorGraphLineDefinitionV2(
    val code: Int,
    val title: String?
)
