/*
 * Logs in with a phone number and SMS code. downSend requests a code, and btnLogin validates the
 * inputs, disables itself and asks the view model to verify the code. The verification result
 * triggers the actual login, and the login result is saved to SpUtil before a success dialog opens
 * MainActivity. Enterprise users also get their organisation stored under the keys
 * HomeMarkerActivity reads. error restores the button and stops the countdown so the user can
 * retry.
 */
package com.example.txassistant.ui.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.example.txassistant.R;
import com.example.txassistant.app.App;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.LoginMsgBean;
import com.example.txassistant.beans.LoginResposeBean;
import com.example.txassistant.beans.QueryAllDeptListBean;
import com.example.txassistant.databinding.ActivityLoginBinding;
import com.example.txassistant.enums.DeptType;
import com.example.txassistant.enums.LoginType;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.utils.KeyboardUtil;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.viewmodel.LoginViewModel;
import com.example.txassistant.weight.SuccDialog;

/**
 * 登录
 */
public class LoginActivity extends BaseTitileActivity<LoginViewModel> {
    /**
     * Assigned in getLayoutView and used by every handler and observer.
     */
    private ActivityLoginBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Observers are registered once, here in onCreate, after the views they update are wired.
        initViewObservable();
    }
    @Override
    public View getLayoutView() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected LoginViewModel initViewModel() {
        return new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    public void initView() {
        container.showContent();
        setStatusBarColorAndLightMode(this,R.color.color_white);
        // Prefills the phone number saved by the last successful login.
        String phoneNum= SpUtil.getString(getApplicationContext(),"phoneNum");
        binding.etAccount.setText(phoneNum);
        //登录
        binding.btnLogin.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                // The agreement checkbox is checked first, so the field prompts only appear once
                // it is ticked.
                if (!binding.cbReaded.isChecked()){
                    Toast.makeText(LoginActivity.this, "请先阅读并同意用户协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                String account=binding.etAccount.getText().toString().trim();
                String pw=binding.etSms.getText().toString().trim();
                if (TextUtils.isEmpty(account)){
                    Toast.makeText(LoginActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(pw)){
                    Toast.makeText(LoginActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabled to stop repeat taps; setLoginBtnTo re-enables it from the login
                // observer or from error.
                binding.btnLogin.setEnabled(false);
                binding.btnLogin.setText("请稍等");
                // This only verifies the code; the login request is sent from the
                // getSmsVerificationLiveData observer.
                viewModel.smsVerification(account,pw);
            }
        });
        binding.tvLoginAcount.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                // Opens LoginActivityForAcount through startActivityForNoAnam.
                startActivityForNoAnam(LoginActivityForAcount.class);
            }
        });
        binding.tvForgetPw.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                startActivity(ForgetPWActivity.class);
            }
        });

        binding.downSend.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                String account=binding.etAccount.getText().toString().trim();
                if (TextUtils.isEmpty(account)){
                    Toast.makeText(LoginActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The countdown starts before the request; error stops it if sending fails.
                binding.downSend.startCountDown();
                viewModel.smsSending(account);
            }
        });

        binding.cbReaded.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Ticking the checkbox only hides the keyboard; the checked state is read when
                // login is tapped.
                KeyboardUtil.hideKeyboard(binding.getRoot());
            }
        });

        binding.tvXy.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                Intent intent = new Intent(LoginActivity.this, BrowserActivity.class);
                intent.setData(Uri.parse("file:///android_asset/agreement.html"));
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }
        });

        // Opens the same bundled agreement page as tvXy, with a different title.
        binding.llXy.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                Intent intent = new Intent(LoginActivity.this, BrowserActivity.class);
                intent.setData(Uri.parse("file:///android_asset/agreement.html"));
                intent.putExtra("title", "隐私政策和服务协议");
                startActivity(intent);
            }
        });
    }

    //设置数据的监听
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.getLoginLiveData().observe(this, new Observer<LoginResposeBean>() {
            @Override
            public void onChanged(LoginResposeBean loginResposeBean) {
                String mobile = loginResposeBean.getMobile();//  手机号
                String username = loginResposeBean.getREAL_NAME();//  姓名
                String dept_TYPE= loginResposeBean.getDEPT_TYPE();//部门类型
                String dept_NAME = loginResposeBean.getDEPT_NAME();// 企业名
                String dept_ID = loginResposeBean.getDEPT_ID();//  部门编号
                String token = loginResposeBean.getToken();// 当前登录人token
                String user_id = loginResposeBean.getUSER_ID();//  用户主键
                // Each field is stored only when non-empty, so a missing value keeps whatever an
                // earlier login saved under that key.
                if(!TextUtils.isEmpty(mobile))SpUtil.put(getApplicationContext(), "phoneNum", mobile);
                if(!TextUtils.isEmpty(username))SpUtil.put(getApplicationContext(), "realName", username);
                if(!TextUtils.isEmpty(dept_TYPE))SpUtil.put(getApplicationContext(), "deptType", dept_TYPE);
                if(!TextUtils.isEmpty(user_id))SpUtil.put(getApplicationContext(), "userId", user_id);
                if(!TextUtils.isEmpty(token))SpUtil.put(getApplicationContext(), "token", token);
                // Marked logged in regardless of which fields were present.
                SpUtil.put(getApplicationContext(), "islogin", true);
                String TYPE_enterprise = DeptType.TYPE_enterprise_user.getType()+"";
                // Only enterprise users get their organisation fixed from the login response;
                // HomeMarkerActivity then shows it and blocks them from searching for another.
                if(TYPE_enterprise.equals(dept_TYPE)){
                    SpUtil.put(getApplicationContext(), "deptName", dept_NAME);
                    SpUtil.put(getApplicationContext(), "deptid", dept_ID);
                    QueryAllDeptListBean deptListBean=new QueryAllDeptListBean();
                    deptListBean.setDeptId(loginResposeBean.getDEPT_ID());
                    deptListBean.setDeptName(loginResposeBean.getDEPT_NAME());
                    deptListBean.setAreaCode(loginResposeBean.getAreaCode());
                    deptListBean.setContacts(loginResposeBean.getCONTACTS());
                    deptListBean.setContactMobile(loginResposeBean.getCONTACT_MOBILE());
                    viewModel.saveDeptData(deptListBean);
                }
                // Restores the button before the success dialog opens.
                setLoginBtnTo(true);
                SuccDialog succDialog=new SuccDialog(LoginActivity.this);
                succDialog.showDialog();
                succDialog.setSuccCallBackListenner(new SuccDialog.SuccCallBackListenner() {
                    @Override
                    public void OnSuccCallBack() {
                        // MainActivity is started before clearActivitys runs on the App instance.
                        startActivity(MainActivity.class);
                        App.getInstance().clearActivitys();
                    }
                });

            }
        });
        viewModel.getSmsSendLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Confirms only that the send request succeeded; the countdown was already started
                // by the click.
                Toast.makeText(LoginActivity.this, "发送成功.", Toast.LENGTH_SHORT).show();
            }
        });
        viewModel.getSmsVerificationLiveData().observe(this, new Observer<LoginMsgBean>() {
            @Override
            public void onChanged(LoginMsgBean loginMsgBean) {
                // The second step of login: the verified phone number and code are sent with the
                // verification-code login type.
                binding.btnLogin.setText("登录中");
                viewModel.toLogin(loginMsgBean.getMobilePhone(),
                        loginMsgBean.getVerificationCode(), LoginType.VerificationCode.getType()+"");
            }
        });
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }

    @Override
    protected void error(String msg) {
        super.error(msg);
        setLoginBtnTo(true);
        binding.downSend.stopCountDown();
    }
    /**
     * The text is always reset to "登录", whatever value isEnable has.
     */
    private void setLoginBtnTo(boolean isEnable){
        binding.btnLogin.setText("登录");
        binding.btnLogin.setEnabled(isEnable);
    }
}
