/*
 * Shows one paged list of a user's orders, either their own orders when listType is 0 or team
 * orders for any other value, in the shared base list layout. newInstance packs the list type,
 * user id, platform type and money flag into arguments that onCreate reads back. initView then
 * builds a RecyclerViewHelper whose item type, adapter and click handling match that list type.
 * Page requests from the helper and explicit searches both go through loadData, which calls the
 * matching endpoint and returns the rows or the error to that same helper. The keyword fields are
 * shared between search and paging, so a search filter stays in force for later pages.
 */
package com.drasavio.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.base.BasePageFragment;
import com.commonlib.entity.MinePageConfigEntityNew;
import com.commonlib.entity.OrderTeamEntity;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.StatisticsManager;
import com.commonlib.manager.recyclerview.RecyclerViewHelper;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.ToastUtils;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.order.OrderListEntity;
import com.drasavio.manager.PageManager;
import com.drasavio.manager.RequestManager;
import com.drasavio.ui.mine.adapter.OrderListAdapter;
import com.drasavio.ui.mine.adapter.OrderTeamListAdapter;

public class OrderFragment extends BasePageFragment {
    /**
     * Argument keys that newInstance writes and onCreate reads; changing a key on only one side
     * leaves the field at its default with no error.
     */
    private static final String ARG_LIST_TYPE = "param1";
    private static final String ARG_USER_ID = "param2";
    private static final String PLATFORM_TYPE = "PLATFORM_TYPE";
    private static final String ARG_PARAM_MONEY_SHOW = "ARG_PARAM_MONEY_SHOW";

    /**
     * Search filter sent with every page request; search sets it, and it is cleared to empty
     * strings whenever the helper requests page 1.
     */
    String keyword;
    String keywordType;


    //类型：0-自购，1-好友
    private int listType;
    //用户Id
    private int userId;
    //平台类型
    private int platformType;

    /**
     * Created in initView, with its item type chosen by listType; it is null before that, which
     * setMoneyShow checks for.
     */
    private RecyclerViewHelper recyclerHelper;
    /**
     * Defaults to true, so amounts are shown when no argument supplies the flag.
     */
    private boolean moneyShow = true;


    /**
     * Keeps every setting in the arguments Bundle rather than in fields, so onCreate can restore
     * them when Android recreates the fragment.
     */
    public static OrderFragment newInstance(int listType, int userId, int platformType, boolean moneyShow) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LIST_TYPE, listType);
        args.putInt(ARG_USER_ID, userId);
        args.putInt(PLATFORM_TYPE, platformType);
        args.putBoolean(ARG_PARAM_MONEY_SHOW, moneyShow);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, listType and userId stay 0, so the fragment falls back to the
        // own-order list requested for user id 0.
        if (getArguments() != null) {
            listType = getArguments().getInt(ARG_LIST_TYPE);
            userId = getArguments().getInt(ARG_USER_ID);
            platformType = getArguments().getInt(PLATFORM_TYPE);
            // The default of true matches the field initializer, so a Bundle without the flag
            // behaves like a fragment with no arguments.
            moneyShow = getArguments().getBoolean(ARG_PARAM_MONEY_SHOW, true);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.include_base_list;
    }

    @Override
    protected void initView(View view) {
        // listType 0 builds a helper over OrderListEntity.OrderInfo with OrderListAdapter, and any
        // other value builds one over OrderTeamEntity.DataBean with OrderTeamListAdapter.
        // setMoneyShow and loadData rely on this same split.
        if (listType == 0) {
            recyclerHelper = new RecyclerViewHelper<OrderListEntity.OrderInfo>(view) {
                @Override
                protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    OrderListEntity.OrderInfo entity = (OrderListEntity.OrderInfo) adapter.getData().get(position);
                    int type = entity.getType();
                    // Only rows whose type is 1, 2, 3, 4, 9 or 12 open the goods detail page; a
                    // tap on any other type does nothing.
                    if (type == 1
                            || type == 2
                            || type == 3
                            || type == 4
                            || type == 9
                            || type == 12) {
                        // Own orders pass product_id as the goods id, while the team branch passes
                        // goods_id.
                        PageManager.openGoodsDetail(OrderFragment.this.mContext, entity.getProduct_id(),entity.getSeller_id(),entity.getType());
                    }
                }


                @Override
                protected BaseQuickAdapter createAdapter() {
                    // The adapter receives the helper's dataList and the moneyShow value current
                    // at creation time; later changes reach it through setMoneyShow.
                    return new OrderListAdapter(dataList, moneyShow);
                }

                @Override
                protected void requestData() {
                    // When the helper asks for page 1, the filter is cleared. search() calls
                    // loadData(1) directly rather than going through here, so its keyword survives
                    // for that first page and for later pages 2, 3 and so on.
                    if (getPageNum() == 1) {
                        keyword = "";
                        keywordType = "";
                    }
                    OrderFragment.this.loadData(getPageNum());
                }

                @Override
                protected EmptyDataBean getEmptyDataBean() {
                    return new EmptyDataBean(5008, "暂无数据");
                }

                @Override
                protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    OrderListEntity.OrderInfo entity = (OrderListEntity.OrderInfo) adapter.getData().get(position);

                    switch (view.getId()) {
                        case R.id.ll_bijia:
                            // The compare (bijia) button opens a web page from the mine-page
                            // config. An empty order_bijia_page stops the click for every row
                            // type, type 4 included.
                            MinePageConfigEntityNew pageConfig = AppConfigManager.getInstance().getMinePageConfig();
                            if (TextUtils.isEmpty(pageConfig.getCfg().getOrder_bijia_page())) {
                                return;
                            }
                            int type = entity.getType();
                            // Types 1 and 2 open order_bijia_page, type 4 opens
                            // order_pdd_bijia_page, and any other type opens nothing.
                            switch (type) {
                                case 1:
                                case 2:
                                    PageManager.openWebPage(OrderFragment.this.mContext, pageConfig.getCfg().getOrder_bijia_page(), "");
                                    break;
                                case 4:
                                    PageManager.openWebPage(OrderFragment.this.mContext, pageConfig.getCfg().getOrder_pdd_bijia_page(), "");
                                    break;
                            }
                            break;
                        case R.id.ll_order_sn:
                            // Copies the order number to the clipboard and confirms it with a
                            // toast.
                            ClipBoardUtil.copy(OrderFragment.this.mContext, entity.getOrder_sn());
                            ToastUtils.show(OrderFragment.this.mContext, "订单号复制成功");
                            break;

                    }

                }


                @Override
                protected void onInit() {

                }
            };
        } else {
            recyclerHelper = new RecyclerViewHelper<OrderTeamEntity.DataBean>(view) {

                @Override
                protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    OrderTeamEntity.DataBean entity = (OrderTeamEntity.DataBean) adapter.getData().get(position);
                    // Rows with privacy_order equal to 1 never open a detail page, whatever their
                    // type.
                    if (entity.getPrivacy_order() == 1) {
                        return;
                    }
                    int type = entity.getType();
                    if (type == 1
                            || type == 2
                            || type == 3
                            || type == 4
                            || type == 9
                            || type == 12) {
                        // Team rows pass goods_id where own-order rows pass product_id.
                        PageManager.openGoodsDetail(OrderFragment.this.mContext, entity.getGoods_id(), entity.getSeller_id(), entity.getType());
                    }
                }


                @Override
                protected BaseQuickAdapter createAdapter() {
                    return new OrderTeamListAdapter(dataList, moneyShow);
                }

                @Override
                protected void requestData() {
                    // The same page-1 filter reset as in the own-order helper, so a search behaves
                    // alike in both lists.
                    if (getPageNum() == 1) {
                        keyword = "";
                        keywordType = "";
                    }
                    OrderFragment.this.loadData(getPageNum());
                }

                @Override
                protected EmptyDataBean getEmptyDataBean() {
                    return new EmptyDataBean(5008, "没有订单");
                }

                @Override
                protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    OrderTeamEntity.DataBean entity = (OrderTeamEntity.DataBean) adapter.getData().get(position);

                    // Same compare and copy handling as the own-order list, applied to
                    // OrderTeamEntity.DataBean rows.
                    switch (view.getId()) {
                        case R.id.ll_bijia:
                            MinePageConfigEntityNew pageConfig = AppConfigManager.getInstance().getMinePageConfig();
                            if (TextUtils.isEmpty(pageConfig.getCfg().getOrder_bijia_page())) {
                                return;
                            }
                            int type = entity.getType();
                            switch (type) {
                                case 1:
                                case 2:
                                    PageManager.openWebPage(OrderFragment.this.mContext, pageConfig.getCfg().getOrder_bijia_page(), "");
                                    break;
                                case 4:
                                    PageManager.openWebPage(OrderFragment.this.mContext, pageConfig.getCfg().getOrder_pdd_bijia_page(), "");
                                    break;
                            }
                            break;
                        case R.id.ll_order_sn:
                            ClipBoardUtil.copy(OrderFragment.this.mContext, entity.getOrder_sn());
                            ToastUtils.show(OrderFragment.this.mContext, "订单号复制成功");
                            break;

                    }

                }


                @Override
                protected void onInit() {

                }
            };
        }

        StatisticsManager.onFragmentInit(mContext, "OrderFragment");
        WQPluginUtil.invoke();
    }

    @Override
    protected void initData() {
        WQPluginUtil.invoke();
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Stores the flag for an adapter that has not been created yet, and pushes it to the live
     * adapter if the list already exists. The cast follows listType, which matches the adapter
     * class that initView chose. A null adapter is skipped.
     */
    public void setMoneyShow(final boolean moneyShow) {
        this.moneyShow = moneyShow;
        if (recyclerHelper == null) {
            return;
        }
        if (listType == 0) {
            OrderListAdapter adapter = (OrderListAdapter) recyclerHelper.getAdapter();
            if (adapter != null) {
                adapter.setMoneyShow(moneyShow);
            }
        } else {
            OrderTeamListAdapter adapter = (OrderTeamListAdapter) recyclerHelper.getAdapter();
            if (adapter != null) {
                adapter.setMoneyShow(moneyShow);
            }
        }
        WQPluginUtil.invoke();
    }

    /**
     * Starts a filtered search from page 1. It sets the helper's page number to 1 so that later
     * page requests continue from these results. It expects initView to have already created
     * recyclerHelper.
     */
    public void search(String productSearch, String type) {
        keyword = productSearch;
        keywordType = type;
        recyclerHelper.setPageNum(1);
        loadData(1);
        WQPluginUtil.invoke();
    }

    /**
     * Routes the request by listType, the same split initView used, so each response type matches
     * the helper's item type.
     */
    private void loadData(int pageNum) {
        if (listType == 0) {
            loadOrderList(pageNum);
        } else {
            loadTeamOrders(pageNum);
        }
        WQPluginUtil.invoke();
    }

    private void loadOrderList(int pageNum) {
        // userId is sent as a decimal string, so 42 becomes "42". keyword and keywordType carry
        // whatever search or the page-1 reset last set.
        RequestManager.orderList(userId + "", pageNum, platformType, keyword, keywordType, new SimpleHttpCallback<OrderListEntity>(mContext) {
            @Override
            public void success(OrderListEntity entity) {
                // The page's rows and any failure both go back to recyclerHelper, which holds the
                // list state.
                recyclerHelper.loadSuccess(entity.getOrderList());
            }

            @Override
            public void error(int type, String msg) {
                recyclerHelper.loadError(type, msg);
            }
        });
        WQPluginUtil.invoke();
    }

    private void loadTeamOrders(int pageNum) {
        RequestManager.fansOrder(userId + "", pageNum, platformType, keyword, keywordType, new SimpleHttpCallback<OrderTeamEntity>(mContext) {
            @Override
            public void success(OrderTeamEntity entity) {
                // Team responses carry their rows in getData() rather than in getOrderList().
                recyclerHelper.loadSuccess(entity.getData());
            }

            @Override
            public void error(int type, String msg) {
                recyclerHelper.loadError(type, msg);
            }
        });
        WQPluginUtil.invoke();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lifecycle reports use the fixed name "OrderFragment", the same name used in initView,
        // onResume and onPause.
        StatisticsManager.onFragmentDestroy(mContext, "OrderFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsManager.onFragmentResume(mContext, "OrderFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.onFragmentPause(mContext, "OrderFragment");
    }
}
