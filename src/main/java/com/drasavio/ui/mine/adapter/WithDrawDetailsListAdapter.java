/*
 * Binds each withdrawal record's amount, time and status, as sent, to the three text views of
 * item_withdraw; LoadMoreModule supplies the load-more module that RecyclerViewHelper's paging
 * uses.
 */
package com.drasavio.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drasavio.R;
import com.drasavio.entity.WithDrawListEntity;

import java.util.List;

public class WithDrawDetailsListAdapter extends BaseQuickAdapter<WithDrawListEntity.WithDrawEntity, BaseViewHolder> implements LoadMoreModule {

    public WithDrawDetailsListAdapter(Context context, List<WithDrawListEntity.WithDrawEntity> data) {
        super(R.layout.item_withdraw, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithDrawListEntity.WithDrawEntity item) {
        // E.g. amount "10", time "12-01" and status "done" read "10 12-01 done".
        holder.setText(R.id.tv_amount, item.getAmount())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_status, item.getStatus());
    }
}
