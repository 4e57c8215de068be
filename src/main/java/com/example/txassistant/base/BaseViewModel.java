/*
 * Base view model that turns failed OkGo responses into ErrorBean values on an error LiveData,
 * which BaseFragment and BaseTitileActivity observe. It can also cancel the requests tagged with
 * itself. handlerError checks the HTTP status first and then the exception type, so each call
 * posts exactly one code.
 */
package com.example.txassistant.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.txassistant.api.bean.BaseResponseBean;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.exception.MyException;
import com.example.txassistant.beans.ErrorBean;
import com.example.txassistant.utils.log.XLog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.net.SocketException;
import java.net.SocketTimeoutException;

public class BaseViewModel<M extends BaseModel> extends ViewModel {

    /**
     * One LiveData per view model; setValue on it requires the main thread.
     */
    private MutableLiveData<ErrorBean> errorCode = new MutableLiveData<>();
    /**
     * Null when the view model is built with the no-argument constructor.
     */
    protected M model;

    public BaseViewModel(M m) {
        model = m;
    }

    public BaseViewModel() {
        this(null);
    }

    public MutableLiveData<ErrorBean> getErrorCode() {
        return errorCode;
    }

    public void cancelTag() {
        // Cancels only the OkGo requests whose tag is this instance.
        OkGo.getInstance().cancelTag(this);
    }

    protected <T> void handlerError(Response<ResponseBean<T>> response) {
        // Defaults initValue to false, so the hosts keep their content instead of switching to an
        // error or no-network page.
        handlerError(response, false);
    }

    /**
     * 此参数为了筛选显示错误页面
     *
     * @param initValue true 则为第一次进页面显示错误页面；false 则为滑动时显示
     */
    protected <T> void handlerError(Response<ResponseBean<T>> response, boolean initValue) {
        int errorCode = response.code();
        ErrorBean errorBean = new ErrorBean();
        errorBean.setInitValue(initValue);
        // An HTTP 404 takes priority over any exception, so a 404 that also timed out still posts
        // "404".
        if (errorCode == 404) {
            errorBean.setErrorCode("404");
            errorBean.setMsg("未发现该链接哦~");
            this.errorCode.setValue(errorBean);
        } else if (response.getException() instanceof SocketTimeoutException) {
            //请求超时
            errorBean.setErrorCode("1000");
            errorBean.setMsg("请求超时，请稍后重试~");
            this.errorCode.setValue(errorBean);

        } else if (response.getException() instanceof SocketException) {
            //服务器无法连接
            errorBean.setErrorCode("504");
            errorBean.setMsg("请求异常，请稍后重试~");
            this.errorCode.setValue(errorBean);

        } else if (response.getException() instanceof MyException) {
            //业务异常
            BaseResponseBean responseBean = ((MyException) response.getException()).getErrorBean();
            String errorCode1 = responseBean.code;
            String msg = responseBean.msg;
            errorBean.setErrorCode(errorCode1);
            errorBean.setMsg(msg);
            this.errorCode.setValue(errorBean);
        } else {
            //其他异常
            XLog.e(response.getException().toString());
            errorBean.setErrorCode("-1");
            errorBean.setMsg("请求异常~");
            this.errorCode.setValue(errorBean);
        }
    }
}
