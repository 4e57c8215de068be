/*
 * Runs the account-and-password login screen. The login button checks the agreement box and both
 * fields, locks itself, and passes the credentials to the view model. The view model's login
 * LiveData drives the success path: returned profile fields are saved through SpUtil, department
 * data is stored for enterprise users, and a success dialog leads to MainActivity. Failures arrive
 * in error(), which unlocks the button. The other listeners toggle password visibility, open phone
 * login or password recovery, or show the bundled agreement page in BrowserActivity.
 */
package com.example.txassistant.ui.activitys;

import android.content.Intent;
import android.net.Uri;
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
import com.example.txassistant.app.App;
import com.example.txassistant.base.BaseTitileActivity;
import com.example.txassistant.beans.LoginResposeBean;
import com.example.txassistant.beans.QueryAllDeptListBean;
import com.example.txassistant.databinding.ActivityLoginForAcountBinding;
import com.example.txassistant.enums.DeptType;
import com.example.txassistant.enums.LoginType;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.utils.KeyboardUtil;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.viewmodel.LoginViewModel;
import com.example.txassistant.weight.SuccDialog;

public class LoginActivityForAcount extends BaseTitileActivity<LoginViewModel> {
    /**
     * Filled by getLayoutView. Every listener and the result observer read views through it, so it
     * must be set before initView runs.
     */
    private ActivityLoginForAcountBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initViewObservable();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityLoginForAcountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected LoginViewModel initViewModel() {
        return new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    public void initView() {
        container.showContent();
        //设置白色状态栏
        setStatusBarColorAndLightMode(this, R.color.color_white);
        binding.btnLogin.setOnClickListener(new OnMyClickListener(){
            @Override
            public void onMyClick(View v) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                // The agreement check comes before the field checks, so an empty form with the box
                // unchecked only shows the agreement toast.
                if(!binding.cbReaded.isChecked()){
                    Toast.makeText(LoginActivityForAcount.this,"请先阅读并同意用户协议",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both values are trimmed, so input of only spaces counts as empty. A password
                // typed as " abc " is sent as "abc".
                String account = binding.etAccount.getText().toString().trim();
                String pw = binding.etPw.getText().toString().trim();
                if(TextUtils.isEmpty(account)){
                    Toast.makeText(LoginActivityForAcount.this,"请输入账号",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(pw)){
                    Toast.makeText(LoginActivityForAcount.this,"请输入密码",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Locking the button blocks repeated taps while the request is pending. It is
                // unlocked only by setLoginBtnTo(true), from the result observer or error(). The
                // login type goes to toLogin as the decimal string of LoginType.ACCOUNT's code.
                binding.btnLogin.setEnabled(false);
                binding.btnLogin.setText("登录中");
                //登录
                viewModel.toLogin(account,pw,LoginType.ACCOUNT.getType()+"");
            }
        });

        binding.cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                if(isChecked){
                    binding.etPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                }else {
                    binding.etPw.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                }
                binding.etPw.postInvalidate();
                // Changing the transformation method moves the cursor back to the start of the
                // text, so it is put back at the end.
                binding.etPw.setSelection(binding.etPw.getText().length());

            }
        });

        binding.tvLoginPhone.setOnClickListener(new OnMyClickListener(){
            @Override
            public void onMyClick(View v) {
                startActivityForNoAnam(LoginActivity.class);
            }
        });

        binding.tvForgetPw.setOnClickListener(new OnMyClickListener(){
            @Override
            public void onMyClick(View v) {
                startActivity(ForgetPWActivity.class);
            }
        });

        // Ticking the box only hides the keyboard. The login click reads isChecked itself at tap
        // time.
        binding.cbReaded.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
            }
        });

        binding.tvXy.setOnClickListener(new OnMyClickListener(){
            @Override
            public void onMyClick(View v) {
                Intent intent = new Intent(LoginActivityForAcount.this, BrowserActivity.class);
                // Both agreement links load the same bundled asset page and differ only in the
                // "title" extra.
                intent.setData(Uri.parse("file:///android_asset/agreement.html"));
                intent.putExtra("title","用户协议");
                startActivity(intent);
            }
        });

        binding.llXy.setOnClickListener(new OnMyClickListener(){
            @Override
            public void onMyClick(View v) {
                Intent intent = new Intent(LoginActivityForAcount.this, BrowserActivity.class);
                intent.setData(Uri.parse("file:///android_asset/agreement.html"));
                intent.putExtra("title","隐私政策和服务协议");
                startActivity(intent);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //登录结果
        viewModel.getLoginLiveData().observe(this, new Observer<LoginResposeBean>() {
            @Override
            public void onChanged(LoginResposeBean loginResposeBean) {
                // Each of the following keys is written only when the value is non-empty. An empty
                // field in the response therefore keeps whatever an earlier login saved under that
                // key.
                String phoneNum = loginResposeBean.getMobile();
                String realName = loginResposeBean.getREAL_NAME();
                String deptType = loginResposeBean.getDEPT_TYPE();
                String deptName = loginResposeBean.getDEPT_NAME();
                String deptid = loginResposeBean.getDEPT_ID();
                String token = loginResposeBean.getToken();
                String user_id = loginResposeBean.getUSER_ID();
                if(!TextUtils.isEmpty(phoneNum)){
                    SpUtil.put(getApplicationContext(),"phoneNum",phoneNum);
                }
                if(!TextUtils.isEmpty(realName)){
                    SpUtil.put(getApplicationContext(),"realName",realName);
                }
                if(!TextUtils.isEmpty(deptType)){
                    SpUtil.put(getApplicationContext(),"deptType",deptType);
                }
                if(!TextUtils.isEmpty(user_id)){
                    SpUtil.put(getApplicationContext(),"userId",user_id);
                }
                if(!TextUtils.isEmpty(token)){
                    SpUtil.put(getApplicationContext(),"token",token);
                }
                // The login flag is set on every delivered result, whichever fields were present.
                SpUtil.put(getApplicationContext(),"islogin",true);
                // The department type is compared as the decimal string of the enterprise code. A
                // null deptType simply fails equals. Unlike the keys above, deptName and deptid
                // are written here even when empty.
                if ((DeptType.TYPE_enterprise_user.getType() + "").equals(deptType)) {
                    SpUtil.put(getApplicationContext(), "deptName", deptName);
                    SpUtil.put(getApplicationContext(), "deptid", deptid);
                    //存储数据
                    QueryAllDeptListBean qbean = new QueryAllDeptListBean();
                    qbean.setDeptId(loginResposeBean.getDEPT_ID());
                    qbean.setDeptName(loginResposeBean.getDEPT_NAME());
                    qbean.setAreaCode(loginResposeBean.getAreaCode());
                    qbean.setContacts(loginResposeBean.getCONTACTS());
                    qbean.setContactMobile(loginResposeBean.getCONTACT_MOBILE());
                    viewModel.saveDeptData(qbean);
                }
                //显示登录成功界面
                setLoginBtnTo(true);
                // The dialog's callback, not this observer, opens MainActivity, so the user stays
                // on this screen until the dialog reports success.
                SuccDialog dialog = new SuccDialog(LoginActivityForAcount.this);
                dialog.showDialog();
                dialog.setSuccCallBackListenner(new SuccDialog.SuccCallBackListenner() {
                    @Override
                    public void OnSuccCallBack() {
                        //跳转到主页
                        startActivity(MainActivity.class);
                        App.getInstance().clearActivitys();//关闭其他界面
                    }
                });

            }
        });
    }

    @Override
    protected void error(String error) {
        super.error(error);
        // The button is unlocked with its normal text so the user can retry after a failed
        // request.
        setLoginBtnTo(true);
    }
    /**
     * Keeps the button's text and enabled state in step: true gives "登录" and enabled, false gives
     * "登录中" and disabled.
     */
    private void setLoginBtnTo(boolean isEnable){
        if(isEnable){
            binding.btnLogin.setText("登录");
        }else {
            binding.btnLogin.setText("登录中");
        }
        binding.btnLogin.setEnabled(isEnable);
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }
}
