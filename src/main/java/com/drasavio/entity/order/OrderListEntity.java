/*
 * Gson target for the own-order answer, whose rows sit under orderList rather than data; each
 * OrderInfo adds product_id to the shared order row.
 */
package com.drasavio.entity.order;

import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.OrderTeamEntity;

import java.util.List;

public class OrderListEntity extends BaseEntity {
    private List<OrderInfo> orderList;

    public List<OrderInfo> getOrderList() {
        return orderList;
    }

    public static class OrderInfo extends OrderTeamEntity.DataBean {
        private String product_id;

        public String getProduct_id() {
            return product_id;
        }
    }
}
