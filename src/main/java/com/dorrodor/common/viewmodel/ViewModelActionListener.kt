package com.dorrodor.common.viewmodel

/**
 * What a view model asks of its screen; each screen's listener extends it with its own actions.
 */
interface ViewModelActionListener
