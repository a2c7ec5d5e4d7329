/*
 * Shows the user's withdrawal records as a paged list in the shared base list layout. initView
 * creates a RecyclerViewHelper backed by WithDrawDetailsListAdapter. Each page the helper requests
 * is fetched by loadWithdrawList, whose callback returns that page's data or the error to the same
 * helper. Lifecycle events are reported to StatisticsManager under the name
 * "WithDrawDetailsFragment".
 */
package com.drasavio.ui.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.base.BasePageFragment;
import com.commonlib.manager.StatisticsManager;
import com.commonlib.manager.recyclerview.RecyclerViewHelper;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.WithDrawListEntity;
import com.drasavio.manager.RequestManager;
import com.drasavio.ui.mine.adapter.WithDrawDetailsListAdapter;

public class WithDrawDetailsFragment extends BasePageFragment {
    private RecyclerViewHelper<WithDrawListEntity.WithDrawEntity> listHelper;


    @Override
    protected int getLayoutId() {
        return R.layout.include_base_list;
    }

    @Override
    protected void initView(View view) {
        // Unlike OrderFragment, this list has no search filter and no user id; only the page
        // number drives each request.
        listHelper = new RecyclerViewHelper<WithDrawListEntity.WithDrawEntity>(view) {
            @Override
            protected EmptyDataBean getEmptyDataBean() {
                return new EmptyDataBean(5009, "没有提现记录");
            }

            @Override
            protected BaseQuickAdapter createAdapter() {
                // The adapter gets the fragment's context as well as the helper's dataList.
                return new WithDrawDetailsListAdapter(WithDrawDetailsFragment.this.mContext, dataList);
            }

            @Override
            protected void requestData() {
                WithDrawDetailsFragment.this.loadWithdrawList(getPageNum());
            }
        };
        StatisticsManager.onFragmentInit(mContext, "WithDrawDetailsFragment");
        WQPluginUtil.invoke();
    }

    @Override
    protected void initData() {
        WQPluginUtil.invoke();
    }

    @Override
    protected void lazyLoad() {
    }


    private void loadWithdrawList(int pageNum) {
        // Sends only the page number. On success the data list goes to listHelper, and on failure
        // the error type and message go there unchanged.
        RequestManager.withdrawList(pageNum, new SimpleHttpCallback<WithDrawListEntity>(mContext) {
            @Override
            public void success(WithDrawListEntity entity) {
                listHelper.loadSuccess(entity.getData());
            }

            @Override
            public void error(int type, String msg) {
                listHelper.loadError(type, msg);
            }
        });
        WQPluginUtil.invoke();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StatisticsManager.onFragmentDestroy(mContext, "WithDrawDetailsFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsManager.onFragmentResume(mContext, "WithDrawDetailsFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.onFragmentPause(mContext, "WithDrawDetailsFragment");
    }
}
