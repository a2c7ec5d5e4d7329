/*
 * Gson target for an order-list answer whose data array holds one DataBean per order; fields keep
 * the JSON key names, and an absent key leaves an int at 0 and a String null.
 */
package com.commonlib.entity;

import java.util.List;

public class OrderTeamEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * OrderListEntity.OrderInfo extends this row, so one adapter binds both kinds of answer.
     */
    public static class DataBean {
        private int privacy_order;
        private int type;
        private String goods_id;
        private String seller_id;
        private String order_sn;
        private String title;
        private String commission;

        public int getPrivacy_order() {
            return privacy_order;
        }

        public int getType() {
            return type;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getTitle() {
            return title;
        }

        public String getCommission() {
            return commission;
        }
    }
}
