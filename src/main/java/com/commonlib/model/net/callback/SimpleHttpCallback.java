/*
 * Maps each outcome to one call: a network failure gives error(-1, ...), an unreadable body gives
 * the HTTP status, a non-zero rsp_code gives the server's code and message, and anything else
 * gives success.
 */
package com.commonlib.model.net.callback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.commonlib.entity.BaseEntity;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Answers success with T, the subclass's type argument, or error; both on the main thread.
 */
public class SimpleHttpCallback<T extends BaseEntity> implements Callback {
    protected Context mContext;

    public SimpleHttpCallback(Context context) {
        mContext = context;
    }

    public void success(T entity) {
    }

    public void error(int code, String msg) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        post(() -> error(-1, "网络连接失败"));
    }

    @Override
    public void onResponse(Call call, Response response) {
        T entity = null;
        try (Response answer = response) {
            // The target type is read through getGenericSuperclass, so parsing works only in a
            // subclass with a concrete type argument, like App's anonymous one; otherwise the cast
            // throws here and the parse-failure error follows. The block also closes the response.
            entity = new Gson().fromJson(answer.body().string(), ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        } catch (Exception ignored) {
        }
        final T result = entity;
        if (result == null) {
            post(() -> error(response.code(), "数据解析失败"));
        } else if (result.getRsp_code() != 0) {
            post(() -> error(result.getRsp_code(), result.getRsp_msg()));
        } else {
            post(() -> success(result));
        }
    }

    private void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
