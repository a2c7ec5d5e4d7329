/*
 * Confirms the stored user's current phone number with an SMS code, then opens the phone-edit
 * page. initData reads the mobile and country ISO from UserManager and shows the number. Tapping
 * get-code requests a "check_mobile" SMS. The code is checked either as soon as PhoneCode reports
 * complete input or when next is tapped. A successful check opens the edit page with argument 1
 * and finishes this activity.
 */
package com.drasavio.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.entity.UserEntity;
import com.commonlib.manager.StatisticsManager;
import com.commonlib.manager.UserManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.PhoneCode;
import com.commonlib.widget.TimeButton;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.user.SmsCodeEntity;
import com.drasavio.manager.PageManager;
import com.drasavio.manager.RequestManager;

/**
 * 身份验证
 */

public class CheckPhoneActivity extends BlackTitleBaseActivity {


    @BindView(R.id.phonecode)
    PhoneCode phonecode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_get_code)
    TimeButton tvGetCode;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Filled in initData from the stored user info and reused by both the send and the check
     * requests, so those requests need initData to have run first.
     */
    private String mobile;
    private String smsCode;
    private String countryIso;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_phone;
    }

    @Override
    protected void initView() {
        setStatusBar(1);
        initTitle("身份验证");
        // Next stays disabled until PhoneCode reports a complete code, and onInput disables it
        // again whenever the entry is edited.
        tvNext.setEnabled(false);
        tvGetCode.setBackgroundResource(0);
        tvGetCode.setTextColor(getResources().getColor(R.color.font_gray444));

        phonecode.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onComplete(String code) {
                // Saves the code and checks it at once, so the user does not have to tap next. An
                // empty code shows only a toast.
                tvNext.setEnabled(true);
                smsCode = code;
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.show(mContext, "请填写验证码");
                    return;
                }
                checkSmsCode(smsCode);
            }

            @Override
            public void onInput() {
                tvNext.setEnabled(false);
            }
        });
        WQPluginUtil.invoke();
    }

    @Override
    protected void initData() {
        UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        mobile = userInfo.getMobile();
        tvPhone.setText(mobile);
        countryIso = userInfo.getIso();
        WQPluginUtil.invoke();
    }

    @OnClick({R.id.tv_get_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                sendSmsCode();
                break;
            case R.id.tv_next:
                // Next re-checks the last complete code held in smsCode, which both this handler
                // and the input listener share.
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.show(mContext, "请填写验证码");
                    return;
                }
                checkSmsCode(smsCode);
                break;
        }
    }

    private void sendSmsCode() {
        showProgressDialog();
        // The same "check_mobile" string is passed to checkSmsCode, so sending and checking use
        // one matching value.
        RequestManager.getSmsCode(countryIso, mobile, "check_mobile", new SimpleHttpCallback<SmsCodeEntity>(mContext) {
            @Override
            public void success(SmsCodeEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                // tvGetCode.start() runs only on success, so a failed send does not start it, and
                // the error path shows the server's message instead.
                tvGetCode.start();
                ToastUtils.show(mContext, entity.getRsp_msg());
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
                dismissProgressDialog();
                ToastUtils.show(mContext, message);
            }
        });
        WQPluginUtil.invoke();
    }

    //验证验证码
    private void checkSmsCode(String smsCode) {
        showProgressDialog();
        RequestManager.checkSmsCode(countryIso, mobile, smsCode, "check_mobile", new SimpleHttpCallback<SmsCodeEntity>(mContext) {
            @Override
            public void success(SmsCodeEntity entity) {
                dismissProgressDialog();
                // Opens the edit-phone page with 1 and finishes this activity, so pressing back
                // from that page does not return to the verification step.
                PageManager.openEditPhone(mContext, 1);
                finish();
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
                dismissProgressDialog();
                ToastUtils.show(mContext, message);
            }
        });
        WQPluginUtil.invoke();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are reported under the fixed name "CheckPhoneActivity".
        StatisticsManager.onActivityResume(mContext, "CheckPhoneActivity");
    }
    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.onActivityPause(mContext, "CheckPhoneActivity");
    }

}
