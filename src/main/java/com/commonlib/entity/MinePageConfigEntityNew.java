/*
 * Page-config answer whose cfg holds the two page addresses that the order lists open by row type.
 */
package com.commonlib.entity;

public class MinePageConfigEntityNew extends BaseEntity {
    /**
     * Starts non-null, so a default instance still answers getCfg, with null page strings.
     */
    private CfgBean cfg = new CfgBean();

    public CfgBean getCfg() {
        return cfg;
    }

    public static class CfgBean {
        private String order_bijia_page;
        private String order_pdd_bijia_page;

        public String getOrder_bijia_page() {
            return order_bijia_page;
        }

        public String getOrder_pdd_bijia_page() {
            return order_pdd_bijia_page;
        }
    }
}
