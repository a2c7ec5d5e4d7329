/*
 * Each public method names a path and its fields in order, and post turns them into one
 * asynchronous call on a shared OkHttp client, so answers reach the callback on a client thread,
 * not the caller's.
 */
package com.drasavio.manager;

import android.content.Context;

import com.drasavio.R;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Form posts, null sent as empty, to the host in the string api_host. */
public class RequestManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * init must run before any post, since every URL starts with this value.
     */
    private static String host;

    public static void init(Context context) {
        host = context.getString(R.string.api_host);
    }

    public static void orderList(String userId, int page, int platformType, String keyword, String keywordType, Callback callback) {
        post("/order/list", callback, "user_id", userId, "page", page, "platform_type", platformType, "keyword", keyword, "keyword_type", keywordType);
    }

    public static void fansOrder(String userId, int page, int platformType, String keyword, String keywordType, Callback callback) {
        post("/order/fans", callback, "user_id", userId, "page", page, "platform_type", platformType, "keyword", keyword, "keyword_type", keywordType);
    }

    public static void withdrawList(int page, Callback callback) {
        post("/withdraw/list", callback, "page", page);
    }

    public static void getSmsCode(String iso, String mobile, String scene, Callback callback) {
        post("/sms/send", callback, "iso", iso, "mobile", mobile, "scene", scene);
    }

    public static void checkSmsCode(String iso, String mobile, String code, String scene, Callback callback) {
        post("/sms/check", callback, "iso", iso, "mobile", mobile, "code", code, "scene", scene);
    }

    public static void minePageConfig(Callback callback) {
        post("/config/mine", callback);
    }

    /**
     * params alternate key and value, e.g. ("page", 2, "keyword", null) gives page=2&keyword=;
     * keys must be Strings and the count even, or the cast or the index throws.
     */
    private static void post(String path, Callback callback, Object... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add((String) params[i], params[i + 1] == null ? "" : params[i + 1].toString());
        }
        // enqueue returns at once; the failure or answer arrives later through callback.
        CLIENT.newCall(new Request.Builder().url(host + path).post(form.build()).build()).enqueue(callback);
    }
}
