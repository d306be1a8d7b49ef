package com.dorrodor.digitalservices.actionlistener.common

import com.dorrodor.common.viewmodel.ViewModelActionListener

/**
 * The screen of a service card, as the card's view model knows it.
 */
interface BusinessServiceCommonCardActionListener : ViewModelActionListener
