/*
 * Lets the user change their password by entering the current password once and the new one twice,
 * each in a field with its own show/hide toggle. submit() checks the fields locally, locks the
 * confirm button and hands the current and confirmed new password to the view model. The button
 * stays locked until the view model's success LiveData fires or error() is called, and both paths
 * restore it. On success a dialog is shown, and its callback closes the screen.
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
import com.example.txassistant.databinding.ActivityUpdatePwBinding;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.utils.KeyboardUtil;
import com.example.txassistant.viewmodel.UpdatePWViewModel;
import com.example.txassistant.weight.SuccDialog;

/**
 * The view model type is fixed by the generic argument and created in initViewModel().
 */
public class UpdatePwActivity extends BaseTitileActivity<UpdatePWViewModel> {

    /**
     * Only assigned in getLayoutView(), so every method that reads it relies on getLayoutView()
     * having run first.
     */
    private ActivityUpdatePwBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView() dereferences binding, so it must run after super.onCreate, which is where
        // binding gets set.
        initView();
        initViewObservable();
    }

    @Override
    public View getLayoutView() {
        binding = ActivityUpdatePwBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected UpdatePWViewModel initViewModel() {
        return new ViewModelProvider(this).get(UpdatePWViewModel.class);
    }

    @Override
    public void initView() {
        setStatusBarColorAndLightMode(this, R.color.color_white);
        setTitlebar(getDefTitlebar("修改密码", true));

        container.showContent();

        // The three checkbox listeners below have the same shape, and each one controls one
        // password field: checked shows plain text and unchecked masks it.
        binding.cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                if (isChecked) {
                    binding.etPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.etPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                binding.etPw.postInvalidate();
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the existing text.
                binding.etPw.setSelection(binding.etPw.getText().length());
            }
        });

        binding.cbEye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                if (isChecked) {
                    binding.etNewPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.etNewPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                binding.etNewPw.postInvalidate();
                binding.etNewPw.setSelection(binding.etNewPw.getText().length());
            }
        });

        binding.cbEye2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                KeyboardUtil.hideKeyboard(binding.getRoot());
                if (isChecked) {
                    binding.etConfirmPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.etConfirmPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                binding.etConfirmPw.postInvalidate();
                binding.etConfirmPw.setSelection(binding.etConfirmPw.getText().length());
            }
        });

        // Every path through this listener ends in submit(), which does the validation and the
        // locking.
        binding.btnConfirm.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Any emitted value counts as success; the String payload is not read.
        viewModel.getModifySuccLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                SuccDialog succDialog = new SuccDialog(UpdatePwActivity.this);
                succDialog.setTv_des("修改成功");
                succDialog.showDialog();
                succDialog.setSuccCallBackListenner(new SuccDialog.SuccCallBackListenner() {
                    @Override
                    public void OnSuccCallBack() {
                        UpdatePwActivity.this.finish();
                    }
                });

                // Restores the label and enabled state that submit() changed, so the button is
                // usable again while the dialog is open.
                binding.btnConfirm.setText("确定");
                binding.btnConfirm.setEnabled(true);
            }
        });
    }

    @Override
    protected void error(String errMessage) {
        super.error(errMessage);

        binding.btnConfirm.setText("确定");
        binding.btnConfirm.setEnabled(true);
    }

    @Override
    protected boolean isAddRefreshLayout() {
        return false;
    }

    private void submit() {
        KeyboardUtil.hideKeyboard(binding.getRoot());

        // Input is trimmed, so a field with only spaces is treated as empty. The checks run in
        // field order and stop at the first failure, with one toast each.
        String srcPw = binding.etPw.getText().toString().trim();
        if (TextUtils.isEmpty(srcPw)) {
            Toast.makeText(UpdatePwActivity.this, "请输入当前密码", Toast.LENGTH_SHORT).show();
            return;
        }

        String pw = binding.etNewPw.getText().toString().trim();
        if (TextUtils.isEmpty(pw)) {
            Toast.makeText(UpdatePwActivity.this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }

        String confirm = binding.etConfirmPw.getText().toString().trim();
        if (TextUtils.isEmpty(confirm)) {
            Toast.makeText(UpdatePwActivity.this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }

        // The comparison uses the trimmed values: a new password "abc " and a confirmation "abc"
        // count as equal.
        if (!pw.equals(confirm)) {
            Toast.makeText(UpdatePwActivity.this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        // The button is disabled to stop repeat submissions while the request is pending. It is
        // re-enabled only by the success observer or by error().
        binding.btnConfirm.setText("请稍等");
        binding.btnConfirm.setEnabled(false);

        // pw and confirm are equal here, so passing confirm sends the new password.
        viewModel.modifyPwd(srcPw, confirm);
    }
}
