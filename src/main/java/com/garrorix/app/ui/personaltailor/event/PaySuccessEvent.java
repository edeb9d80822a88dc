/*
 * Otto event posted by BackgroundService's order polling when the order of a personal-tailor
 * payment reaches a new state; PayDetailActivity reloads the order on it.
 */
package com.garrorix.app.ui.personaltailor.event;

import com.garrorix.app.data.model.enums.OrderState;

public class PaySuccessEvent {

    final OrderState orderState;

    public PaySuccessEvent(OrderState orderState) {
        this.orderState = orderState;
    }
}
