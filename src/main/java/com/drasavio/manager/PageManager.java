/*
 * Starts screens from a context: a web address opens through a generic view intent with the
 * address as its data, while goods detail and phone editing start activities named by string, with
 * their ids and type as extras.
 */
package com.drasavio.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PageManager {

    public static void openWebPage(Context context, String url, String title) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openGoodsDetail(Context context, String goodsId, String sellerId, int type) {
        // The class is named by string, so a renamed activity fails only when it is started.
        context.startActivity(new Intent().setClassName(context, "com.drasavio.ui.goods.GoodsDetailActivity")
                .putExtra("goods_id", goodsId).putExtra("seller_id", sellerId).putExtra("type", type));
    }

    public static void openEditPhone(Context context, int type) {
        context.startActivity(new Intent().setClassName(context, "com.drasavio.ui.mine.activity.EditPhoneActivity").putExtra("type", type));
    }
}
