/*
 * Binds order rows to item_order as title, order number and commission, masking the commission as
 * "****" while moneyShow is false.
 */
package com.drasavio.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.commonlib.entity.OrderTeamEntity;
import com.drasavio.R;

import java.util.List;

public class OrderTeamListAdapter extends BaseQuickAdapter<OrderTeamEntity.DataBean, BaseViewHolder> implements LoadMoreModule {
    private boolean moneyShow;

    public OrderTeamListAdapter(List<? extends OrderTeamEntity.DataBean> data, boolean moneyShow) {
        // The cast lets a list of a DataBean subtype, such as OrderInfo, back the adapter
        // directly.
        super(R.layout.item_order, (List<OrderTeamEntity.DataBean>) data);
        this.moneyShow = moneyShow;
        // Taps on these two views go to the item-child click listener, not to the row click.
        addChildClickViewIds(R.id.ll_order_sn, R.id.ll_bijia);
    }

    public void setMoneyShow(boolean moneyShow) {
        this.moneyShow = moneyShow;
        // Rebinds every row so the mask changes at once.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderTeamEntity.DataBean item) {
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.ll_order_sn, "订单号：" + item.getOrder_sn())
                .setText(R.id.tv_commission, "佣金：" + (moneyShow ? item.getCommission() : "****"));
    }
}
