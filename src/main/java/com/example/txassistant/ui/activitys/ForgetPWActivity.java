/*
 * Resets a password in two server steps: the user asks for an SMS code for a phone number, then
 * submits that code with a new password. The submit handler checks the input and asks the view
 * model to verify the code. The verification result triggers the forgetPwd request, and its
 * success shows a dialog whose callback closes the screen. When a request fails, error() enables
 * the button again and stops the code countdown, so the user can try again.
 */
package com.example.txassistant.ui.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.example.txassistant.R;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.ForgetMsgBean;
import com.example.txassistant.databinding.ActivityForgetPwactivityBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.utils.KeyboardUtil;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.utils.VerificationUtil;
import com.example.txassistant.viewmodel.ForgetPWViewModel;
import com.example.txassistant.weight.SuccDialog;

/**
 * 忘记密码
 */
public class ForgetPWActivity extends BaseTitileActivity<ForgetPWViewModel> {

    private ActivityForgetPwactivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView fills the form and wires the buttons before the observers on the view model's
        // results are attached.
        initView();
        initViewObservable();


    }

    @Override
    public View getLayoutView() {
        binding = ActivityForgetPwactivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected ForgetPWViewModel initViewModel() {
        return new ViewModelProvider(this).get(ForgetPWViewModel.class);
    }


    @Override
    public void initView() {
        container.showContent();
        setStatusBarColorAndLightMode(this, R.color.color_white);
        // The phone field is filled in from the number saved under "phoneNum" in shared
        // preferences.
        String phone = SpUtil.getString(getApplicationContext(), "phoneNum");
        binding.etAccount.setText(phone);
        binding.btnSubmit.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                String username = binding.etAccount.getText().toString().trim();
                String sms = binding.etSms.getText().toString().trim();
                // Checks run in order (phone, code, new password, pattern), and only the first
                // failure shows a toast.
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(ForgetPWActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(sms)) {
                    Toast.makeText(ForgetPWActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    String newPw = binding.etNewPw.getText().toString().trim();
                    if (TextUtils.isEmpty(newPw)) {
                        Toast.makeText(ForgetPWActivity.this, "请输入新密码", Toast.LENGTH_SHORT).show();
                    } else if (!VerificationUtil.verificationText(newPw, "^([a-zA-Z0-9-!#@$%&?？'*+,:.^_`{|}~]){6,20}$")) {
                        Toast.makeText(ForgetPWActivity.this, "请输入6-20位字母数字组合", Toast.LENGTH_SHORT).show();
                    } else {
                        // Disabled to block repeat submissions until setLoginBtnTo turns it back
                        // on after success or an error.
                        binding.btnSubmit.setEnabled(false);
                        binding.btnSubmit.setText("请稍等");
                        viewModel.smsVerification(username, sms, newPw);
                    }

                }

            }
        });

        //密码显示隐藏
        binding.cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                // When checked, the password is shown as plain text; when unchecked, it is masked
                // again.
                if (isChecked) {
                    binding.etNewPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.etNewPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                binding.etNewPw.postInvalidate();
                // Changing the transformation moves the cursor, so it is put back at the end of
                // the text.
                binding.etNewPw.setSelection(binding.etNewPw.getText().length());

            }
        });

        binding.downSend.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                String username = binding.etAccount.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(ForgetPWActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    //运行倒计时
                    binding.downSend.startCountDown();
                    viewModel.smsSending(username);
                }

            }
        });


    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getSmsSendLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The value sent is ignored; any emission counts as the code having been sent.
                Toast.makeText(ForgetPWActivity.this, "发送成功.", Toast.LENGTH_SHORT).show();
            }
        });

        viewModel.getSmsVerificationLiveData().observe(this, new Observer<ForgetMsgBean>() {
            @Override
            public void onChanged(ForgetMsgBean forgetMsgBean) {
                binding.btnSubmit.setText("提交中");
                // The second step runs only after the code is verified. It sends the verified
                // phone and the new password that the bean carries.
                viewModel.forgetPwd(forgetMsgBean.getMobilePhone(), forgetMsgBean.getNewPw());
            }
        });

        viewModel.getForgetLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The button is restored before the dialog is shown; the screen closes only when
                // the dialog's callback runs.
                setLoginBtnTo(true);
                SuccDialog succDialog = new SuccDialog(ForgetPWActivity.this);
                succDialog.setTv_des("重置密码成功");
                succDialog.showDialog();
                succDialog.setSuccCallBackListenner(new SuccDialog.SuccCallBackListenner() {
                    @Override
                    public void OnSuccCallBack() {
                        finish();
                    }
                });

            }
        });

    }

    @Override
    protected void error(String error) {
        // Any failure, whether in sending, verifying or resetting, resets the submit button and
        // stops the countdown so both actions can be retried.
        super.error(error);
        setLoginBtnTo(true);
        binding.downSend.stopCountDown();
    }

    private void setLoginBtnTo(boolean isEnable) {
        // The label always goes back to "提交"; isEnable only controls whether the button can be
        // pressed.
        binding.btnSubmit.setText("提交");
        binding.btnSubmit.setEnabled(isEnable);
    }

    /**
     * 是否添加刷新布局
     */
    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }
}
