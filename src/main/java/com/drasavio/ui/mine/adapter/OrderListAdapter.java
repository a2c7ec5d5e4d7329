/*
 * Binds own-order rows, typed OrderListEntity.OrderInfo, with the team-order row binding left
 * unchanged.
 */
package com.drasavio.ui.mine.adapter;

import com.drasavio.entity.order.OrderListEntity;

import java.util.List;

public class OrderListAdapter extends OrderTeamListAdapter {

    public OrderListAdapter(List<OrderListEntity.OrderInfo> data, boolean moneyShow) {
        super(data, moneyShow);
    }
}
