/*
 * Base activity that sets the subclass's layout, binds its views with ButterKnife, then runs
 * initView and initData; it also sets the view with id title, paints the status bar black and
 * manages one progress dialog.
 */
package com.drasavio.ui.mine.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.drasavio.R;

import butterknife.ButterKnife;

public abstract class BlackTitleBaseActivity extends FragmentActivity {
    protected Context mContext;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // Binding needs the content view set above, and initView may use the bound views, so this
        // order has to hold.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected void initTitle(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    protected void setStatusBar(int type) {
        getWindow().setStatusBarColor(Color.BLACK);
    }

    protected void showProgressDialog() {
        // Made on first use and reused, so repeated calls show the same dialog; dismissing before
        // any show does nothing.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
