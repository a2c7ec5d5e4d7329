/*
 * pageNum drives paging: the subclass's requestData fetches page pageNum and must answer through
 * loadSuccess or loadError. Pull-to-refresh resets pageNum to 1 before fetching, while load-more
 * fetches the current pageNum, which only a full page advances.
 */
package com.commonlib.manager.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drasavio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages R.layout.include_base_list: page 1 (at once, on refresh) replaces rows, the end appends.
 */
public abstract class RecyclerViewHelper<T> {
    private static final int PAGE_SIZE = 10;

    protected List<T> dataList = new ArrayList<>();
    private final SwipeRefreshLayout refreshLayout;
    private final TextView emptyView;
    private final BaseQuickAdapter adapter;
    private int pageNum = 1;

    /**
     * createAdapter, onInit and the first requestData run inside this constructor, before a
     * subclass's field initializers and constructor body, so they must not depend on either.
     */
    public RecyclerViewHelper(View view) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // One TextView reused as the empty view and re-labelled on every page-1 result.
        emptyView = new TextView(view.getContext());
        adapter = createAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::requestData);
        ((RecyclerView) view.findViewById(R.id.recycler_view)).setAdapter(adapter);
        refreshLayout.setOnRefreshListener(() -> {
            pageNum = 1;
            requestData();
        });
        onInit();
        requestData();
    }

    protected abstract BaseQuickAdapter createAdapter();

    protected abstract void requestData();

    protected abstract EmptyDataBean getEmptyDataBean();

    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    protected void onInit() {
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void loadSuccess(List<T> list) {
        refreshLayout.setRefreshing(false);
        if (list == null) {
            list = new ArrayList<>();
        }
        if (pageNum == 1) {
            emptyView.setText(getEmptyDataBean().msg);
            adapter.setEmptyView(emptyView);
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        // Example: pages of 10 and 10 raise pageNum to 3; a third page of 3 rows, or an empty or
        // null one, ends load-more and leaves pageNum at 3.
        if (list.size() < PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            pageNum++;
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    public void loadError(int code, String msg) {
        refreshLayout.setRefreshing(false);
        // A failed later page leaves pageNum alone, so the next load-more retries it; a failed
        // first page clears the rows and shows msg.
        if (pageNum == 1) {
            emptyView.setText(msg);
            adapter.setEmptyView(emptyView);
            adapter.setList(null);
        } else {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public static class EmptyDataBean {
        /**
         * Only msg is kept; it labels the empty view when page 1 brings no rows.
         */
        private final String msg;

        public EmptyDataBean(int type, String msg) {
            this.msg = msg;
        }
    }
}
