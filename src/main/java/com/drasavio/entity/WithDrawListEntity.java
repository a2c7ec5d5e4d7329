/*
 * Gson target for the withdrawal-list answer: data holds one record per row, with amount, time and
 * status kept as the server's strings; a missing data key leaves getData null.
 */
package com.drasavio.entity;

import com.commonlib.entity.BaseEntity;

import java.util.List;

public class WithDrawListEntity extends BaseEntity {
    private List<WithDrawEntity> data;

    public List<WithDrawEntity> getData() {
        return data;
    }

    public static class WithDrawEntity {
        private String amount;
        private String time;
        private String status;

        public String getAmount() {
            return amount;
        }

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }
    }
}
