/*
 * Sends real requests through the app's request layer to the local server replacement and checks
 * which callback branch each reply reaches. Two tests go through LoginViewModel: a good login
 * fills its login live data with the reply's bean, and a wrong password fills its error live data
 * with an ErrorBean. The third test uses call, a bare BaseViewModel, to check the codes given for
 * an unknown path and for a refused connection. Each test reads its result only after
 * TestServer.await has been handed a condition on the live data.
 */
package com.example.txassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.example.txassistant.api.ServerApi;
import com.example.txassistant.api.bean.ResponseBean;
import com.example.txassistant.api.callbck.JsonCallback;
import com.example.txassistant.app.Constants;
import com.example.txassistant.base.BaseViewModel;
import com.example.txassistant.beans.ErrorBean;
import com.example.txassistant.beans.LoginResposeBean;
import com.example.txassistant.enums.LoginType;
import com.example.txassistant.viewmodel.LoginViewModel;
import com.lzy.okgo.model.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

    @BeforeClass
    public static void server() throws IOException {
        // Runs once before the first test of the class; every request below goes to this server.
        TestServer.start();
    }

    @Test
    public void goodReplyReachesOnSuccessWithItsBean() {
        LoginViewModel vm = new LoginViewModel();
        // The login type is passed as the string form of the enum's numeric type.
        vm.toLogin("qiye01", "Qy123456", String.valueOf(LoginType.ACCOUNT.getType()));
        // The reply arrives asynchronously, so the test reads the bean only once the live data is
        // set.
        TestServer.await(() -> vm.getLoginLiveData().getValue() != null);
        LoginResposeBean bean = vm.getLoginLiveData().getValue();
        assertFalse(bean.getToken().isEmpty());
        // These are the values the server replacement holds for this account.
        assertEquals("D001", bean.getDEPT_ID());
    }

    @Test
    public void errorCodeReachesOnErrorAsMyExceptionWithCodeAndMsg() {
        LoginViewModel vm = new LoginViewModel();
        // Same account, wrong password: the server's error reply must reach onError and be turned
        // into an ErrorBean.
        vm.toLogin("qiye01", "wrong password", String.valueOf(LoginType.ACCOUNT.getType()));
        TestServer.await(() -> vm.getErrorCode().getValue() != null);
        ErrorBean error = (ErrorBean) vm.getErrorCode().getValue();
        assertEquals("401", error.getErrorCode());
        assertNotNull(error.getMsg());
    }

    @Test
    public void notFoundAndRefusedConnectionTakeTheirBranches() throws IOException {
        // An unknown path on the live server gives an HTTP-level failure, which is reported as
        // code "404".
        assertEquals("404", call(Constants.URL + "/no/such/path").getErrorCode());
        int closedPort;
        // Binding to port 0 takes a free port and the try block closes it again, so a connection
        // to it is refused; the failure is reported as code "504".
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertEquals("504", call("http://127.0.0.1:" + closedPort + "/console/login").getErrorCode());
    }

    /** A request as the view models make it, ending in BaseViewModel.handlerError. */
    private static ErrorBean call(String url) {
        // The instance initializer sends the request while the anonymous view model is being
        // constructed, passing the view model itself to ServerApi.
        BaseViewModel vm = new BaseViewModel() {
            {
                ServerApi.postRequestAndParam(url, this, new HashMap<>(), new JsonCallback<ResponseBean<Void>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<Void>> response) {
                    }

                    @Override
                    public void onError(Response<ResponseBean<Void>> response) {
                        // Keeps JsonCallback's own error handling before handing the response to
                        // handlerError, which fills getErrorCode.
                        super.onError(response);
                        handlerError(response);
                    }
                });
            }
        };
        // Waits on the same live data that handlerError fills, so the returned ErrorBean reflects
        // that branch.
        TestServer.await(() -> vm.getErrorCode().getValue() != null);
        return (ErrorBean) vm.getErrorCode().getValue();
    }
}
