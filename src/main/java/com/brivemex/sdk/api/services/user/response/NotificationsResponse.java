/*
 * Names ResponsePaginatedItems of NotificationItemDTO as a concrete class; adds no members.
 */
package com.brivemex.sdk.api.services.user.response;

import com.brivemex.sdk.api.common.ResponsePaginatedItems;

public class NotificationsResponse extends ResponsePaginatedItems<NotificationItemDTO> {
}
