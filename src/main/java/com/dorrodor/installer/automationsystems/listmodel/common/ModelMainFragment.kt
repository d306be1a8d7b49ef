package com.dorrodor.installer.automationsystems.listmodel.common

/**
 * A model list page whose adapter shows the items themselves.
 */
abstract class ModelMainFragment<T> : ModelMainWithAdapterTypeFragment<T, T>()
